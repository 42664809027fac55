/*
 * Wraps android.util.Log for one tag and prepends a fixed prefix, built once from the
 * constructor's extra strings, to each formatted message. The constructor probes Log.isLoggable
 * once and caches the lowest enabled priority; only debug, verbose and verboseWithCause consult
 * that cache, while the info, warn, error and wtf methods call Log unconditionally. Each message
 * string goes through formatMessage, which formats only when arguments are given.
 */
package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

@KeepForSdk
public class TaggedLogger {
    /**
     * Empty when no prefix strings are given; otherwise '[' then the strings joined by one
     * looked-up delimiter, ended by another looked-up string.
     */
    private final String messagePrefix;
    private final String tag;
    private final int loggableLevel;
    private final GmsLogger logger;

    @KeepForSdk
    public TaggedLogger(@NonNull String tag, @NonNull String... messagePrefix) {
        String prefix = "";

        int length = messagePrefix.length;

        if (length != 0) {
            StringBuilder builder = new StringBuilder();
            builder.append('[');

            for (int i = 0; i < length; i++) {
                String str = messagePrefix[i];

                // For ("a", "b") the builder holds '[', "a", the delimiter, then "b"; an empty
                // first string leaves the length at 1, so no delimiter precedes the second.
                if (builder.length() > 1) {
                    builder.append(StringLookup.decrypt("RA=="));
                }
                builder.append(str);
            }

            builder.append(StringLookup.decrypt("NUg="));
            prefix = builder.toString();
        }

        this.messagePrefix = prefix;
        this.tag = tag;
        logger = new GmsLogger(tag);
        int level = Log.VERBOSE;

        // Lowest loggable priority from VERBOSE to ASSERT; 8 when none is loggable.
        while (level <= Log.ASSERT && !Log.isLoggable(tag, level)) {
            level++;
        }

        // Example: if the tag is loggable only from INFO (4), the loop stops at 4, so
        // isLoggable(DEBUG=3) is false and debug output is dropped; later changes to the tag's
        // level are not seen.
        this.loggableLevel = level;

    }

    @KeepForSdk
    public void debug(@NonNull String message, @Nullable Object... args) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(this.tag, formatMessage(message, args));
        }
    }

    @KeepForSdk
    public void errorWithCause(@NonNull String message, @NonNull Throwable cause, @Nullable Object... args) {
        Log.e(this.tag, formatMessage(message, args), cause);
    }

    @KeepForSdk
    public void error(@NonNull String message, @Nullable Object... args) {
        Log.e(this.tag, formatMessage(message, args));
    }

    @NonNull
    @KeepForSdk
    public String formatMessage(@NonNull String message, @Nullable Object... args) {
        // Without arguments the message is used verbatim, so a literal '%' is not read as a format
        // specifier; with arguments, Locale.US keeps number formatting independent of the device
        // locale.
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return this.messagePrefix.concat(message);
    }

    @KeepForSdk
    public void info(@NonNull String message, @Nullable Object... args) {
        Log.i(this.tag, formatMessage(message, args));
    }

    @KeepForSdk
    public void verboseWithCause(@NonNull String message, @NonNull Throwable cause, @Nullable Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(this.tag, formatMessage(message, args), cause);
        }
    }

    @KeepForSdk
    public void verbose(@NonNull String message, @Nullable Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(this.tag, formatMessage(message, args));
        }
    }

    @KeepForSdk
    public void warn(@NonNull String message, @Nullable Object... args) {
        Log.w(this.tag, formatMessage(message, args));
    }

    @KeepForSdk
    public void wtfWithCause(@NonNull String message, @NonNull Throwable cause, @Nullable Object... args) {
        Log.wtf(this.tag, formatMessage(message, args), cause);
    }

    @KeepForSdk
    public void wtf(@NonNull Throwable cause) {
        Log.wtf(this.tag, cause);
    }

    @NonNull
    @KeepForSdk
    public String getTag() {
        return this.tag;
    }

    /**
     * True when priority is at or above the cached level; with the cached value 8 every standard
     * priority returns false.
     */
    @KeepForSdk
    public boolean isLoggable(int priority) {
        return this.loggableLevel <= priority;
    }
}
