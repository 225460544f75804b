package com.jaldazo.android.NinePOILib;

public final class StyleResources {
    /**
     * Aliases the AppCompat theme style id.
     */
    public static int style1 = com.jaldazo.android.NinePOILib.R.style.Theme_AppCompat;

}
