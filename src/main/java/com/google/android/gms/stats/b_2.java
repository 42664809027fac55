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
import com.google.android.gms.internal.stats.h_2;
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

import common.Clock;
import common.Clocks;
import app.common.WorkSourceUtil;

/**
 * Class to help manage wake locks.
 *
 * <p>This class is thread-safe.
 */
@KeepForSdk
@ShowFirstParty
@ThreadSafe
public class b_2 {

  /** Longest supported wake lock duration: 366 days. */
  private static final long r = TimeUnit.DAYS.toMillis(366);

  private static volatile ScheduledExecutorService s = null;

  private static final Object t = new Object();

  private static volatile f_2 u = new d_2();

  private AtomicInteger p;
  private final Context n;
  private final String l;
  private final String m;

  /** Guards the wake lock state. */
  private final Object a = new Object();

  /** Number of outstanding acquisitions; the wake lock is held while it is above zero. */
  @GuardedBy("acquireReleaseLock")
  private int c = 0;

  @GuardedBy("acquireReleaseLock")
  private final Set<g_2> f;

  @GuardedBy("acquireReleaseLock")
  private boolean g;

  private Clock j;

  @GuardedBy("acquireReleaseLock")
  private final Map<String, e_2> o;

  @GuardedBy("acquireReleaseLock")
  private Future<?> d;

  /** Time at which the scheduled timeout fires, on the clock's time base. */
  @GuardedBy("acquireReleaseLock")
  private long e;

  @GuardedBy("acquireReleaseLock")
  private int h;

  @GuardedBy("acquireReleaseLock")
  public com.google.android.gms.internal.stats.b_2 i;

  private final ScheduledExecutorService q;

  private WorkSource k;

  @GuardedBy("acquireReleaseLock")
  private final PowerManager.WakeLock b;

  @KeepForSdk
  public b_2(@NonNull Context context, int flags, @NonNull String lockName) {
    Context wakeLockContext = context;
    String packageName = wakeLockContext.getPackageName();
    this.f = new HashSet<>();
    this.g = true;
    this.j = Clocks.getDefault();
    this.o = new HashMap<>();
    this.p = new AtomicInteger(0);
    Preconditions.checkNotNull(wakeLockContext, StringLookup.decrypt(""));
    Preconditions.checkNotEmpty(lockName, StringLookup.decrypt(""));
    this.n = wakeLockContext.getApplicationContext();
    this.m = lockName;
    this.i = null;
    if (StringLookup.decrypt("").equals(wakeLockContext.getPackageName())) {
      this.l = lockName;
    } else {
      String valueOf = String.valueOf(lockName);
      this.l = valueOf.length() != 0 ? StringLookup.decrypt("").concat(valueOf) : new String(StringLookup.decrypt(""));
    }

    PowerManager powerManager = (PowerManager) wakeLockContext.getSystemService(StringLookup.decrypt(""));
    if (powerManager == null) {
      StringBuilder sb = new StringBuilder(29);
      sb.append(StringLookup.decrypt(""), 0, 29);
      throw new zzi(sb.toString());
    }

    this.b = powerManager.newWakeLock(flags, lockName);
    if (WorkSourceUtil.hasWakeLockPermission(wakeLockContext)) {
      this.k = WorkSourceUtil.fromPackageName(
              wakeLockContext,
              com.google.android.gms.common.util.Strings.isEmptyOrWhitespace(packageName) ? wakeLockContext.getPackageName() : packageName);
      if (this.k != null) {
        i(this.b, this.k);
      }
    }

    // The scheduler is shared by all instances and created once.
    ScheduledExecutorService scheduler = s;
    if (scheduler == null) {
      synchronized (t) {
        scheduler = s;
        if (scheduler == null) {
          h_2.a();
          scheduler =
              s =
                  Executors.unconfigurableScheduledExecutorService(
                      Executors.newScheduledThreadPool(1));
        }
      }
    }
    this.q = scheduler;
  }

  @GuardedBy("acquireReleaseLock")
  private final String f(String tag) {
    if (this.g) {
      TextUtils.isEmpty(null);
    }
    return null;
  }

