package com.google.android.gms.common.util.concurrent;

import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link ThreadFactory} that names every thread it creates after the name it was constructed
 * with, followed by a running counter.
 */
@KeepForSdk
public class c_2 implements ThreadFactory {
  private final AtomicInteger b = new AtomicInteger();
  private final ThreadFactory c = Executors.defaultThreadFactory();
  private final String a;

  @KeepForSdk
  public c_2(@NonNull String threadName) {
    Preconditions.checkNotNull(threadName, StringLookup.decrypt(""));
    this.a = threadName;
  }

  @Override
  @NonNull
  public final Thread newThread(@NonNull Runnable runnable) {
    Thread thread = c.newThread(new d_2(runnable, 0));
    String name = a;
    int count = b.getAndIncrement();
    StringBuilder sb = new StringBuilder(name.length() + 13);
    sb.append(name);
    sb.append(StringLookup.decrypt(""));
    sb.append(count);
    sb.append(StringLookup.decrypt(""));
    thread.setName(sb.toString());
    return thread;
  }
}
