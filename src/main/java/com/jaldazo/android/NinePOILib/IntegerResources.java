package com.jaldazo.android.NinePOILib;

public final class IntegerResources {
    /**
     * integer1 is the Play services version. The others share resource names with string17, 18,
     * 19, 51 and 52, and hre has no string counterpart.
     */
    public static int integer1 = com.jaldazo.android.NinePOILib.R.integer.google_play_services_version;
    public static int integer2 = com.jaldazo.android.NinePOILib.R.integer.wxh;
    public static int integer3 = com.jaldazo.android.NinePOILib.R.integer.w;
    public static int integer4 = com.jaldazo.android.NinePOILib.R.integer.h;
    public static int integer5 = com.jaldazo.android.NinePOILib.R.integer.wt;
    public static int integer6 = com.jaldazo.android.NinePOILib.R.integer.ht;
    public static int integer7 = com.jaldazo.android.NinePOILib.R.integer.hre;
    /**
     * Option menus of the report form, records list, report screen and record view.
     */
    public static int poiRecordMenu = com.jaldazo.android.NinePOILib.R.menu.poi_record_menu;
    public static int reportEditMenu = com.jaldazo.android.NinePOILib.R.menu.report_edit_menu;
    public static int showRecordsMenu = com.jaldazo.android.NinePOILib.R.menu.show_records_menu;
    public static int viewReportMenu = com.jaldazo.android.NinePOILib.R.menu.view_report_menu;
}
