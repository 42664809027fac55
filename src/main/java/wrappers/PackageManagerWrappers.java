/*
 * Forwards package queries to the PackageManager of the context the wrapper was built with,
 * fetching it anew on every call. It answers whether a uid owns a package by asking
 * AppOpsManager.checkPackage and turning its SecurityException into false. get builds a new
 * wrapper each time, and nothing is cached.
 */
package wrappers;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Thin wrapper over the {@link PackageManager} of a context.
 */
public final class PackageManagerWrappers {
    private final Context context;

    private PackageManagerWrappers(Context context) {
        this.context = context;
    }

    @NonNull
    public static PackageManagerWrappers get(@NonNull Context context) {
        return new PackageManagerWrappers(context);
    }

    @NonNull
    public ApplicationInfo getApplicationInfo(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        // A NameNotFoundException for an unknown package reaches the caller unchanged.
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public int checkPermission(@NonNull String permission, @NonNull String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    /** Whether the package belongs to the given uid. */
    public boolean uidHasPackageName(int uid, @NonNull String packageName) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // Only SecurityException, which checkPackage throws when the uid does not own the
            // package, maps to false; any other exception escapes.
            appOpsManager.checkPackage(uid, packageName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
