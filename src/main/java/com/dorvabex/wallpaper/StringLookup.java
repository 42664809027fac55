/*
 * Returns each value it is given unchanged. The app routes its string constants through decrypt.
 */
package com.dorvabex.wallpaper;

/**
 * Stand-in for the app's string lookup: the app keeps its strings hidden, and this stand-in
 * decodes nothing. {@link #decrypt(String)} hands back its argument unchanged.
 */
public final class StringLookup {

    private StringLookup() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
