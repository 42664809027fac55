package app.holder;

import com.dorvabex.wallpaper.StringLookup;
import com.google.firebase.components.c0_2;

public class TypedPair<T> {
    private final Class<T> type;
    private final T value;

    public TypedPair(Class<T> type, T value) {
        this.type = c0_2.b(type);
        this.value = c0_2.b(value);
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
