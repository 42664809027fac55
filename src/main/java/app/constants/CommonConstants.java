/*
 * Holds shared constants; INT_CONSTANT is a compile-time constant inlined by callers, while both
 * strings are computed through StringLookup when the interface initializes.
 */
package app.constants;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface CommonConstants {
    @KeepForSdk
    public static final int INT_CONSTANT = 2;

    @NonNull
    @KeepForSdk
    public static final String STRING_CONSTANT_A = StringLookup.decrypt("");

    @NonNull
    @KeepForSdk
    public static final String STRING_CONSTANT_B = StringLookup.decrypt("");
}
