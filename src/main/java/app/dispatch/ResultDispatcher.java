/*
 * Forwards a Result to a ResultListener synchronously; a null listener throws
 * NullPointerException.
 */
package app.dispatch;

import app.result.Result;

public final class ResultDispatcher {
    public static void dispatch(ResultListener resultListener, Result baseResult) {
        resultListener.onResult(baseResult);
    }
}
