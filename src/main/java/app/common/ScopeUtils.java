/*
 * Converts a set of Scope objects into an array of their scope URI strings.
 */
package app.common;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

@KeepForSdk
public final class ScopeUtils {
    private ScopeUtils() {
    }

    @NonNull
    @KeepForSdk
    public static String[] scopesToStrings(@NonNull Set<Scope> set) {
        // A null set fails here with a looked-up message. An empty set yields an empty array, and
        // element order follows the set's iteration order.
        Preconditions.checkNotNull(set, StringLookup.decrypt(""));
        Scope[] scopes = set.toArray(new Scope[set.size()]);
        Preconditions.checkNotNull(scopes, StringLookup.decrypt(""));
        String[] scopeStrings = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            scopeStrings[i] = scopes[i].getScopeUri();
        }
        return scopeStrings;
    }
}
