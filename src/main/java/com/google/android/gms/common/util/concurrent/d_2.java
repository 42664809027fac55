package com.google.android.gms.common.util.concurrent;

import android.os.Process;

/**
 * Runs the wrapped {@link Runnable} at the given thread priority.
 */
final class d_2 implements Runnable {
  private final Runnable a;
  private final int b;

  d_2(Runnable runnable, int priority) {
    this.a = runnable;
    this.b = priority;
  }

  @Override
  public final void run() {
    Process.setThreadPriority(this.b);
    this.a.run();
  }
}
