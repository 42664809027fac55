/*
 * Base for result listeners that carry two fixed integer ids set at construction; subclasses
 * supply onResult to handle each delivered Result.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import app.result.Result;

public abstract class BaseResultListener {
    public final int primaryId;
    public final int secondaryId;

    public BaseResultListener(int primaryId, int secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    public abstract void onResult(@NonNull Result baseResult);
}
