/*
 * Exposes drawable ids as public static non-final fields that callers resolve through resource
 * lookups.
 */
package com.jaldazo.android.NinePOILib;

public final class DrawableResources {
    public static int ninePoiReportBg = com.jaldazo.android.NinePOILib.R.drawable.nine_poi_report_bg;
    public static int nineSaveReportSelector = com.jaldazo.android.NinePOILib.R.drawable.nine_save_report_selector;
    public static int titleReplace = com.jaldazo.android.NinePOILib.R.drawable.title_replace;
    public static int toggleKeyboard = com.jaldazo.android.NinePOILib.R.drawable.toggle_keyboard;
    public static int clearIcon = com.jaldazo.android.NinePOILib.R.drawable.clear_icon;
    public static int deleteIcon = com.jaldazo.android.NinePOILib.R.drawable.delete_icon;
    /**
     * photoPlaceholder reuses the nine_poi_report_bg id, so it and ninePoiReportBg resolve to the
     * same drawable.
     */
    public static int photoPlaceholder = com.jaldazo.android.NinePOILib.R.drawable.nine_poi_report_bg;
}
