/*
 * Classifies the device from its screen configuration, its API level and the system features
 * PackageManager reports. Screen and feature answers are computed on the first call and kept in
 * static Booleans for the rest of the process, so the Context or Resources passed first decide
 * every later result. isHandset combines several of the other checks with two features of its own.
 * isTablet, isLargeScreen and isLollipopFeatureDevice simply delegate.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class DeviceFeatures {
    private DeviceFeatures() {
    }

    /**
     * Each cache below stays null until its check first runs and is never cleared afterwards.
     */
    @Nullable
    private static Boolean cachedHandset = null;
    @Nullable
    private static Boolean cachedXLargeScreen = null;
    @Nullable
    private static Boolean cachedTabletSized = null;
    @Nullable
    private static Boolean cachedSdk20Feature = null;
    @Nullable
    private static Boolean cachedLollipopFeature = null;
    @Nullable
    private static Boolean cachedTwoFeatures = null;
    @Nullable
    private static Boolean cachedLeanback = null;
    @Nullable
    private static Boolean cachedHandsetFeature = null;
    @Nullable
    private static Boolean cachedWatchFeature = null;
    @Nullable
    private static Boolean cachedWatchOrFeature = null;
    @Nullable
    private static Boolean cachedTvFeature = null;
    @Nullable
    private static Boolean cachedWatchAtLeastR = null;

    /**
     * Needs API 26 or newer plus one system feature; on older releases the feature is not queried
     * and false is cached.
     */
    @KeepForSdk
    public static boolean isWatch(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();

        if (cachedWatchFeature == null) {
            cachedWatchFeature = BuildVersionChecks.isAtLeastApi26() && packageManager.hasSystemFeature(StringLookup.decrypt(""));
        }
        return cachedWatchFeature;
    }

    /**
     * Same pattern as isWatch but gated on API 30 and held in a separate cache, so the two can
     * differ on one device.
     */
    @KeepForSdk
    public static boolean isWatchAtLeastR(@NonNull Context context) {
        if (cachedWatchAtLeastR == null) {
            cachedWatchAtLeastR = BuildVersionChecks.isAtLeastApi30() && context.getPackageManager().hasSystemFeature(StringLookup.decrypt(""));
        }
        return cachedWatchAtLeastR;
    }

    /**
     * True only when both features are reported; the second is not queried when the first is
     * missing.
     */
    @KeepForSdk
    public static boolean hasTwoFeatures(@NonNull Context context) {
        if (cachedTwoFeatures == null) {
            PackageManager packageManager = context.getPackageManager();
            cachedTwoFeatures = packageManager.hasSystemFeature(StringLookup.decrypt(""))
                    && packageManager.hasSystemFeature(StringLookup.decrypt(""));
        }
        return cachedTwoFeatures;
    }

    @KeepForSdk
    public static boolean isHandset(@NonNull Context context) {
        if (cachedHandset == null) {
            // True only when none of the device kinds and features checked below apply.
            boolean handset = false;
            // Each condition short-circuits, so later checks, and the caches they fill, run only
            // when every earlier one was false.
            if (!isLargeScreen(context) && !isSdk20WithFeature(context) && !hasLeanbackFeature(context)) {
                // This cache and cachedTvFeature are filled only here, so they stay null if
                // isHandset never reaches them.
                if (cachedHandsetFeature == null) {
                    cachedHandsetFeature = context.getPackageManager().hasSystemFeature(StringLookup.decrypt(""));
                }
                if (!cachedHandsetFeature && !isWatch(context) && !hasWatchOrFeature(context)) {
                    if (cachedTvFeature == null) {
                        cachedTvFeature = context.getPackageManager().hasSystemFeature(StringLookup.decrypt(""));
                    }
                    if (!cachedTvFeature && !isWatchAtLeastR(context)) {
                        handset = true;
                    }
                }
            }
            cachedHandset = handset;
        }
        return cachedHandset;
    }

    /**
     * Uses only the tablet-sized rule, unlike isLargeScreen, which also accepts any size bucket
     * above large.
     */
    @KeepForSdk
    public static boolean isTablet(@NonNull Context context) {
        return isTabletSized(context.getResources());
    }

    @TargetApi(21)
    @KeepForSdk
    public static boolean isLollipopFeatureDevice(@NonNull Context context) {
        return isSdk21WithFeature(context);
    }

    @KeepForSdk
    public static boolean isLargeScreen(@NonNull Context context) {
        return isXLargeScreen(context.getResources());
    }

    @KeepForSdk
    public static boolean isXLargeScreen(@NonNull Resources resources) {
        // A null Resources returns false without touching the cache.
        if (resources == null) {
            return false;
        } else {
            // Otherwise check the screen size.
            if (cachedXLargeScreen == null) {
                // True when the size bucket is above SCREENLAYOUT_SIZE_LARGE or when isTabletSized
                // holds. A large-bucket screen with smallestScreenWidthDp 720 passes through the
                // second clause, while a normal-bucket screen at 400dp fails both.
                cachedXLargeScreen = ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE)
                        || isTabletSized(resources);
            }
            return cachedXLargeScreen;
        }
    }

    /**
     * Any one of three features is enough.
     */
    @KeepForSdk
    public static boolean hasWatchOrFeature(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();

        if (cachedWatchOrFeature == null) {
            cachedWatchOrFeature = packageManager.hasSystemFeature(StringLookup.decrypt(""))
                    || packageManager.hasSystemFeature(StringLookup.decrypt(""))
                    || packageManager.hasSystemFeature(StringLookup.decrypt(""));
        }
        return cachedWatchOrFeature;
    }

    /**
     * Not cached: compares Build.TYPE with a looked-up value on every call.
     */
    @KeepForSdk
    public static boolean isUserBuild() {
        return StringLookup.decrypt("").equals(Build.TYPE);
    }

    @TargetApi(20)
    @KeepForSdk
    public static boolean isSdk20WithFeature(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (cachedSdk20Feature == null) {
            cachedSdk20Feature = BuildVersionChecks.isAtLeastApi20() && packageManager.hasSystemFeature(StringLookup.decrypt(""));
        }
        return cachedSdk20Feature;
    }

    /**
     * Without the API 20 feature the result is false. With it, the result is true below API 24,
     * needs the API 21 feature as well on API 24 or 25, and is false on API 26 and later. For
     * example, API 23 gives true and API 28 gives false.
     */
    @TargetApi(26)
    @KeepForSdk
    public static boolean isNotTelevision(@NonNull Context context) {
        if (isSdk20WithFeature(context)) {
            if (!BuildVersionChecks.isAtLeastApi24()) {
                return true;
            }
            return isSdk21WithFeature(context) && !BuildVersionChecks.isAtLeastApi26();
        }
        return false;
    }

    /**
     * Gated on API 21; on older releases no feature is queried and false is cached.
     */
    @TargetApi(21)
    public static boolean isSdk21WithFeature(@NonNull Context context) {
        if (cachedLollipopFeature == null) {
            cachedLollipopFeature = BuildVersionChecks.isAtLeastApi21() && context.getPackageManager().hasSystemFeature(StringLookup.decrypt(""));
        }
        return cachedLollipopFeature;
    }

    /**
     * Either of two features suffices.
     */
    public static boolean hasLeanbackFeature(@NonNull Context context) {
        if (cachedLeanback == null) {
            cachedLeanback = context.getPackageManager().hasSystemFeature(StringLookup.decrypt(""))
                    || context.getPackageManager().hasSystemFeature(StringLookup.decrypt(""));
        }
        return cachedLeanback;
    }

    /**
     * Accepts screens whose size bucket is at most large yet whose smallest width is at least
     * 600dp. A null Resources returns false and leaves the cache empty.
     */
    public static boolean isTabletSized(@NonNull Resources resources) {
        if (resources == null) {
            return false;
        } else {
            if (cachedTabletSized == null) {
                Configuration configuration = resources.getConfiguration();
                cachedTabletSized = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_LARGE
                        && configuration.smallestScreenWidthDp >= 600;
            }
            return cachedTabletSized;
        }
    }
}
