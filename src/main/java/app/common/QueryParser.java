/*
 * Turns the raw query of a URI into a map from URL-decoded keys to decoded values. The query is
 * broken into pieces with splitters built from '&' and '=', and each key and value is decoded with
 * the given charset.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.common.zzo;
import com.google.android.gms.internal.common.zzx;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@KeepForSdk
public class QueryParser {
    private static final Pattern pairPattern = Pattern.compile(StringLookup.decrypt(""));
    private static final Pattern delimiterPattern = Pattern.compile(StringLookup.decrypt(""));
    private static final Pattern fieldPattern = Pattern.compile(StringLookup.decrypt(""));

    @NonNull
    @KeepForSdk
    public static Map<String, String> parseQuery(@NonNull URI uri, @NonNull String charset) {
        Map<String, String> map = Collections.emptyMap();
        // The raw query keeps its percent-escapes, so decoding happens per component after
        // splitting; a null or empty query yields an immutable empty map.
        String query = uri.getRawQuery();
        if ((query == null) || (query.length() <= 0)) {
            return map;
        }
        HashMap<String, String> queryMap = new HashMap<>();
        zzx fieldSplitter = zzx.zzc(zzo.zzb('='));
        for (String pair : zzx.zzc(zzo.zzb('&')).zzb().zzd(query)) {
            List<String> keyValue = fieldSplitter.zzf(pair);
            // A piece yielding no parts or more than two is rejected with
            // IllegalArgumentException. A single part maps its key to null, and a repeated key
            // keeps the later value.
            if (keyValue.isEmpty() || (keyValue.size() > 2)) {
                throw new IllegalArgumentException(StringLookup.decrypt(""));
            }
            queryMap.put(decodeComponent(keyValue.get(0), charset), (keyValue.size() == 2) ? decodeComponent(keyValue.get(1), charset) : null);
        }
        return queryMap;
    }

    /**
     * A null charset falls back to a looked-up default; an unknown charset surfaces as
     * IllegalArgumentException wrapping the original exception.
     */
    private static String decodeComponent(@NonNull String str, @Nullable String charset) {
        if (charset == null) {
            charset = StringLookup.decrypt("");
        }
        try {
            return URLDecoder.decode(str, charset);
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    private QueryParser() {
    }
}
