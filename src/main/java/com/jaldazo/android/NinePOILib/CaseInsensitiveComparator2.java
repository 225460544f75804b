/*
 * Orders strings alphabetically while ignoring case; the constructor does not keep the activity it
 * is given.
 */
package com.jaldazo.android.NinePOILib;

import java.util.Comparator;

final class CaseInsensitiveComparator2 implements Comparator<String> {

	CaseInsensitiveComparator2(ReportEditActivity activity) {
	}

	@Override
	public final int compare(String lhs, String rhs) {
		return lhs.compareToIgnoreCase(rhs);
	}

}
