/*
 * Calls the advertising ID service across its binder. Each method writes the interface token, runs
 * a blocking transaction under its own code (1 for getId, 2 for the tracking flag, 6 for f), reads
 * one value from the reply and recycles the reply. The request parcel is recycled by
 * transactAndReadException, so no method recycles it here.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorvabex.wallpaper.StringLookup;

public final class AdvertisingIdServiceProxy extends BaseProxy implements AdvertisingIdService {

  public AdvertisingIdServiceProxy(IBinder binder) {
    super(binder, StringLookup.decrypt(""));
  }

  /**
   * The argument is not sent; the request always carries {@code true}.
   */
  @Override
  public final boolean isLimitAdTrackingEnabled(boolean limitAdTracking) throws RemoteException {
    Parcel data = this.obtainAndWriteInterfaceToken();
    zzc.zza(data, true);
    Parcel reply = this.transactAndReadException(2, data);
    boolean retVal = zzc.zzb(reply);
    // Recycled only after the value has been read, since the caller owns the reply.
    reply.recycle();
    return retVal;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel reply = this.transactAndReadException(1, this.obtainAndWriteInterfaceToken());
    // readString may yield null if the service wrote none.
    String retVal = reply.readString();
    reply.recycle();
    return retVal;
  }

  @Override
  public final boolean f() throws RemoteException {
    Parcel reply = this.transactAndReadException(6, this.obtainAndWriteInterfaceToken());
    boolean retVal = zzc.zzb(reply);
    reply.recycle();
    return retVal;
  }
}
