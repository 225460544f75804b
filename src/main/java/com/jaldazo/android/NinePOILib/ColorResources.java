package com.jaldazo.android.NinePOILib;

public final class ColorResources {
    /**
     * Aliases the nine_blue color id under a neutral name.
     */
    public static int colorOne = com.jaldazo.android.NinePOILib.R.color.nine_blue;

}
