package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' map options. The tree only passes them through the creator
 * interface (maps.a.z reads them with a_3.a(Parcel)) and sets none, so they carry no settings and
 * write nothing to a parcel.
 */
public final class GoogleMapOptions implements Parcelable
{

    public static final Reader a_3 = new Reader();

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
    }

    /**
     * Reads options in the order writeToParcel writes them.
     */
    public static final class Reader implements Parcelable.Creator<GoogleMapOptions>
    {

        public GoogleMapOptions a(Parcel in)
        {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions createFromParcel(Parcel in)
        {
            return a(in);
        }

        @Override
        public GoogleMapOptions[] newArray(int size)
        {
            return new GoogleMapOptions[size];
        }
    }
}
