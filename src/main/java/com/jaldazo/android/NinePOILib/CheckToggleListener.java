/*
 * Click handler that flips the fragment's filter check box on every click of whatever view it is
 * attached to.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class CheckToggleListener
    implements android.view.View.OnClickListener
{

    private Frag_sdb_frag fragment;

    CheckToggleListener(Frag_sdb_frag frag_sdb_frag)
    {
        fragment = frag_sdb_frag;
    }

    @Override
    public final void onClick(View view)
    {
        // Reading isChecked and setting the opposite turns a checked box off and an unchecked one
        // on.
        if(fragment.filterCheckBox.isChecked())
        {
            fragment.filterCheckBox.setChecked(false);
            return;
        } else
        {
            fragment.filterCheckBox.setChecked(true);
            return;
        }
    }
}
