/*
 * Names layout ids for screens, fragments, rows, dialogs and spinners as public static non-final
 * ints, the kind passed to setContentView or an inflater. Most come from this package's R.layout;
 * the spinner entries come from the platform's android.R.layout instead.
 */
package com.jaldazo.android.NinePOILib;

public final class LayoutResources {
    /**
     * Fifteen nine_ layouts follow; the report ones split into item, location, photo, site and
     * success.
     */
    public static int nineActionBar = com.jaldazo.android.NinePOILib.R.layout.nine_action_bar;
    public static int nineActionBarProgress = com.jaldazo.android.NinePOILib.R.layout.nine_action_bar_progress;
    public static int nineGmDialog = com.jaldazo.android.NinePOILib.R.layout.nine_gm_dialog;
    public static int ninePoiCommentRow = com.jaldazo.android.NinePOILib.R.layout.nine_poi_comment_row;
    public static int ninePoiComments = com.jaldazo.android.NinePOILib.R.layout.nine_poi_comments;
    public static int ninePoiList = com.jaldazo.android.NinePOILib.R.layout.nine_poi_list;
    public static int ninePoiPin = com.jaldazo.android.NinePOILib.R.layout.nine_poi_pin;
    public static int ninePoiReportItem = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_item;
    public static int ninePoiReportLocation = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_location;
    public static int ninePoiReportPhoto = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_photo;
    public static int ninePoiReportSite = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_site;
    public static int ninePoiReportSuccess = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_success;
    /**
     * Three screen-slide layouts: the normal one, an error variant and an hdset variant.
     */
    public static int ninePoiScreenSlide = com.jaldazo.android.NinePOILib.R.layout.nine_poi_screen_slide;
    public static int ninePoiScreenSlideError = com.jaldazo.android.NinePOILib.R.layout.nine_poi_screen_slide_error;
    public static int ninePoiScreenSlideHdset = com.jaldazo.android.NinePOILib.R.layout.nine_poi_screen_slide_hdset;
    /**
     * activityMain and fragmentMain map to activity_main and fragment_main.
     */
    public static int activityMain = com.jaldazo.android.NinePOILib.R.layout.activity_main;
    public static int fragmentMain = com.jaldazo.android.NinePOILib.R.layout.fragment_main;
    /**
     * Layouts of the screens, fragments and dialogs; spinner rows use the platform layouts.
     */
    public static int add_category_dialog = com.jaldazo.android.NinePOILib.R.layout.add_category_dialog;
    /**
     * bigPicture is the layout; its image view id is ViewResources.bigPictureImage.
     */
    public static int bigPicture = com.jaldazo.android.NinePOILib.R.layout.big_picture;
    /**
     * chunk_list_item and help_dialog keep the snake case of their resource names, like
     * add_category_dialog.
     */
    public static int chunk_list_item = com.jaldazo.android.NinePOILib.R.layout.chunk_list_item;
    public static int commentEditor = com.jaldazo.android.NinePOILib.R.layout.comment_editor;
    public static int help_dialog = com.jaldazo.android.NinePOILib.R.layout.help_dialog;
    /**
     * Same field name as IdResources.mapFragment, but this is a layout id and that one a view id,
     * so they are not interchangeable.
     */
    public static int mapFragment = com.jaldazo.android.NinePOILib.R.layout.map_fragment;
    public static int nineMapActivity = com.jaldazo.android.NinePOILib.R.layout.nine_map_activity;
    public static int poiRecordView = com.jaldazo.android.NinePOILib.R.layout.poi_record_view;
    public static int recordPhoto = com.jaldazo.android.NinePOILib.R.layout.record_photo;
    public static int recordSummaryBox = com.jaldazo.android.NinePOILib.R.layout.record_summary_box;
    public static int recordZoomActivity = com.jaldazo.android.NinePOILib.R.layout.record_zoom_activity;
    public static int reportEdit = com.jaldazo.android.NinePOILib.R.layout.report_edit;
    public static int sdbFragment = com.jaldazo.android.NinePOILib.R.layout.sdb_fragment;
    public static int showRecordsDbActivity = com.jaldazo.android.NinePOILib.R.layout.show_records_db_activity;
    public static int viewOldReportActivity = com.jaldazo.android.NinePOILib.R.layout.view_old_report_activity;
    /**
     * spinnerDropdown and spinnerDropdownItem hold the same platform id, so either gives the same
     * dropdown rows.
     */
    public static int spinnerItem = android.R.layout.simple_spinner_item;
    public static int spinnerDropdown = android.R.layout.simple_spinner_dropdown_item;
    public static int spinnerDropdownItem = android.R.layout.simple_spinner_dropdown_item;
}
