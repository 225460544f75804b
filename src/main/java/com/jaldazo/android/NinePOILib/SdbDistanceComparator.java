/*
 * Orders records by the distance PhotoUtils.updateDistances stored on them before sorting, nearest
 * first or furthest first when descending. Float.compare places NaN after every number.
 */
package com.jaldazo.android.NinePOILib;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.util.Comparator;

final class SdbDistanceComparator implements Comparator {

	private boolean descending = false;

	SdbDistanceComparator(Frag_sdb_frag frag, boolean desc) {
		this.descending = desc;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		PoiRecord c1 = (PoiRecord)lhs;
		PoiRecord c2 = (PoiRecord)rhs;

		final float d1 = c1.getDistance();
		final float d2 = c2.getDistance();

		return descending ? Float.compare(d2, d1) : Float.compare(d1, d2);
	}
}
