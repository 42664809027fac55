package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface f_2 extends IInterface {

  boolean N(boolean limitAdTracking) throws RemoteException;

  String e() throws RemoteException;

  boolean f() throws RemoteException;
}
