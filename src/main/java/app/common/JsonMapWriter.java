/*
 * Appends a string map to a StringBuilder as delimited key-value text, using looked-up tokens for
 * the opening, separators, wrapping and closing.
 */
package app.common;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;

@KeepForSdk
public class JsonMapWriter {
    @KeepForSdk
    public static void appendMap(@NonNull StringBuilder sb, @NonNull HashMap<String, String> map) {
        boolean first = true;
        sb.append(StringLookup.decrypt(""));
        // Follows HashMap iteration order, which is unspecified; the separator goes before every
        // entry but the first.
        for (String key : map.keySet()) {
            if (!first) {
                sb.append(StringLookup.decrypt(""));
            }
            String value = map.get(key);
            sb.append(StringLookup.decrypt(""));
            sb.append(key);
            sb.append(StringLookup.decrypt(""));
            // A null value gets its own token instead of being wrapped; keys and values are
            // appended as given.
            if (value == null) {
                sb.append(StringLookup.decrypt(""));
            } else {
                sb.append(StringLookup.decrypt(""));
                sb.append(value);
                sb.append(StringLookup.decrypt(""));
            }
            first = false;
        }
        sb.append(StringLookup.decrypt(""));
    }
}
