/*
 * Callback contract for receiving a non-null Result, as invoked by ResultDispatcher.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import app.result.Result;

public interface ResultListener {
    void onResult(@NonNull Result baseResult);
}
