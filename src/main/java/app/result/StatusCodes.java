/*
 * Defines integer status codes and maps any code to a message through getStatusMessage, which
 * obtains each text from StringLookup.
 */
package app.result;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class StatusCodes {

    /**
     * Codes are declared out of numeric order and leave gaps (1, 9, 11 and 12 have no constant and
     * no message case); CACHE_SUCCESS is negative.
     */
    public static final int SUCCESS = 0;
    public static final int CACHE_SUCCESS = -1;
    @Deprecated
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    @Deprecated
    public static final int SERVICE_DISABLED = 3;
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int DEVELOPER_ERROR = 10;
    public static final int ERROR = 13;
    public static final int INTERRUPTED = 14;
    public static final int TIMEOUT = 15;
    public static final int CANCELED = 16;
    public static final int API_NOT_CONNECTED = 17;
    public static final int INVALID_ACCOUNT = 5;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int NETWORK_ERROR = 7;
    public static final int INTERNAL_ERROR = 8;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;

    /**
     * Case order in the switch does not matter; each listed code returns its own looked-up text,
     * including the deprecated 2 and 3.
     */
    @NonNull
    public static String getStatusMessage(int statusCode) {
        switch (statusCode) {
            // Any unlisted code, such as 1 or 99, lands here: a looked-up prefix followed by the
            // decimal code, so 99 ends in "99". The capacity 32 is only an initial size and grows
            // if needed.
            default:
                return new StringBuilder(32).append(StringLookup.decrypt(""))
                        .append(statusCode).toString();
            case CODE_22:
                return StringLookup.decrypt("");

            case CODE_21:
                return StringLookup.decrypt("");

            case CODE_20:
                return StringLookup.decrypt("");

            case CODE_19:
                return StringLookup.decrypt("");

            // 18 has a message case but no named constant, so callers pass the literal.
            case 18:
                return StringLookup.decrypt("");

            case API_NOT_CONNECTED:
                return StringLookup.decrypt("");

            case CANCELED:
                return StringLookup.decrypt("");

            case TIMEOUT:
                return StringLookup.decrypt("");

            case INTERRUPTED:
                return StringLookup.decrypt("");

            case ERROR:
                return StringLookup.decrypt("");

            case DEVELOPER_ERROR:
                return StringLookup.decrypt("");

            case INTERNAL_ERROR:
                return StringLookup.decrypt("");

            case NETWORK_ERROR:
                return StringLookup.decrypt("");

            case RESOLUTION_REQUIRED:
                return StringLookup.decrypt("");

            case INVALID_ACCOUNT:
                return StringLookup.decrypt("");

            case SIGN_IN_REQUIRED:
                return StringLookup.decrypt("");

            case SERVICE_DISABLED:
                return StringLookup.decrypt("");

            case SERVICE_VERSION_UPDATE_REQUIRED:
                return StringLookup.decrypt("");

            case SUCCESS:
                return StringLookup.decrypt("");

            case CACHE_SUCCESS:
                return StringLookup.decrypt("");
        }
    }

    /**
     * Every member is static, so instances carry no state.
     */
    @KeepForSdk
    public StatusCodes() {
    }
}
