/*
 * Builds and inspects WorkSource objects through methods resolved by reflection, so it runs where
 * some platform methods are absent. The static initializer resolves each method once, gated by API
 * level, and every public method checks those fields and takes a simpler path or returns a default
 * when one is missing. Package names are turned into uids through the package-manager wrapper
 * before entries are added. size underlies both getNames and isEmpty, so a missing or failing size
 * lookup makes any WorkSource look empty.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.WorkSource;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Strings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import wrappers.PackageManagerWrappers;

@KeepForSdk
public class WorkSourceUtil {
    /**
     * The running process's uid, captured once; fromPackageAndTag compares a package's uid with it
     * to decide how many chain nodes to add.
     */
    private static final int ownUid;
    /**
     * Each of these must be null-checked before invoke, and each caller has a fallback for the
     * null case.
     */
    private static final Method addUidMethod;
    private static final Method addUidNameMethod;
    private static final Method sizeMethod;
    private static final Method getUidMethod;
    private static final Method getNameMethod;
    private static final Method getWorkChainsMethod;
    private static final Method createWorkChainMethod;
    private static final Method isEmptyMethod;

    // WorkSource methods are looked up reflectively; each stays null where it is unavailable.
    static {
        Method method;
        Method method2;
        Method method3;
        Method method4;
        Method method5;
        Method method6;
        Method method7;
        // Only this local starts as null because its catch block does not assign it; if getMethod
        // throws, it keeps that null.
        Method method8 = null;
        ownUid = android.os.Process.myUid();
        try {
            method = WorkSource.class.getMethod(StringLookup.decrypt(""), Integer.TYPE);
        } catch (Exception ignored) {
            method = null;
        }
        addUidMethod = method;
        // The uid-plus-name add is looked up only from API 18, so below that addToWorkSource uses
        // the uid-only variant.
        if (BuildVersionChecks.isAtLeastApi18()) {
            try {
                method2 = WorkSource.class.getMethod(StringLookup.decrypt(""), Integer.TYPE, String.class);
            } catch (Exception ignored) {
                method2 = null;
            }
        } else {
            method2 = null;
        }
        addUidNameMethod = method2;
        try {
            method3 = WorkSource.class.getMethod(StringLookup.decrypt(""));
        } catch (Exception ignored) {
            method3 = null;
        }
        sizeMethod = method3;
        try {
            method4 = WorkSource.class.getMethod(StringLookup.decrypt(""), Integer.TYPE);
        } catch (Exception ignored) {
            method4 = null;
        }
        getUidMethod = method4;
        if (BuildVersionChecks.isAtLeastApi18()) {
            try {
                method5 = WorkSource.class.getMethod(StringLookup.decrypt(""), Integer.TYPE);
            } catch (Exception ignored) {
                method5 = null;
            }
        } else {
            method5 = null;
        }
        getNameMethod = method5;
        // The two API 28 lookups that follow log a warning when they fail, while the other lookups
        // fail silently.
        if (BuildVersionChecks.isAtLeastApi28()) {
            try {
                method6 = WorkSource.class.getMethod(StringLookup.decrypt(""));
            } catch (Exception e) {
                Log.w(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                method6 = null;
            }
        } else {
            method6 = null;
        }
        getWorkChainsMethod = method6;
        if (BuildVersionChecks.isAtLeastApi28()) {
            try {
                // The class is loaded by name, and its (int, String) method is later invoked on
                // the object returned by the zero-argument method resolved just above.
                method7 = Class.forName(StringLookup.decrypt("")).getMethod(StringLookup.decrypt(""), Integer.TYPE, String.class);
            } catch (Exception e2) {
                Log.w(StringLookup.decrypt(""), StringLookup.decrypt(""), e2);
                method7 = null;
            }
        } else {
            method7 = null;
        }
        createWorkChainMethod = method7;
        if (BuildVersionChecks.isAtLeastApi28()) {
            try {
                method8 = WorkSource.class.getMethod(StringLookup.decrypt(""));
                // setAccessible lets invoke skip access checks; any exception here leaves the
                // field null.
                method8.setAccessible(true);
            } catch (Exception ignored) {
            }
        }
        isEmptyMethod = method8;
    }

    private WorkSourceUtil() {
    }

    @KeepForSdk
    public static void addToWorkSource(@NonNull WorkSource workSource, int uid, @NonNull String packageName) {
        // The uid-plus-name variant wins when present; the uid-only one runs only when it is
        // missing, and with neither the WorkSource stays unchanged without a log.
        if (addUidNameMethod != null) {
            // A null name becomes the empty string before invoke.
            if (packageName == null) {
                packageName = "";
            }
            try {
                addUidNameMethod.invoke(workSource, uid, packageName);
                return;
            } catch (Exception e) {
                // A failed call is logged and returns without retrying through the uid-only
                // variant.
                Log.wtf(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                return;
            }
        }
        if (addUidMethod != null) {
            try {
                addUidMethod.invoke(workSource, uid);
            } catch (Exception e2) {
                Log.wtf(StringLookup.decrypt(""), StringLookup.decrypt(""), e2);
            }
        }
    }

    @NonNull
    @KeepForSdk
    public static WorkSource fromPackageName(@NonNull Context context, @NonNull String packageName) {
        ApplicationInfo applicationInfo;
        // Returns null, not an empty WorkSource, when the context, its package manager or the name
        // is null.
        if (context == null || context.getPackageManager() == null || packageName == null) {
            return null;
        }
        try {
            // Flags 0 ask for no extra data, since only the uid is read.
            applicationInfo = PackageManagerWrappers.get(context).getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String prefix = StringLookup.decrypt("");
            Log.e(StringLookup.decrypt(""), prefix.concat(packageName));
            return null;
        }
        // A null result is logged with the same message as a missing package and also yields null.
        if (applicationInfo == null) {
            String prefix = StringLookup.decrypt("");
            Log.e(StringLookup.decrypt(""), prefix.concat(packageName));
            return null;
        }
        WorkSource workSource = new WorkSource();
        // The result holds a single entry for the package's uid, named by the package where the
        // two-argument add exists.
        addToWorkSource(workSource, applicationInfo.uid, packageName);
        return workSource;
    }

    @NonNull
    @KeepForSdk
    public static WorkSource fromPackageAndTag(@NonNull Context context, @NonNull String packageName, @NonNull String tag) {
        ApplicationInfo applicationInfo;
        // Any null input is logged once and yields null.
        if (context == null || context.getPackageManager() == null || tag == null || packageName == null) {
            Log.w(StringLookup.decrypt(""), StringLookup.decrypt(""));
            return null;
        }
        try {
            applicationInfo = PackageManagerWrappers.get(context).getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String prefix = StringLookup.decrypt("");
            Log.e(StringLookup.decrypt(""), prefix.concat(packageName));
            return null;
        }
        if (applicationInfo == null) {
            String prefix = StringLookup.decrypt("");
            Log.e(StringLookup.decrypt(""), prefix.concat(packageName));
            return null;
        }
        int uid = applicationInfo.uid;
        // A negative uid yields null without a log.
        if (uid < 0) {
            return null;
        }
        WorkSource workSource = new WorkSource();
        // Both chain methods are needed; otherwise the package is added as a plain entry and the
        // tag is not recorded.
        if (getWorkChainsMethod != null && createWorkChainMethod != null) {
            try {
                Object workChain = getWorkChainsMethod.invoke(workSource);
                // Example: for this app's own package the uid equals ownUid, so one node (ownUid,
                // tag) is added; for another app two nodes are added, the package's uid first,
                // then ownUid with the tag.
                if (uid != ownUid) {
                    createWorkChainMethod.invoke(workChain, uid, packageName);
                }
                createWorkChainMethod.invoke(workChain, ownUid, tag);
                return workSource;
            } catch (Exception e) {
                // The WorkSource is still returned after a failure and may hold only the first
                // node.
                Log.w(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                return workSource;
            }
        }
        addToWorkSource(workSource, uid, packageName);
        return workSource;
    }

    @NonNull
    @KeepForSdk
    public static List<String> getNames(@NonNull WorkSource workSource) {
        ArrayList<String> names = new ArrayList<>();
        // A null WorkSource counts as size 0 and gives an empty list.
        int size = workSource == null ? 0 : size(workSource);
        if (size == 0) {
            return names;
        }
        for (int i = 0; i < size; i++) {
            String name = null;
            // When the name lookup is missing or fails, that index adds nothing, so the list can
            // be shorter than size; e.g. size 3 with one failed lookup gives two names.
            if (getNameMethod != null) {
                try {
                    name = (String) getNameMethod.invoke(workSource, i);
                } catch (Exception e) {
                    Log.wtf(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                }
            }
            // Null, empty and whitespace-only names are skipped.
            if (!Strings.isEmptyOrWhitespace(name)) {
                Preconditions.checkNotNull(name);
                names.add(name);
            }
        }
        return names;
    }

    @KeepForSdk
    public static boolean hasWakeLockPermission(@NonNull Context context) {
        // Yields false for a null context or package manager; otherwise tests whether this app's
        // own package holds the permission named by the looked-up string.
        return context != null && context.getPackageManager() != null && PackageManagerWrappers.get(context).checkPermission(StringLookup.decrypt(""), context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    @KeepForSdk
    public static boolean isEmpty(@NonNull WorkSource workSource) {
        // Without the reflective check, emptiness falls back to size, which returns 0 when its own
        // method is missing, so in that case every WorkSource reads as empty.
        if (isEmptyMethod == null) {
            return size(workSource) == 0;
        }
        try {
            // A null result fails checkNotNull and is caught below, which falls back to size.
            return Preconditions.checkNotNull((Boolean) isEmptyMethod.invoke(workSource));
        } catch (Exception e) {
            Log.e(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
            return size(workSource) == 0;
        }
    }

    public static int size(@NonNull WorkSource workSource) {
        // Returns 0 when the method is missing or the call fails, including a null result rejected
        // by checkNotNull, so callers cannot tell these cases from a truly empty WorkSource.
        if (sizeMethod != null) {
            try {
                return Preconditions.checkNotNull((Integer) sizeMethod.invoke(workSource));
            } catch (Exception e) {
                Log.wtf(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                return 0;
            }
        }
        return 0;
    }
}
