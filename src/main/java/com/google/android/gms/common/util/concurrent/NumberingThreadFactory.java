/*
 * Creates threads like the naming factory but gives each a distinct name. The default factory
 * creates the thread, with the runnable wrapped in zza at the default Android priority. The thread
 * is then named from the base name, a running number and surrounding text. The AtomicInteger keeps
 * numbers distinct even when threads are created concurrently.
 */
package com.google.android.gms.common.util.concurrent;

import android.os.Process;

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
public class NumberingThreadFactory implements ThreadFactory {
  private final AtomicInteger nextNumber = new AtomicInteger();
  private final ThreadFactory delegate = Executors.defaultThreadFactory();
  private final String threadName;

  @KeepForSdk
  public NumberingThreadFactory(@NonNull String threadName) {
    Preconditions.checkNotNull(threadName, StringLookup.decrypt(""));
    this.threadName = threadName;
  }

  @Override
  @NonNull
  public final Thread newThread(@NonNull Runnable runnable) {
    Thread thread = delegate.newThread(new zza(runnable, Process.THREAD_PRIORITY_DEFAULT));
    // getAndIncrement hands out 0, 1, 2 and so on, one number per thread, without locking.
    int count = nextNumber.getAndIncrement();
    // The capacity is only a size hint; the builder grows if the name turns out longer.
    StringBuilder sb = new StringBuilder(threadName.length() + 13);
    sb.append(threadName);
    sb.append(StringLookup.decrypt(""));
    sb.append(count);
    sb.append(StringLookup.decrypt(""));
    thread.setName(sb.toString());
    return thread;
  }
}
