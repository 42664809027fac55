/*
 * Mutable single-slot holder for a Result; after the no-argument constructor, getResult returns
 * null until setResult is called.
 */
package app.result;

import androidx.annotation.NonNull;

public class ResultHolder<T extends Result> {
    private T result;

    public ResultHolder() {
    }

    public ResultHolder(@NonNull T result) {
        this.result = result;
    }

    @NonNull
    public T getResult() { return result; }

    public void setResult(@NonNull T result) {
        this.result = result;
    }
}
