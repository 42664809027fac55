/*
 * Builds each thread through the default thread factory, wrapping the runnable in zza with the
 * default Android thread priority, then renames the thread to the fixed name. Every thread from
 * one factory therefore carries the same name. The name is checked for null at construction.
 */
package com.google.android.gms.common.util.concurrent;

import android.os.Process;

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
public class NamingThreadFactory implements ThreadFactory {
  private final ThreadFactory delegate = Executors.defaultThreadFactory();
  private final String threadName;

  @KeepForSdk
  public NamingThreadFactory(@NonNull String threadName) {
    Preconditions.checkNotNull(threadName, StringLookup.decrypt(""));
    this.threadName = threadName;
  }

  @Override
  @NonNull
  public final Thread newThread(@NonNull Runnable runnable) {
    Thread thread = delegate.newThread(new zza(runnable, Process.THREAD_PRIORITY_DEFAULT));
    // Replaces the pool-and-thread-number name the default factory assigned.
    thread.setName(threadName);
    return thread;
  }
}
