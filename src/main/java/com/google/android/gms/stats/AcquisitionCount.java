/*
 * Mutable per-tag acquire count, stored in ManagedWakeLock's tagCounts and changed only under its
 * lock.
 */
package com.google.android.gms.stats;

/**
 * Count of outstanding acquisitions for one tag.
 */
final class AcquisitionCount {
  int count;

  AcquisitionCount(zzb unused) {
  }
}
