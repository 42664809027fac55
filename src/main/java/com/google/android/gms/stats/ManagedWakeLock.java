/*
 * Wraps a platform wake lock with reference counting, per-tag counts and an automatic timeout. The
 * constructor builds the log name, attributes the lock to a work source when permitted and shares
 * one single-thread scheduler among all instances. acquire takes the platform lock on the first
 * outstanding acquire, raises the counts and schedules a timeout for the later deadline. release
 * lowers the counts and calls releaseInternal, which drops the platform lock when refCount reaches
 * zero, or at once when counting is off.
 */
package com.google.android.gms.stats;

import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.dorvabex.wallpaper.StringLookup;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.stats.zzh;
import com.google.android.gms.internal.stats.zzi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.ThreadSafe;

import app.common.WorkSourceUtil;

/**
 * Class to help manage wake locks.
 *
 * <p>This class is thread-safe.
 */
@KeepForSdk
@ShowFirstParty
@ThreadSafe
public class ManagedWakeLock {

  /** Longest supported wake lock duration: 366 days. */
  private static final long MAX_TIMEOUT_MILLIS = TimeUnit.DAYS.toMillis(366);

  /**
   * volatile, so the double-checked creation in the constructor publishes a fully built executor
   * to other threads.
   */
  private static volatile ScheduledExecutorService sharedScheduler = null;

  private static final Object schedulerLock = new Object();

  private static volatile zzd u = new zzb();

  /**
   * Counts acquire calls minus release calls outside the lock. A value below zero means release
   * ran more often than acquire, and that is logged.
   */
  private AtomicInteger unreleasedCount;
  private final Context applicationContext;
  private final String wakeLockName;
  private final String lockName;

  /** Guards the wake lock state. */
  private final Object acquireReleaseLock = new Object();

  /** Number of outstanding acquisitions; the wake lock is held while it is above zero. */
  @GuardedBy("acquireReleaseLock")
  private int refCount = 0;

  /**
   * Emptied by clearReferences on full release and on timeout.
   */
  @GuardedBy("acquireReleaseLock")
  private final Set<zze> references;

  /**
   * When false, a single release drops the lock however many acquires came before.
   */
  @GuardedBy("acquireReleaseLock")
  private boolean referenceCounted;

  private Clock clock;

  /**
   * Keys come from tagKey, and the calls shown all use the null key, which HashMap accepts.
   */
  @GuardedBy("acquireReleaseLock")
  private final Map<String, AcquisitionCount> tagCounts;

  /**
   * The pending timeout. It is replaced when a later deadline is set and cancelled on full
   * release.
   */
  @GuardedBy("acquireReleaseLock")
  private Future<?> timeoutFuture;

  /** Time at which the scheduled timeout fires, on the clock's time base. */
  @GuardedBy("acquireReleaseLock")
  private long timeoutDeadline;

  /**
   * Counts acquires since the last full release, which resets it to zero.
   */
  @GuardedBy("acquireReleaseLock")
  private int acquireCount;

  /**
   * Set on the first outstanding acquire and cleared whenever the platform lock is released.
   */
  @GuardedBy("acquireReleaseLock")
  public com.google.android.gms.internal.stats.zzb span;

  private final ScheduledExecutorService scheduler;

  private WorkSource workSource;

  @GuardedBy("acquireReleaseLock")
  private final PowerManager.WakeLock wakeLock;

