package com.google.android.gms.internal.stats;

import androidx.annotation.NonNull;

/**
 * Marks the span a wake lock is held; there is nothing to record, so one shared instance serves.
 */
public final class b_2 {
  private static final b_2 a = new b_2();

  private b_2() {
  }

  @NonNull
  public static b_2 a(boolean traced, Object tracer) {
    return a;
  }
}
