/*
 * Pairs a value with its Class token; both are checked non-null at construction, never reassigned,
 * and rendered by toString through a looked-up format string.
 */
package app.holder;

import com.dorvabex.wallpaper.StringLookup;
import com.google.firebase.components.Preconditions;

public class TypedPair<T> {
    private final Class<T> type;
    private final T value;

    public TypedPair(Class<T> type, T value) {
        this.type = Preconditions.checkNotNull(type);
        this.value = Preconditions.checkNotNull(value);
    }

    public T getValue() {
        return value;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format(StringLookup.decrypt(""),
                type, value);
    }
}
