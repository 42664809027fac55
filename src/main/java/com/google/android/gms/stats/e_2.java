package com.google.android.gms.stats;

/**
 * Count of outstanding acquisitions for one tag.
 */
final class e_2 {
  int a;

  e_2(d_2 unused) {
  }
}
