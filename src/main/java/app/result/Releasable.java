package app.result;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Mediates the methods that should be implemented by a release-able resource.
 */
@KeepForSdk
public interface Releasable {

    /**
     * Releases the resource. This method should be invoked when the resource is no longer used.
     */
    @KeepForSdk
    void release();
}
