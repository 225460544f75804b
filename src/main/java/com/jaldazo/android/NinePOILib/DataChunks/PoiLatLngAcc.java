/*
 * Holds one coordinate pair with an accuracy, converts it to and from a Maps LatLng, and writes it
 * to a Parcel that PoiLatLngAccCreator reads back. The pair 0,0 serves as the empty state: clear
 * sets it and hasLocation tests for it.
 */
package com.jaldazo.android.NinePOILib.DataChunks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class PoiLatLngAcc implements Parcelable {
	private double latitude = 0;
    private double longitude = 0;
    private Float accuracy = 0.0f;
	
    public static final Parcelable.Creator CREATOR = 
			new PoiLatLngAccCreator();

	public PoiLatLngAcc( Parcel in) {
    	// Reads in the same order writeToParcel writes: latitude, longitude, accuracy.
    	latitude = in.readDouble();
		longitude = in.readDouble();
		accuracy = in.readFloat();		
	}
	public PoiLatLngAcc() {
 	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public final double getLatitude() {
		return latitude;
	}
	public final LatLng getLatLng() {
		return new LatLng( latitude,longitude);
	}
	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	/**
	 * Copies both coordinates and leaves accuracy unchanged.
	 */
	public final void setLatLng(LatLng ll) {
		this.latitude = ll.latitude;
		this.longitude = ll.longitude;
	}
	public final void setAccuracy(Float accuracy) {
		this.accuracy = accuracy;
	}
	public final Float getAccuracy() {
		return accuracy;
	}

	public final double getLongitude() {
		return longitude;
	}
	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public final boolean hasLocation() {
		// True if either value is nonzero: (0.0, 12.5) gives true, while exactly (0.0, 0.0) gives
		// false.
		return ( latitude != 0.0 || longitude != 0.0);
	}
	public final void clear() {
		latitude = 0.0;
		longitude = 0.0;
		accuracy = 0.0f;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeFloat(accuracy);
	}
}
