/*
 * Replaces every backslash-u escape that has four hex digits with the character it names and
 * leaves all other text untouched. Each escape is decoded on its own, so a surrogate pair written
 * as two escapes becomes two chars that together form one code point.
 */
package app.common;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns each {@code \\uXXXX} escape of a JSON string into the character it stands for.
 */
public final class JsonStringNormalizer {
    private static final Pattern unicodeEscapePattern = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

    private JsonStringNormalizer() {
    }

    @NonNull
    public static String normalize(@NonNull String str) {
        if (str.isEmpty()) {
            return str;
        }
        Matcher matcher = unicodeEscapePattern.matcher(str);
        // Stays null until the first match, so a string with no escapes is returned as the same
        // object without copying.
        StringBuffer stringBuffer = null;
        while (matcher.find()) {
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            }
            // Skips the two-character prefix and parses the four hex digits. For example, "0041"
            // gives 65, which is written as "A".
            int codePoint = Integer.parseInt(matcher.group().substring(2), 16);
            // quoteReplacement stops a decoded backslash or dollar sign from being read as a group
            // reference in the replacement.
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(new String(Character.toChars(codePoint))));
        }
        if (stringBuffer == null) {
            return str;
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }
}
