package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' map tile: a width and a height in pixels and the image bytes.
 * Parcelable; the tile-provider proxy (maps.model.a.x) reads one with a_3.a(Parcel).
 */
public final class Tile implements Parcelable
{

    public static final Reader a_3 = new Reader();

    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data)
    {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(width);
        out.writeInt(height);
        out.writeByteArray(data);
    }

    /**
     * Reads a tile in the order writeToParcel writes it.
     */
    public static final class Reader implements Parcelable.Creator<Tile>
    {

        public Tile a(Parcel in)
        {
            int width = in.readInt();
            int height = in.readInt();
            return new Tile(width, height, in.createByteArray());
        }

        @Override
        public Tile createFromParcel(Parcel in)
        {
            return a(in);
        }

        @Override
        public Tile[] newArray(int size)
        {
            return new Tile[size];
        }
    }
}
