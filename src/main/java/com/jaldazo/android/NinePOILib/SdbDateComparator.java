/*
 * Orders records by getAndroidTime, oldest first, or newest first when descending is set, as
 * sortRecords does for "newest". The fragment argument is not kept.
 */
package com.jaldazo.android.NinePOILib;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.util.Comparator;

final class SdbDateComparator implements Comparator {
	
	private boolean descending = false;
	
	SdbDateComparator(Frag_sdb_frag frag, boolean desc) {
		this.descending = desc;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		PoiRecord c1 = (PoiRecord)lhs;
		PoiRecord c2 = (PoiRecord)rhs;
		
		Long t1 = c1.getAndroidTime();
		Long t2 = c2.getAndroidTime();
		
		return descending? t2.compareTo(t1) : t1.compareTo(t2);
	}
}