  /**
   * The platform lock is created under lockName as given. wakeLockName, which only appears in log
   * messages, is derived from lockName and depends on the package name.
   */
  @KeepForSdk
  public ManagedWakeLock(@NonNull Context context, int flags, @NonNull String lockName) {
    String packageName = context.getPackageName();
    this.references = new HashSet<>();
    this.referenceCounted = true;
    this.clock = DefaultClock.getInstance();
    this.tagCounts = new HashMap<>();
    this.unreleasedCount = new AtomicInteger(0);
    Preconditions.checkNotNull(context, StringLookup.decrypt(""));
    Preconditions.checkNotEmpty(lockName, StringLookup.decrypt(""));
    this.applicationContext = context.getApplicationContext();
    this.lockName = lockName;
    this.span = null;
    if (StringLookup.decrypt("").equals(context.getPackageName())) {
      this.wakeLockName = lockName;
    } else {
      String valueOf = String.valueOf(lockName);
      // An empty lockName takes the second branch; any other name is appended to a prefix.
      this.wakeLockName = valueOf.length() != 0 ? StringLookup.decrypt("").concat(valueOf) : new String(StringLookup.decrypt(""));
    }

    PowerManager powerManager = (PowerManager) context.getSystemService(StringLookup.decrypt(""));
    // Without a PowerManager there is no lock to wrap, so construction throws zzi.
    if (powerManager == null) {
      StringBuilder sb = new StringBuilder(29);
      sb.append(StringLookup.decrypt(""), 0, 29);
      throw new zzi(sb.toString());
    }

    this.wakeLock = powerManager.newWakeLock(flags, lockName);
    // Work source attribution is set only when the permission check passes and a work source could
    // be built.
    if (WorkSourceUtil.hasWakeLockPermission(context)) {
      this.workSource = WorkSourceUtil.fromPackageName(
              context,
              com.google.android.gms.common.util.Strings.isEmptyOrWhitespace(packageName) ? context.getPackageName() : packageName);
      if (this.workSource != null) {
        setWorkSource(this.wakeLock, this.workSource);
      }
    }

    // The scheduler is shared by all instances and created once.
    ScheduledExecutorService scheduler = sharedScheduler;
    // Double-checked creation: the unlocked read skips locking once the scheduler exists, and the
    // read under schedulerLock stops two threads from each creating an executor.
    if (scheduler == null) {
      synchronized (schedulerLock) {
        scheduler = sharedScheduler;
        if (scheduler == null) {
          zzh.zza();
          scheduler =
              sharedScheduler =
                  Executors.unconfigurableScheduledExecutorService(
                      Executors.newScheduledThreadPool(1));
        }
      }
    }
    this.scheduler = scheduler;
  }

  /**
   * Always returns null, so every acquisition is counted under the null key.
   */
  @GuardedBy("acquireReleaseLock")
  private final String tagKey(String tag) {
    if (this.referenceCounted) {
      TextUtils.isEmpty(null);
    }
    return null;
  }

  @GuardedBy("acquireReleaseLock")
  private final void clearReferences() {
    if (this.references.isEmpty()) {
      return;
    }
    ArrayList<zze> pending = new ArrayList<>(this.references);
    this.references.clear();
    if (pending.size() > 0) {
      zze pendingReference = pending.get(0);
      throw null;
    }
  }

  /**
   * Ignores its argument and does nothing when refCount is already zero, so extra releases leave
   * the count at zero. When the count reaches zero, it clears the tags and references, cancels the
   * timeout, resets acquireCount and releases the platform lock.
   */
  private final void releaseInternal(int i) {
    synchronized (this.acquireReleaseLock) {
      if (isHeld()) {
        if (this.referenceCounted) {
          // Example: three counted acquires leave refCount at 3. Two releases lower it to 2 and
          // then 1 and return early; the third reaches 0 and falls through to the full release.
          int remaining = this.refCount - 1;
          this.refCount = remaining;
          if (remaining > 0) {
            return;
          }
        } else {
          // In uncounted mode one release drops all outstanding acquires.
          this.refCount = 0;
        }
        clearReferences();
        for (AcquisitionCount tagCount : this.tagCounts.values()) {
          tagCount.count = 0;
        }
        this.tagCounts.clear();
        if (this.timeoutFuture != null) {
          // cancel(false) does not interrupt a timeout that has already started. That task waits
          // for this lock and then finds isHeld false.
          this.timeoutFuture.cancel(false);
          this.timeoutFuture = null;
          this.timeoutDeadline = 0L;
        }
        this.acquireCount = 0;
        // Only a held platform lock is released; an unheld one is logged instead.
        if (this.wakeLock.isHeld()) {
          try {
            this.wakeLock.release();
          } catch (RuntimeException e) {
            // Only an exception of exactly type RuntimeException is logged and swallowed; any
            // subclass is rethrown.
            if (!e.getClass().equals(RuntimeException.class)) {
              throw e;
            }
            Log.e(StringLookup.decrypt(""), String.valueOf(this.wakeLockName).concat(StringLookup.decrypt("")), e);
          } finally {
            // span is cleared whether or not the release succeeded.
            if (this.span != null) {
              this.span = null;
            }
          }
        } else {
          Log.e(StringLookup.decrypt(""), String.valueOf(this.wakeLockName).concat(StringLookup.decrypt("")));
        }
      }
    }
  }

