/*
 * Converts milliseconds to whole seconds, passing -1 through unchanged.
 */
package app.common;

public final class TimeUtil {
    public static int toSeconds(int milliseconds) {
        if (milliseconds == -1) {
            return -1;
        }
        // Integer division truncates, so 2500 gives 2.
        return milliseconds / 1000;
    }
}
