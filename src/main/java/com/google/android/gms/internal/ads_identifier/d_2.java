package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorvabex.wallpaper.StringLookup;

public final class d_2 extends a_2 implements f_2 {

  public d_2(IBinder binder) {
    super(binder, StringLookup.decrypt(""));
  }

  /**
   * The argument is not sent; the request always carries {@code true}.
   */
  @Override
  public final boolean N(boolean limitAdTracking) throws RemoteException {
    Parcel data = this.s0();
    c_2.a(data, true);
    Parcel reply = this.t0(2, data);
    boolean retVal = c_2.b(reply);
    reply.recycle();
    return retVal;
  }

  @Override
  public final String e() throws RemoteException {
    Parcel reply = this.t0(1, this.s0());
    String retVal = reply.readString();
    reply.recycle();
    return retVal;
  }

  @Override
  public final boolean f() throws RemoteException {
    Parcel reply = this.t0(6, this.s0());
    boolean retVal = c_2.b(reply);
    reply.recycle();
    return retVal;
  }
}
