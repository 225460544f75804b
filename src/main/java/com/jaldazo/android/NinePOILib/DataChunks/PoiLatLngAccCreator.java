/*
 * Serves as PoiLatLngAcc.CREATOR, rebuilding an instance through its Parcel constructor; newArray
 * returns a typed PoiLatLngAcc array.
 */
package com.jaldazo.android.NinePOILib.DataChunks;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiLatLngAccCreator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			return new PoiLatLngAcc(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new PoiLatLngAcc[size];
		}
	}