  /**
   * Bad work source data from the platform is logged rather than failing construction.
   */
  private static void setWorkSource(PowerManager.WakeLock wakeLock, WorkSource workSource) {
    try {
      wakeLock.setWorkSource(workSource);
    } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
      Log.wtf(StringLookup.decrypt(""), e.toString());
    }
  }

  /**
   * Acquires a WakeLock and sets the WakeLock to timeout after {@code timeoutMillis}.
   *
   * @param timeoutMillis The time to acquire the wake lock in milliseconds.
   */
  @KeepForSdk
  public void acquire(long timeoutMillis) {
    // Counted before taking the lock, so release's mismatch check sees every acquire.
    this.unreleasedCount.incrementAndGet();
    long deadline = Long.MAX_VALUE;
    // Caps the timeout at 366 days and at least 1 ms, and a non-positive timeoutMillis gets the
    // full cap. For example, acquire(5000) sets max to 5000.
    long max = Math.max(Math.min(Long.MAX_VALUE, MAX_TIMEOUT_MILLIS), 1);
    if (timeoutMillis > 0) {
      max = Math.min(timeoutMillis, max);
    }
    synchronized (this.acquireReleaseLock) {
      // The platform lock is acquired, with no timeout of its own, only when nothing is
      // outstanding; later calls only add to the counts.
      if (!isHeld()) {
        this.span = com.google.android.gms.internal.stats.zzb.zza(false, null);
        this.wakeLock.acquire();
        this.clock.elapsedRealtime();
      }
      this.refCount++;
      this.acquireCount++;
      tagKey(null);
      AcquisitionCount tagCount = this.tagCounts.get(null);
      if (tagCount == null) {
        tagCount = new AcquisitionCount(null);
        this.tagCounts.put(null, tagCount);
      }
      tagCount.count++;
      long elapsedRealtime = this.clock.elapsedRealtime();
      // The check uses subtraction so that elapsedRealtime + max cannot overflow. If it would, the
      // deadline stays at Long.MAX_VALUE.
      long remaining = Long.MAX_VALUE - elapsedRealtime;
      if (remaining > max) {
        deadline = elapsedRealtime + max;
      }
      // Only a later deadline reschedules. An acquire(10000) at time 0 sets 10000, and an
      // acquire(5000) at time 1000 gives 6000, so the first timeout stays.
      if (deadline > this.timeoutDeadline) {
        this.timeoutDeadline = deadline;
        if (this.timeoutFuture != null) {
          this.timeoutFuture.cancel(false);
        }
        // The timeout forces a full release: refCount is set to 1, so one releaseInternal call
        // clears everything, even in counted mode. The nested synchronized block in
        // releaseInternal reenters the same monitor, so it does not block.
        this.timeoutFuture = this.scheduler.schedule(() -> {
          synchronized (acquireReleaseLock) {
            if (isHeld()) {
              Log.e(StringLookup.decrypt(""), String.valueOf(wakeLockName).concat(StringLookup.decrypt("")));
              clearReferences();
              if (isHeld()) {
                refCount = 1;
                releaseInternal(0);
              }
            }
          }
        }, max, TimeUnit.MILLISECONDS);
      }
    }
  }

  /**
   * Reflects refCount, not the platform lock's own state.
   */
  @KeepForSdk
  public boolean isHeld() {
    boolean acquired;
    synchronized (this.acquireReleaseLock) {
      acquired = this.refCount > 0;
    }
    return acquired;
  }

  @KeepForSdk
  public void release() {
    // Only logged; the release still proceeds below.
    if (this.unreleasedCount.decrementAndGet() < 0) {
      Log.e(StringLookup.decrypt(""), String.valueOf(this.wakeLockName).concat(StringLookup.decrypt("")));
    }

    synchronized (this.acquireReleaseLock) {
      tagKey(null);
      // A release for a tag that was never acquired is logged but still calls releaseInternal,
      // which lowers refCount.
      if (this.tagCounts.containsKey(null)) {
        AcquisitionCount tagCount = this.tagCounts.get(null);
        if (tagCount != null) {
          int remaining = tagCount.count - 1;
          tagCount.count = remaining;
          // The entry is removed when its count hits zero, so the map holds only tags with
          // outstanding acquires.
          if (remaining == 0) {
            this.tagCounts.remove(null);
          }
        }
      } else {
        Log.w(StringLookup.decrypt(""), String.valueOf(this.wakeLockName).concat(StringLookup.decrypt("")));
      }
      releaseInternal(0);
    }
  }

  /**
   * Applies from the next release onward; existing counts are kept.
   */
  @KeepForSdk
  public void setReferenceCounted(boolean referenceCounted) {
    synchronized (this.acquireReleaseLock) {
      this.referenceCounted = referenceCounted;
    }
  }
}
