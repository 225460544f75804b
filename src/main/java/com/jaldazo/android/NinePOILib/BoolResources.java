package com.jaldazo.android.NinePOILib;

public final class BoolResources {
    /**
     * mandatory_locator pairs with the mandatory_locator_dialog_msg text.
     */
    public static int mandatoryLocator = com.jaldazo.android.NinePOILib.R.bool.mandatory_locator;
    public static int useFont = com.jaldazo.android.NinePOILib.R.bool.use_font;
    /**
     * Raw files: the demo archive imported on the first run, and the help page.
     */
    public static int demoZip = com.jaldazo.android.NinePOILib.R.raw.demo1;
    public static int help_html = com.jaldazo.android.NinePOILib.R.raw.help;
}
