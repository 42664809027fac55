package app.result;

import androidx.annotation.NonNull;

/**
 * Callback that receives a {@link Result}.
 */
public interface ResultCallback<R extends Result> {
    /**
     * Called with the delivered result.
     *
     * @param result the delivered result.
     */
    void onResult(@NonNull R result);
}
