/*
 * Exposes the icn_style_size dimension id as a mutable static field.
 */
package com.jaldazo.android.NinePOILib;

public final class DimenResources {
    public static int icnStyleSize = com.jaldazo.android.NinePOILib.R.dimen.icn_style_size;
}
