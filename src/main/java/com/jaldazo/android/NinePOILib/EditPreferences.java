package com.jaldazo.android.NinePOILib;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: every preference key the app reads, with its default.
 */
public class EditPreferences extends PreferenceActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(StyleResources.preferences);
    }
}
