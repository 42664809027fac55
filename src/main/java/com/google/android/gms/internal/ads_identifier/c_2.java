package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/**
 * Writes and reads booleans in a {@link Parcel} as ints.
 */
public final class c_2 {
  private c_2() {
  }

  public static void a(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  public static boolean b(Parcel parcel) {
    return parcel.readInt() != 0;
  }
}
