/*
 * Dialog button handler that prunes the fragment's cache with the value fixed at construction,
 * then shows the returned count in a toast built from a plural string.
 */
package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;
import android.widget.Toast;

final class CountToastListener
    implements android.content.DialogInterface.OnClickListener
{

    private int pruneValue;
    private Frag_sdb_frag fragment;

    CountToastListener(Frag_sdb_frag frag_sdb_frag, int i)
    {
        fragment = frag_sdb_frag;
        pruneValue = i;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        int count = fragment.pruneCache(pruneValue);
        // The count both picks the plural form and fills its placeholder, so a count of 1 can use
        // a different form from a count of 5.
        String s = fragment.getResources().getQuantityString(PluralResources.prunedCount, count, new Object[] {
            Integer.valueOf(count)
        });
        // No toast is shown when the application context is null.
        if (fragment.getActivity().getApplicationContext() != null)
        {
            Toast.makeText(fragment.getActivity().getApplicationContext(), s, Toast.LENGTH_SHORT).show();
        }
    }
}
