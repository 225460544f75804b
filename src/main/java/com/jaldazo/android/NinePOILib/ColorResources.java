/*
 * Exposes color resource ids as public static fields; they are not final, so reassigning one at
 * runtime changes it for every reader.
 */
package com.jaldazo.android.NinePOILib;

public final class ColorResources {
    /**
     * Aliases the nine_blue color id.
     */
    public static int nineBlue = com.jaldazo.android.NinePOILib.R.color.nine_blue;
    /**
     * Storage high and normal are two separate color ids, as are the accuracy fill and stroke.
     */
    public static int storageHighColor = com.jaldazo.android.NinePOILib.R.color.storage_high_color;
    public static int storageNormalColor = com.jaldazo.android.NinePOILib.R.color.storage_normal_color;
    public static int accuracyFill = com.jaldazo.android.NinePOILib.R.color.accuracy_fill_color;
    public static int accuracyStroke = com.jaldazo.android.NinePOILib.R.color.accuracy_stroke_color;
}
