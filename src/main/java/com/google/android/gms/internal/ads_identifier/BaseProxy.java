/*
 * Holds the remote binder and a descriptor and offers the two steps every proxy method needs. The
 * first is a request parcel that starts with the interface token; the second is a synchronous
 * transaction whose reply is checked for a remote exception. The request is always recycled here,
 * while the caller owns the reply it receives and must recycle it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorvabex.wallpaper.StringLookup;

/**
 * Base for binder proxies: writes the interface token and runs blocking transactions.
 */
public class BaseProxy implements IInterface {

  private final IBinder remote;
  private final String descriptor;

  public final Parcel obtainAndWriteInterfaceToken() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

  public final Parcel transactAndReadException(int method, Parcel request) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flag 0 makes the call synchronous, so it waits for the reply.
      this.remote.transact(method, request, reply, 0);
      // Rethrows any exception the service wrote into the reply.
      reply.readException();
      return reply;
    } catch (RuntimeException e) {
      // The reply is recycled on failure because the caller never receives it.
      reply.recycle();
      throw e;
    } finally {
      request.recycle();
    }
  }

  public BaseProxy(IBinder binder, String descriptor) {
    this.remote = binder;
    this.descriptor = StringLookup.decrypt("");
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }
}
