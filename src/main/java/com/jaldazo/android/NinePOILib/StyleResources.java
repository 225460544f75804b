package com.jaldazo.android.NinePOILib;

public final class StyleResources {
    /**
     * Aliases the AppCompat theme style id.
     */
    public static int ThemeAppCompat = com.jaldazo.android.NinePOILib.R.style.Theme_AppCompat;
    /**
     * The settings screen, with the defaults of every key the code reads.
     */
    public static int preferences = com.jaldazo.android.NinePOILib.R.xml.preferences;
}
