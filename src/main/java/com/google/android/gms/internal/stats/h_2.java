package com.google.android.gms.internal.stats;

import androidx.annotation.NonNull;

/**
 * The shared instance the wake lock asks for before it creates its scheduler.
 */
public final class h_2 {
  private static final h_2 a = new h_2();

  private h_2() {
  }

  @NonNull
  public static h_2 a() {
    return a;
  }
}
