/*
 * Turns a binder into an AdvertisingIdService. A null binder gives null, an implementation in the
 * same process is returned directly, and any other binder is wrapped in a proxy that sends
 * transactions.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

import com.dorvabex.wallpaper.StringLookup;

public abstract class AdvertisingIdServiceStub extends BaseStub implements AdvertisingIdService {

  /**
   * Returns the binder's local implementation if it has one, otherwise a proxy for it.
   */
  public static AdvertisingIdService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // queryLocalInterface returns an object only when the binder's implementation lives in this
    // process.
    IInterface iinterface = binder.queryLocalInterface(StringLookup.decrypt(""));
    if (iinterface instanceof AdvertisingIdService) {
      return (AdvertisingIdService) iinterface;
    }
    return new AdvertisingIdServiceProxy(binder);
  }
}
