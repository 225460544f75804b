package com.jaldazo.android.NinePOILib.DataChunks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for two latitude/longitude pairs, a label and an accuracy.
 */
public class MapActivityRecord implements Parcelable {
	private double firstLatitude;
	private double firstLongitude;
	private String label;
	private float accuracy;
	private double secondLongitude;
	private double secondLatitude;
	
	/**
	 * Android finds the creator through this exact public static field name.
	 */
	public static final Parcelable.Creator CREATOR = 
			new MapActivityRecordCreator();

	/**
	 * Reads in the same order writeToParcel writes: first pair, second pair, label, accuracy. If
	 * only one side changes, values shift into the wrong fields.
	 */
	public MapActivityRecord( Parcel in) {
		firstLatitude = in.readDouble();
		firstLongitude = in.readDouble();
		secondLatitude = in.readDouble();
		secondLongitude = in.readDouble();
		label = in.readString();
		accuracy = in.readFloat();
	}
	/**
	 * The label starts empty, not null, and the numbers start at zero.
	 */
	public MapActivityRecord() {
		label = "";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @return the firstLatitude
	 */
	public final Double getFirstLatitude() {
		// Boxes a new Double on each call, so compare results with equals, not ==.
		return firstLatitude;
	}

	/**
	 * @param firstLatitude the firstLatitude to set
	 */
	public final void setFirstLatitude(Double firstLatitude) {
		// A null argument throws NullPointerException when it is unboxed. The same holds for every
		// Double or Float setter here.
		this.firstLatitude = firstLatitude;
	}

	/**
	 * @param accuracy the accuracy to set
	 */
	public final void setAccuracy(Float accuracy) {
		this.accuracy = accuracy;
	}

	/**
	 * @param label the label to set
	 */
	public final void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return the firstLongitude
	 */
	public final Double getFirstLongitude() {
		return firstLongitude;
	}
	/**
	 * @param firstLongitude the firstLongitude to set
	 */
	public final void setFirstLongitude(Double firstLongitude) {
		this.firstLongitude = firstLongitude;
	}

	/**
	 * @return the secondLatitude
	 */
	public final Double getSecondLatitude() {
		return secondLatitude;
	}

	/**
	 * @param secondLatitude the secondLatitude to set
	 */
	public final void setSecondLatitude(Double secondLatitude) {
		this.secondLatitude = secondLatitude;
	}
	/**
	 * @return the secondLongitude
	 */
	public final Double getSecondLongitude() {
		return secondLongitude;
	}

	/**
	 * @param secondLongitude the secondLongitude to set
	 */
	public final void setSecondLongitude(Double secondLongitude) {
		this.secondLongitude = secondLongitude;
	}
	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(firstLatitude);
		dest.writeDouble(firstLongitude);		
		dest.writeDouble(secondLatitude);
		dest.writeDouble(secondLongitude);		
		dest.writeString(label);
		dest.writeFloat(accuracy);
	}

	/**
	 * @return the label
	 */
	public final String getLabel() {
		return label;
	}

	/**
	 * @return the accuracy
	 */
	public final Float getAccuracy() {
		return accuracy;
	}
}
