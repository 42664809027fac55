/*
 * Accepts a uid only if that uid owns a package named by a looked-up string and that package,
 * fetched with its signatures, passes Google's public-signature check. The uid check runs first
 * and returns early, so the package manager is queried only after it passes.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class PlayServicesUtil {
    @KeepForSdk
    public static boolean isGooglePlayPackageValid(@NonNull Context context, int googlePlayUid) {
        // A uid that does not own the looked-up package name yields false before any signature
        // work.
        if (!matchesPackageUid(context, googlePlayUid, StringLookup.decrypt(""))) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // Signatures are requested so the verifier has certificates to compare; an absent
            // package falls to the catch.
            PackageInfo packageInfo = packageManager.getPackageInfo(StringLookup.decrypt(""), PackageManager.GET_SIGNATURES);
            return com.google.android.gms.common.GoogleSignatureVerifier.getInstance(context).isGooglePublicSignedPackage(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            if (Log.isLoggable(StringLookup.decrypt(""), Log.DEBUG)) {
                Log.d(StringLookup.decrypt(""), StringLookup.decrypt(""));
            }
            return false;
        }
    }

    @TargetApi(19)
    @KeepForSdk
    public static boolean matchesPackageUid(@NonNull Context context, int pid, @NonNull String str) {
        // The pid parameter is passed through as the uid to test.
        return wrappers.PackageManagerWrappers.get(context).uidHasPackageName(pid, str);
    }

    private PlayServicesUtil() {
    }
}
