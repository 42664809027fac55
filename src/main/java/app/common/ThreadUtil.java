/*
 * Reports whether the caller runs on the main thread by comparing Loopers.
 */
package app.common;

import android.os.Looper;

public final class ThreadUtil {
    public static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
