/*
 * Renders a range of a byte array as text lines of up to 16 hex values. Each line starts with the
 * absolute offset of its first byte and can end with a printable-character column. Returns null
 * instead of throwing when the array is null or empty or the requested range does not fit.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class HexDumper {
    @Nullable
    @KeepForSdk
    public static String hexDump(@NonNull byte[] bytes, int offset, int length, boolean showAscii) {
        if (bytes == null || bytes.length == 0 || offset < 0 || length <= 0 || offset + length > bytes.length) {
            return null;
        }
        // Per-line size estimate that presizes the builder; (length + 15) / 16 is the line count,
        // so 20 bytes give 2 lines.
        int lineCapacity = showAscii ? 75 : 57;
        StringBuilder sb = new StringBuilder(lineCapacity * ((length + 15) / 16));
        int remaining = length;
        int column = 0;
        int lineStart = 0;
        // Writes up to 16 bytes per line, each line starting with its offset.
        while (remaining > 0) {
            if (column == 0) {
                // Ranges of 65536 bytes or more get a different offset format.
                if (length < 65536) {
                    sb.append(String.format(StringLookup.decrypt(""), offset));
                } else {
                    sb.append(String.format(StringLookup.decrypt(""), offset));
                }
                lineStart = offset;
            } else if (column == 8) {
                // Extra separator between the eighth and ninth byte of a line.
                sb.append(StringLookup.decrypt(""));
            }
            sb.append(String.format(StringLookup.decrypt(""), bytes[offset] & 255));
            remaining--;
            column++;
            if (showAscii && (column == 16 || remaining == 0)) {
                // On a short last line, pads three spaces per missing byte, plus two more when the
                // line stopped before the mid-line separator, so the character column lines up.
                // For example, 5 bytes leave 11 missing, giving 33 + 2 spaces before the usual
                // two.
                int missing = 16 - column;
                if (missing > 0) {
                    for (int pad = 0; pad < missing; pad++) {
                        sb.append("   ");
                    }
                }
                if (missing >= 8) {
                    sb.append("  ");
                }
                sb.append("  ");
                for (int index = 0; index < column; index++) {
                    char c = (char) bytes[lineStart + index];
                    // Bytes outside 32..126 print as '.', including negative bytes, which the char
                    // cast turns into large values.
                    if (c < ' ' || c > '~') {
                        c = '.';
                    }
                    sb.append(c);
                }
            }
            if (column == 16 || remaining == 0) {
                sb.append('\n');
                column = 0;
            }
            offset++;
        }
        return sb.toString();
    }

    private HexDumper() {
    }
}
