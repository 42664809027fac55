package app.common;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.q_2;

import java.util.Set;

@KeepForSdk
public final class ScopeUtils {
    private ScopeUtils() {
    }

    @NonNull
    @KeepForSdk
    public static String[] scopesToStrings(@NonNull Set<Scope> set) {
        q_2.l(set, StringLookup.decrypt(""));
        Scope[] scopes = set.toArray(new Scope[set.size()]);
        q_2.l(scopes, StringLookup.decrypt(""));
        String[] scopeStrings = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            scopeStrings[i] = scopes[i].u();
        }
        return scopeStrings;
    }
}
