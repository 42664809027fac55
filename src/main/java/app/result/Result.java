package app.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

/**
 * Provides access to the results of an operation.
 */
@KeepForSdk
public interface Result {
    /**
     * Returns the {@link Status} from the operation that was attempted.
     *
     * @return a {@link Status} object.
     */
    @NonNull
    @KeepForSdk
    Status getStatus();
}
