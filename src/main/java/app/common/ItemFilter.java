/*
 * Single-method predicate deciding whether a non-null item is accepted.
 */
package app.common;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ItemFilter<T> {
    @KeepForSdk
    boolean accept(@NonNull T item);
}
