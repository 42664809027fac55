package com.google.android.gms.internal.common;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splits a sequence at each character its matcher accepts, optionally leaving out empty pieces.
 */
public final class e0_2 {
  private final v_2 a;
  private final boolean b;

  private e0_2(v_2 separator, boolean omitEmptyStrings) {
    this.a = separator;
    this.b = omitEmptyStrings;
  }

  @NonNull
  public static e0_2 c(@NonNull v_2 separator) {
    return new e0_2(separator, false);
  }

  /** Returns a splitter like this one that leaves out empty pieces. */
  @NonNull
  public e0_2 b() {
    return new e0_2(this.a, true);
  }

  @NonNull
  public Iterable<String> d(@NonNull CharSequence sequence) {
    return f(sequence);
  }

  @NonNull
  public List<String> f(@NonNull CharSequence sequence) {
    ArrayList<String> pieces = new ArrayList<>();
    int start = 0;
    for (int i = 0; i <= sequence.length(); i++) {
      if (i == sequence.length() || this.a.a(sequence.charAt(i))) {
        if (!this.b || i > start) {
          pieces.add(sequence.subSequence(start, i).toString());
        }
        start = i + 1;
      }
    }
    return Collections.unmodifiableList(pieces);
  }
}
