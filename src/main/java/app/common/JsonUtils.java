/*
 * Compares org.json values structurally and converts strings to and from escaped form. jsonEquals
 * recurses through objects and arrays. The escape and unescape methods scan with a precompiled
 * regular expression and rebuild the string only when it matches.
 */
package app.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@KeepForSdk
@VisibleForTesting
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Compiled once at class load; this pattern drives unescapeJsonString, and controlCharPattern
     * below drives escapeJsonString.
     */
    private static final Pattern escapeSequencePattern = Pattern.compile(StringLookup.decrypt(""));
    private static final Pattern controlCharPattern = Pattern.compile(StringLookup.decrypt(""));

    /**
     * Two nulls are equal; one null is not. Objects need the same key count and equal values under
     * each key, whatever the key order; arrays need equal length and equal elements position by
     * position. Anything else, including an object compared with an array, falls back to equals,
     * so an Integer 1 and a Long 1 differ.
     */
    @KeepForSdk
    public static boolean jsonEquals(@Nullable Object first, @Nullable Object second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if ((first instanceof JSONObject) && (second instanceof JSONObject)) {
            JSONObject firstObject = (JSONObject) first;
            JSONObject secondObject = (JSONObject) second;
            // Checking sizes first lets the one-way key walk prove equality: the same count plus
            // every first key found in the second means the second has no extra keys.
            if (firstObject.length() != secondObject.length()) {
                return false;
            }
            Iterator<String> keys = firstObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!secondObject.has(key)) {
                    return false;
                }
                try {
                    Preconditions.checkNotNull(key);
                    if (!jsonEquals(firstObject.get(key), secondObject.get(key))) {
                        return false;
                    }
                } catch (JSONException e) {
                    // A value that cannot be read makes the pair unequal rather than propagating
                    // the exception.
                    return false;
                }
            }
            return true;
        } else if ((first instanceof JSONArray) && (second instanceof JSONArray)) {
            JSONArray firstArray = (JSONArray) first;
            JSONArray secondArray = (JSONArray) second;
            if (firstArray.length() != secondArray.length()) {
                return false;
            }
            for (int i = 0; i < firstArray.length(); i++) {
                try {
                    if (!jsonEquals(firstArray.get(i), secondArray.get(i))) {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }
            return true;
        } else {
            return first.equals(second);
        }
    }

    @Nullable
    @KeepForSdk
    public static String escapeJsonString(@Nullable String str) {
        // Null or empty input is returned as is.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        Matcher matcher = controlCharPattern.matcher(str);
        StringBuffer stringBuffer = null;
        while (matcher.find()) {
            // The buffer is created on the first match only, so text with no matches comes back as
            // the same instance.
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            }
            char charAt = matcher.group().charAt(0);
            if (charAt == '\f') {
                matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
            } else if (charAt != '\r') {
                if (charAt == '\"') {
                    matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
                } else if (charAt == '/') {
                    matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
                } else if (charAt != '\\') {
                    // Matched characters outside the listed cases get no replacement, so the next
                    // appendReplacement or appendTail copies them through unchanged.
                    switch (charAt) {
                        case '\b':
                            matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
                            continue;
                        case '\t':
                            matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
                            continue;
                        case '\n':
                            matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
                            continue;
                    }
                } else {
                    matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
                }
            } else {
                matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
            }
        }
        if (stringBuffer == null) {
            return str;
        }
        // appendTail copies the text after the last match.
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }

    @NonNull
    @KeepForSdk
    public static String unescapeJsonString(@NonNull String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Matching runs on the normalized string, which is also what is returned when no escape
        // sequence is found.
        String normalize = JsonStringNormalizer.normalize(str);
        Matcher matcher = escapeSequencePattern.matcher(normalize);
        StringBuffer stringBuffer = null;
        while (matcher.find()) {
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            }
            // The character after the leading one selects the replacement. b, f, n, r and t become
            // the literal control characters; quote, slash and backslash use looked-up text; any
            // other character throws IllegalStateException.
            char charAt = matcher.group().charAt(1);
            if (charAt == '\"') {
                matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
            } else if (charAt != '/') {
                if (charAt != '\\') {
                    if (charAt == 'b') {
                        matcher.appendReplacement(stringBuffer, "\b");
                    } else if (charAt != 'f') {
                        if (charAt == 'n') {
                            matcher.appendReplacement(stringBuffer, "\n");
                        } else if (charAt == 'r') {
                            matcher.appendReplacement(stringBuffer, "\r");
                        } else if (charAt != 't') {
                            throw new IllegalStateException(StringLookup.decrypt(""));
                        } else {
                            matcher.appendReplacement(stringBuffer, "\t");
                        }
                    } else {
                        matcher.appendReplacement(stringBuffer, "\f");
                    }
                } else {
                    matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
                }
            } else {
                matcher.appendReplacement(stringBuffer, StringLookup.decrypt(""));
            }
        }
        if (stringBuffer == null) {
            return normalize;
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }
}
