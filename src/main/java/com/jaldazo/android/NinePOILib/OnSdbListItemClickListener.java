package com.jaldazo.android.NinePOILib;

/**
 * Host activities must implement this. Frag_sdb_frag checks for it in onAttach.
 */
public interface OnSdbListItemClickListener {
	//define callback method
	void onSdbItemClick(int id);
}
