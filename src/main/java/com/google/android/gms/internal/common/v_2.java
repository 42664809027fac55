package com.google.android.gms.internal.common;

import androidx.annotation.NonNull;

/**
 * Matches one given character.
 */
public final class v_2 {
  private final char a;

  private v_2(char match) {
    this.a = match;
  }

  @NonNull
  public static v_2 b(char match) {
    return new v_2(match);
  }

  final boolean a(char c) {
    return c == this.a;
  }
}
