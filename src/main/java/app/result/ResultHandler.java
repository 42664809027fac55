package app.result;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

/**
 * Provides basic implementation of success and failure handling.
 */
public abstract class ResultHandler<R extends Result> implements ResultCallback<R> {
    /**
     * Invoked when the status of the result reports success.
     *
     * @param result the delivered result.
     */
    public abstract void onSuccess(@NonNull R result);

    public abstract void onFailure(@NonNull Status status);

    @Override
    @KeepForSdk
    public final void onResult(@NonNull R result) {
        Status errorStatus = result.getStatus();
        if (errorStatus.isSuccess()) {
            onSuccess(result);
            return;
        }

        onFailure(errorStatus);
        // A failed result that holds resources is released after the failure is reported.
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                Log.w(StringLookup.decrypt(""),
                        StringLookup.decrypt("").concat(String.valueOf(result)), e);
            }
        }
    }
}
