package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorvabex.wallpaper.StringLookup;

/**
 * Base for binder proxies: writes the interface token and runs blocking transactions.
 */
public class a_2 implements IInterface {

  private final IBinder a;
  private final String b;

  public final Parcel s0() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.b);
    return parcel;
  }

  public final Parcel t0(int method, Parcel request) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      this.a.transact(method, request, reply, 0);
      reply.readException();
      return reply;
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      request.recycle();
    }
  }

  public a_2(IBinder binder, String descriptor) {
    this.a = binder;
    this.b = StringLookup.decrypt("");
  }

  @Override
  public final IBinder asBinder() {
    return this.a;
  }
}
