package com.jaldazo.android.NinePOILib;

public final class IntegerResources {
    /**
     * The first is the Play services version. The others share resource names with strings in
     * StringResources, and hre has no string counterpart.
     */
    public static int googlePlayServicesVersion = com.jaldazo.android.NinePOILib.R.integer.google_play_services_version;
    public static int wxh = com.jaldazo.android.NinePOILib.R.integer.wxh;
    public static int w = com.jaldazo.android.NinePOILib.R.integer.w;
    public static int h = com.jaldazo.android.NinePOILib.R.integer.h;
    public static int wt = com.jaldazo.android.NinePOILib.R.integer.wt;
    public static int ht = com.jaldazo.android.NinePOILib.R.integer.ht;
    public static int hre = com.jaldazo.android.NinePOILib.R.integer.hre;
    /**
     * Option menus of the report form, records list, report screen and record view.
     */
    public static int poiRecordMenu = com.jaldazo.android.NinePOILib.R.menu.poi_record_menu;
    public static int reportEditMenu = com.jaldazo.android.NinePOILib.R.menu.report_edit_menu;
    public static int showRecordsMenu = com.jaldazo.android.NinePOILib.R.menu.show_records_menu;
    public static int viewReportMenu = com.jaldazo.android.NinePOILib.R.menu.view_report_menu;
}
