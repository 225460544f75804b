/*
 * Serves as MapActivityRecord.CREATOR, rebuilding a record through its Parcel constructor, which
 * reads fields in the order writeToParcel writes them.
 */
package com.jaldazo.android.NinePOILib.DataChunks;

import android.os.Parcel;
import android.os.Parcelable;

final class MapActivityRecordCreator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			return new MapActivityRecord(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new MapActivityRecord[size];
		}
	}
