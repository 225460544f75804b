/*
 * Orders records by getRating, lowest first, or highest first when descending, which sortRecords
 * uses for "best". Equal ratings compare as 0, so the stable sort keeps their earlier order.
 */
package com.jaldazo.android.NinePOILib;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.util.Comparator;

final class SdbRatingComparator implements Comparator {
	
	private boolean descending = false;
	
	SdbRatingComparator(Frag_sdb_frag frag, boolean desc) {
		this.descending = desc;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		PoiRecord c1 = (PoiRecord)lhs;
		PoiRecord c2 = (PoiRecord)rhs;
		
		final float sev1 = c1.getRating();
		final float sev2 = c2.getRating();

		return descending ? Float.compare(sev2, sev1) : Float.compare(sev1, sev2);
	}
}
