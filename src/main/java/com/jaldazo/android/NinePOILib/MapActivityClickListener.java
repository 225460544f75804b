/*
 * On a click, the map activity sets its result first and then finishes, so the result is in place
 * before the screen closes.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class MapActivityClickListener implements View.OnClickListener {
	private NineMapActivity baseActivity;

	MapActivityClickListener(NineMapActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		baseActivity.returnResult();
		baseActivity.finish();
	}
}
