/*
 * Runs ReportEditActivity unchanged as this package's activity; onCreate only hands the bundle to
 * the superclass.
 */
package com.jaldazo.android.NinePOI;

import android.os.Bundle;

import com.jaldazo.android.NinePOILib.ReportEditActivity;

public class MyActivity extends ReportEditActivity
{


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