  @GuardedBy("acquireReleaseLock")
  private final void g() {
    if (this.f.isEmpty()) {
      return;
    }
    ArrayList<g_2> pending = new ArrayList<>(this.f);
    this.f.clear();
    if (pending.size() > 0) {
      g_2 pendingReference = pending.get(0);
      throw null;
    }
  }

  private final void h(int i) {
    synchronized (this.a) {
      if (b()) {
        if (this.g) {
          int remaining = this.c - 1;
          this.c = remaining;
          if (remaining > 0) {
            return;
          }
        } else {
          this.c = 0;
        }
        g();
        for (e_2 lockHolder : this.o.values()) {
          lockHolder.a = 0;
        }
        this.o.clear();
        if (this.d != null) {
          this.d.cancel(false);
          this.d = null;
          this.e = 0L;
        }
        this.h = 0;
        if (this.b.isHeld()) {
          try {
            this.b.release();
          } catch (RuntimeException e) {
            if (!e.getClass().equals(RuntimeException.class)) {
              throw e;
            }
            Log.e(StringLookup.decrypt(""), String.valueOf(this.l).concat(StringLookup.decrypt("")), e);
          } finally {
            if (this.i != null) {
              this.i = null;
            }
          }
        } else {
          Log.e(StringLookup.decrypt(""), String.valueOf(this.l).concat(StringLookup.decrypt("")));
        }
      }
    }
  }

  private static void i(PowerManager.WakeLock wakeLock, WorkSource workSource) {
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
  public void a(long timeoutMillis) {
    this.p.incrementAndGet();
    long maxTimeout = r;
    long deadline = Long.MAX_VALUE;
    long max = Math.max(Math.min(Long.MAX_VALUE, maxTimeout), 1);
    if (timeoutMillis > 0) {
      max = Math.min(timeoutMillis, max);
    }
    synchronized (this.a) {
      if (!b()) {
        this.i = com.google.android.gms.internal.stats.b_2.a(false, null);
        this.b.acquire();
        this.j.elapsedRealtime();
      }
      this.c++;
      this.h++;
      f(null);
      e_2 lockHolder = this.o.get(null);
      if (lockHolder == null) {
        lockHolder = new e_2(null);
        this.o.put(null, lockHolder);
      }
      lockHolder.a++;
      long elapsedRealtime = this.j.elapsedRealtime();
      long remaining = Long.MAX_VALUE - elapsedRealtime;
      if (remaining > max) {
        deadline = elapsedRealtime + max;
      }
      if (deadline > this.e) {
        this.e = deadline;
        if (this.d != null) {
          this.d.cancel(false);
        }
        this.d = this.q.schedule(() -> {
          synchronized (b_2.this.a) {
            if (b_2.this.b()) {
              Log.e(StringLookup.decrypt(""), String.valueOf(b_2.this.l).concat(StringLookup.decrypt("")));
              b_2.this.g();
              if (b_2.this.b()) {
                b_2.this.c = 1;
                b_2.this.h(0);
              }
            }
          }
        }, max, TimeUnit.MILLISECONDS);
      }
    }
  }

  @KeepForSdk
  public boolean b() {
    boolean acquired;
    synchronized (this.a) {
      acquired = this.c > 0;
    }
    return acquired;
  }

  @KeepForSdk
  public void c() {
    if (this.p.decrementAndGet() < 0) {
      Log.e(StringLookup.decrypt(""), String.valueOf(this.l).concat(StringLookup.decrypt("")));
    }

    synchronized (this.a) {
      f(null);
      if (this.o.containsKey(null)) {
        e_2 lockHolder = this.o.get(null);
        if (lockHolder != null) {
          int remaining = lockHolder.a - 1;
          lockHolder.a = remaining;
          if (remaining == 0) {
            this.o.remove(null);
          }
        }
      } else {
        Log.w(StringLookup.decrypt(""), String.valueOf(this.l).concat(StringLookup.decrypt("")));
      }
      h(0);
    }
  }

  @KeepForSdk
  public void d(boolean referenceCounted) {
    synchronized (this.a) {
      this.g = referenceCounted;
    }
  }
}
