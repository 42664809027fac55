/*
 * Declares the binder calls for reading the advertising ID and the limit-ad-tracking setting. Each
 * call may throw RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {

  boolean isLimitAdTrackingEnabled(boolean limitAdTracking) throws RemoteException;

  String getId() throws RemoteException;

  boolean f() throws RemoteException;
}
