package app.result;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class StatusCodes {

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

    @NonNull
    public static String getStatusMessage(int statusCode) {
        switch (statusCode) {
            default:
                return new StringBuilder(32).append(StringLookup.decrypt(""))
                        .append(statusCode).toString();
            case 22:
                return StringLookup.decrypt("");

            case 21:
                return StringLookup.decrypt("");

            case 20:
                return StringLookup.decrypt("");

            case 19:
                return StringLookup.decrypt("");

            case 18:
                return StringLookup.decrypt("");

            case 17:
                return StringLookup.decrypt("");

            case 16:
                return StringLookup.decrypt("");

            case 15:
                return StringLookup.decrypt("");

            case 14:
                return StringLookup.decrypt("");

            case 13:
                return StringLookup.decrypt("");

            case 10:
                return StringLookup.decrypt("");

            case 8:
                return StringLookup.decrypt("");

            case 7:
                return StringLookup.decrypt("");

            case 6:
                return StringLookup.decrypt("");

            case 5:
                return StringLookup.decrypt("");

            case 4:
                return StringLookup.decrypt("");

            case 3:
                return StringLookup.decrypt("");

            case 2:
                return StringLookup.decrypt("");

            case 0:
                return StringLookup.decrypt("");

            case -1:
                return StringLookup.decrypt("");
        }
    }

    @KeepForSdk
    public StatusCodes() {
    }
}
