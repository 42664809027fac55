/*
 * Answers whether the running device's Android release is at least a given level by comparing
 * Build.VERSION.SDK_INT with platform version codes on every call, with no caching. Three checks
 * ignore the device and always return true. The two preview checks also read
 * Build.VERSION.CODENAME, so a pre-release build can qualify before its SDK_INT reaches the level.
 */
package app.common;

import android.os.Build;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
@VisibleForTesting
public final class BuildVersionChecks {
    /**
     * Private so the class is used only through its static methods.
     */
    private BuildVersionChecks() {
    }

    /**
     * Returns true unconditionally, as do the next two checks, so callers gating on them always
     * take the newer path.
     */
    @KeepForSdk
    public static boolean isAtLeastOldestApi() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastOlderApi() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastOldApi() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastApi15() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    @KeepForSdk
    public static boolean isAtLeastApi16() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    @KeepForSdk
    public static boolean isAtLeastApi17() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    @KeepForSdk
    public static boolean isAtLeastApi18() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    @KeepForSdk
    public static boolean isAtLeastApi19() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @KeepForSdk
    public static boolean isAtLeastApi20() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    @KeepForSdk
    public static boolean isAtLeastApi21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @KeepForSdk
    public static boolean isAtLeastApi22() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @KeepForSdk
    public static boolean isAtLeastApi23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @KeepForSdk
    public static boolean isAtLeastApi24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @KeepForSdk
    public static boolean isAtLeastApi26() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @KeepForSdk
    public static boolean isAtLeastApi28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @KeepForSdk
    public static boolean isAtLeastApi29() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @KeepForSdk
    public static boolean isAtLeastApi30() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * True on any release whose SDK_INT reaches S. It is also true on an API 30+ build whose
     * codename is exactly one character with a code from 83 to 90 inclusive; a longer codename
     * never satisfies that second clause.
     */
    @KeepForSdk
    public static boolean isAtLeastSOrPreview() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || (isAtLeastApi30() && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 83 && Build.VERSION.CODENAME.charAt(0) <= 90);
    }

    /**
     * Builds on the check above, then requires the codename's first character code to lie in
     * 84..90. Unlike the S check it does not test the codename's length, so only the first
     * character matters.
     */
    @KeepForSdk
    public static boolean isAtLeastTPreview() {
        return isAtLeastSOrPreview() && Build.VERSION.CODENAME.charAt(0) >= 84 && Build.VERSION.CODENAME.charAt(0) <= 90;
    }
}
