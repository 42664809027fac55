/*
 * Holds one deprecated stub that rejects every call by throwing IllegalStateException.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class PreferenceStubs {
    @Deprecated
    @KeepForSdk
    public static void unsupportedApply(@NonNull Context context, @NonNull SharedPreferences.Editor editor, @NonNull String fileName) {
        // No argument is read, so the editor's pending changes are never applied.
        throw new IllegalStateException(StringLookup.decrypt(""));
    }

    private PreferenceStubs() {
    }
}
