/*
 * Declares no members, and its private constructor prevents instances.
 */
package app.common;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
@VisibleForTesting
public class UtilityHolder {
    private UtilityHolder() {
    }
}
