/*
 * Spinner handler that stores the selected fault-type text in the fragment's preferences and then
 * rebuilds the fragment's list.
 */
package com.jaldazo.android.NinePOILib;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

final class FaultTypeSelectListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    private Frag_sdb_frag fragment;

    FaultTypeSelectListener(Frag_sdb_frag frag_sdb_frag)
    {
        fragment = frag_sdb_frag;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int position, long l)
    {
        // The text comes from the fragment's albumSpinner at the selected position, not from the
        // adapter view passed in.
        String s = fragment.albumSpinner.getItemAtPosition(position).toString();
        android.content.SharedPreferences.Editor editor = fragment.preferences.edit();
        editor.putString(fragment.getString(StringResources.prefKeyFaultType), s);
        // commit writes synchronously, so the value is stored before refreshList runs.
        editor.commit();
        fragment.refreshList();
    }

    /**
     * When the selection is cleared, nothing is stored and the last saved value stays.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
