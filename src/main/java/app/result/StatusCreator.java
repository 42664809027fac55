package app.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int statusCode = 0;
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        com.google.android.gms.common.c_2 connectionResult = null;
        int validateObjectHeader = SafeParcelReader.i0(parcel);

        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(readHeader)) {
                case 0x1:
                    statusCode = SafeParcelReader.Z(parcel, readHeader);
                    break;
                case 0x2:
                    statusMessage = SafeParcelReader.G(parcel, readHeader);
                    break;
                case 0x3:
                    pendingIntent = SafeParcelReader.C(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 0x4:
                    connectionResult = SafeParcelReader.C(parcel, readHeader, com.google.android.gms.common.c_2.CREATOR);
                    break;
                case 0x3e8:
                    versionCode = SafeParcelReader.Z(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.h0(parcel, readHeader);
                    break;
            }
        }

        SafeParcelReader.N(parcel, validateObjectHeader);

        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
