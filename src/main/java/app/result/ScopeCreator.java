package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        String url = null;
        int validateObjectHeader = SafeParcelReader.i0(parcel);

        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(readHeader)) {
                case 0x1:
                    versionCode = SafeParcelReader.Z(parcel, readHeader);
                    break;
                case 0x2:
                    url = SafeParcelReader.G(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.h0(parcel, readHeader);
                    break;
            }
        }

        SafeParcelReader.N(parcel, validateObjectHeader);

        return new Scope(versionCode, url);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
