package common;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class Clocks {
    private static final Clock DEFAULT = SystemClock::elapsedRealtime;

    private Clocks() {
    }

    /** Returns the clock that reads the time since boot. */
    @NonNull
    public static Clock getDefault() {
        return DEFAULT;
    }
}
