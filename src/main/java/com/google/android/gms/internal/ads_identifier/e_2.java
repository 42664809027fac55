package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

import com.dorvabex.wallpaper.StringLookup;

public abstract class e_2 extends b_2 implements f_2 {

  /**
   * Returns the binder's local implementation if it has one, otherwise a proxy for it.
   */
  public static f_2 s0(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iinterface = binder.queryLocalInterface(StringLookup.decrypt(""));
    if (iinterface instanceof f_2) {
      return (f_2) iinterface;
    }
    return new d_2(binder);
  }
}
