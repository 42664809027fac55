/*
 * Makes a Binder its own IInterface, so the local object is what asBinder returns.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for the local side of a binder interface.
 */
public class BaseStub extends Binder implements IInterface {
  @Override
  public IBinder asBinder() {
    return this;
  }
}
