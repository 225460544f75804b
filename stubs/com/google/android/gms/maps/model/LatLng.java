package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' map point: a latitude and a longitude in degrees, stored as given.
 * Parcelable, so it can go into an Intent or a Bundle.
 */
public final class LatLng implements Parcelable
{

    public final double latitude;
    public final double longitude;

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>()
    {

        @Override
        public LatLng createFromParcel(Parcel in)
        {
            double latitude = in.readDouble();
            return new LatLng(latitude, in.readDouble());
        }

        @Override
        public LatLng[] newArray(int size)
        {
            return new LatLng[size];
        }
    };

    /**
     * Unlike Play services' LatLng, which clamps latitude to [-90, 90] and wraps longitude into
     * [-180, 180), this stub does neither.
     */
    public LatLng(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    @Override
    public boolean equals(Object other)
    {
        if(!(other instanceof LatLng))
        {
            return false;
        }
        LatLng point = (LatLng)other;
        return Double.compare(latitude, point.latitude) == 0 && Double.compare(longitude, point.longitude) == 0;
    }

    @Override
    public int hashCode()
    {
        long bits = Double.doubleToLongBits(latitude) * 31L + Double.doubleToLongBits(longitude);
        return (int)(bits ^ (bits >>> 32));
    }

    @Override
    public String toString()
    {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
