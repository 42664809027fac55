package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.WorkSource;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@KeepForSdk
public class WorkSourceUtil {
    private static final int ownUid;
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
        Method method8 = null;
        ownUid = android.os.Process.myUid();
        try {
            method = WorkSource.class.getMethod(StringLookup.decrypt(""), Integer.TYPE);
        } catch (Exception ignored) {
            method = null;
        }
        addUidMethod = method;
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
            method3 = WorkSource.class.getMethod(StringLookup.decrypt(""), new Class[0]);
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
        if (BuildVersionChecks.isAtLeastApi28()) {
            try {
                method6 = WorkSource.class.getMethod(StringLookup.decrypt(""), new Class[0]);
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
                method8 = WorkSource.class.getMethod(StringLookup.decrypt(""), new Class[0]);
                method8.setAccessible(true);
            } catch (Exception ignored) {
            }
        }
        isEmptyMethod = method8;
    }

    private WorkSourceUtil() {
    }

    @KeepForSdk
    public static void addToWorkSource(@NonNull WorkSource workSource, int i, @NonNull String packageName) {
        if (addUidNameMethod != null) {
            if (packageName == null) {
                packageName = "";
            }
            try {
                addUidNameMethod.invoke(workSource, i, packageName);
                return;
            } catch (Exception e) {
                Log.wtf(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                return;
            }
        }
        if (addUidMethod != null) {
            try {
                addUidMethod.invoke(workSource, i);
            } catch (Exception e2) {
                Log.wtf(StringLookup.decrypt(""), StringLookup.decrypt(""), e2);
            }
        }
    }

    @NonNull
    @KeepForSdk
    public static WorkSource fromPackageName(@NonNull Context context, @NonNull String packageName) {
        ApplicationInfo applicationInfo;
        if (context == null || context.getPackageManager() == null || packageName == null) {
            return null;
        }
        try {
            applicationInfo = wrappers.PackageManagerWrappers.get(context).getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String prefix = StringLookup.decrypt("");
            String message = packageName.length() != 0 ? prefix.concat(packageName) : new String(prefix);
            Log.e(StringLookup.decrypt(""), message);
            return null;
        }
        if (applicationInfo == null) {
            String prefix = StringLookup.decrypt("");
            String message = packageName.length() != 0 ? prefix.concat(packageName) : new String(prefix);
            Log.e(StringLookup.decrypt(""), message);
            return null;
        }
        int i = applicationInfo.uid;
        WorkSource workSource = new WorkSource();
        addToWorkSource(workSource, i, packageName);
        return workSource;
    }

    @NonNull
    @KeepForSdk
    public static WorkSource fromPackageAndTag(@NonNull Context context, @NonNull String packageName, @NonNull String tag) {
        ApplicationInfo applicationInfo;
        if (context == null || context.getPackageManager() == null || tag == null || packageName == null) {
            Log.w(StringLookup.decrypt(""), StringLookup.decrypt(""));
            return null;
        }
        try {
            applicationInfo = wrappers.PackageManagerWrappers.get(context).getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String prefix = StringLookup.decrypt("");
            String message = packageName.length() != 0 ? prefix.concat(packageName) : new String(prefix);
            Log.e(StringLookup.decrypt(""), message);
            return null;
        }
        if (applicationInfo == null) {
            String prefix = StringLookup.decrypt("");
            String message = packageName.length() != 0 ? prefix.concat(packageName) : new String(prefix);
            Log.e(StringLookup.decrypt(""), message);
            return null;
        }
        int i = applicationInfo.uid;
        if (i < 0) {
            return null;
        }
        WorkSource workSource = new WorkSource();
        Method method = getWorkChainsMethod;
        if (method != null) {
            Method method2 = createWorkChainMethod;
            if (method2 != null) {
                try {
                    Object workChain = method.invoke(workSource, new Object[0]);
                    int i2 = ownUid;
                    if (i != i2) {
                        method2.invoke(workChain, Integer.valueOf(i), packageName);
                    }
                    method2.invoke(workChain, Integer.valueOf(i2), tag);
                    return workSource;
                } catch (Exception e) {
                    Log.w(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                    return workSource;
                }
            }
        }
        addToWorkSource(workSource, i, packageName);
        return workSource;
    }

    @NonNull
    @KeepForSdk
    public static List<String> getNames(@NonNull WorkSource workSource) {
        ArrayList<String> arrayList = new ArrayList<>();
        int size = workSource == null ? 0 : size(workSource);
        if (size == 0) {
            return arrayList;
        }
        for (int i = 0; i < size; i++) {
            String str = null;
            if (getNameMethod != null) {
                try {
                    str = (String) getNameMethod.invoke(workSource, Integer.valueOf(i));
                } catch (Exception e) {
                    Log.wtf(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                }
            }
            if (!com.google.android.gms.common.util.Strings.isEmptyOrWhitespace(str)) {
                com.google.android.gms.common.internal.Preconditions.checkNotNull(str);
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    @KeepForSdk
    public static boolean hasWakeLockPermission(@NonNull Context context) {
        return (context == null || context.getPackageManager() == null || wrappers.PackageManagerWrappers.get(context).checkPermission(StringLookup.decrypt(""), context.getPackageName()) != 0) ? false : true;
    }

    @KeepForSdk
    public static boolean isEmpty(@NonNull WorkSource workSource) {
        if (isEmptyMethod == null) {
            return size(workSource) == 0;
        }
        try {
            return ((Boolean) com.google.android.gms.common.internal.Preconditions.checkNotNull((Boolean) isEmptyMethod.invoke(workSource, new Object[0]))).booleanValue();
        } catch (Exception e) {
            Log.e(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
            return size(workSource) == 0;
        }
    }

    public static int size(@NonNull WorkSource workSource) {
        if (sizeMethod != null) {
            try {
                return ((Integer) com.google.android.gms.common.internal.Preconditions.checkNotNull((Integer) sizeMethod.invoke(workSource, new Object[0]))).intValue();
            } catch (Exception e) {
                Log.wtf(StringLookup.decrypt(""), StringLookup.decrypt(""), e);
                return 0;
            }
        }
        return 0;
    }
}
