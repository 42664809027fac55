package com.google.android.gms.common.util.concurrent;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * {@link ThreadFactory} that gives every thread it creates the name it was constructed with.
 */
@KeepForSdk
public class b_2 implements ThreadFactory {
  private final ThreadFactory b = Executors.defaultThreadFactory();
  private final String a;

  @KeepForSdk
  public b_2(@NonNull String threadName) {
    Preconditions.checkNotNull(threadName, StringLookup.decrypt(""));
    this.a = threadName;
  }

  @Override
  @NonNull
  public final Thread newThread(@NonNull Runnable runnable) {
    Thread thread = b.newThread(new d_2(runnable, 0));
    thread.setName(a);
    return thread;
  }
}
