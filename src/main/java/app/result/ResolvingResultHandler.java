package app.result;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

/**
 * A {@link ResultHandler} that tries to resolve a failed {@link Status} with the given activity
 * and request code before reporting the failure.
 */
public abstract class ResolvingResultHandler<R extends Result> extends ResultHandler<R> {
    private final Activity activity;
    private final int requestCode;

    /**
     * @param activity the Activity to use to attempt to resolve an error.
     * @param requestCode the request code to use when starting the resolution activity.
     */
    public ResolvingResultHandler(@NonNull Activity activity, int requestCode) {
        Preconditions.checkNotNull(activity, StringLookup.decrypt(""));
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    @KeepForSdk
    public final void onFailure(@NonNull Status status) {
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this.activity, this.requestCode);
            } catch (IntentSender.SendIntentException e) {
                Log.e(StringLookup.decrypt(""),
                    StringLookup.decrypt(""), e);
                failWith(new Status(StatusCodes.INTERNAL_ERROR));
            }
        } else {
            failWith(status);
        }
    }

    @Override
    public abstract void onSuccess(@NonNull R result);

    /**
     * Called when the failure has no resolution, or when starting the resolution failed.
     *
     * @param status a not-null {@link Status} code.
     */
    public abstract void failWith(@NonNull Status status);
}
