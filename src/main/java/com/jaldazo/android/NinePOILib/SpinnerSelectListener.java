/*
 * Spinner handler that stores the selected sort text in the fragment's preferences and then
 * rebuilds the fragment's list.
 */
package com.jaldazo.android.NinePOILib;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    private Frag_sdb_frag fragment;

    SpinnerSelectListener(Frag_sdb_frag frag_sdb_frag)
    {
        fragment = frag_sdb_frag;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int position, long l)
    {
        // The text comes from the fragment's sortSpinner at the selected position, not from the
        // adapter view passed in.
        String s = fragment.sortSpinner.getItemAtPosition(position).toString();
        android.content.SharedPreferences.Editor editor = fragment.preferences.edit();
        editor.putString(fragment.getString(StringResources.prefKeySort), s);
        // commit writes synchronously, so the new sort value is stored before refreshList runs.
        editor.commit();
        fragment.refreshList();
    }

    /**
     * When the selection is cleared, nothing is stored and the previous sort stays.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
