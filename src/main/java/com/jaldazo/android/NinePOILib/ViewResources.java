/*
 * Holds R.id values for views of the report, note, location, photo, map, records and zoom screens
 * as public static non-final int fields. Several names share an id: photoWhat and photo_what,
 * photoWhere and photo_where, bigPictureImage and ivEnlargedImage, and actionSettings with
 * IdResources; equal ids find the same view. The fields are not compile-time constants, so
 * comparisons need if-else rather than switch case labels, and reassigning one at runtime affects
 * every reader.
 */
package com.jaldazo.android.NinePOILib;

public final class ViewResources {
    /**
     * Five separator text ids, for report, location, info, name and comments, are spread through
     * the list; each is its own view.
     */
    public static int textReportSep = com.jaldazo.android.NinePOILib.R.id.text_report_sep;
    /**
     * noteSaveBtn and noteCancelBtn are declared apart; with noteReportPanel, notePoiPanel and
     * rlNote further down they make up the note ids.
     */
    public static int noteSaveBtn = com.jaldazo.android.NinePOILib.R.id.note_save_btn;
    /**
     * Edit-text ids start with et; community and district come here, and the item, report, photo
     * and location ones further down.
     */
    public static int etCommunityName = com.jaldazo.android.NinePOILib.R.id.et_community_name;
    public static int etDistrictName = com.jaldazo.android.NinePOILib.R.id.et_district_name;
    public static int textLocationSeparator = com.jaldazo.android.NinePOILib.R.id.text_location_separator;
    public static int textInfoSeparator = com.jaldazo.android.NinePOILib.R.id.text_info_separator;
    public static int textNameSeparator = com.jaldazo.android.NinePOILib.R.id.text_name_separator;
    public static int noteCancelBtn = com.jaldazo.android.NinePOILib.R.id.note_cancel_btn;
    public static int textCommentsSeparator = com.jaldazo.android.NinePOILib.R.id.text_comments_separator;
    /**
     * Labels Two and Three come before One, which is declared later; declaration order has no
     * effect on the ids.
     */
    public static int locationMessageLabelTwo = com.jaldazo.android.NinePOILib.R.id.location_message_label_two;
    public static int locationMessageLabelThree = com.jaldazo.android.NinePOILib.R.id.location_message_label_three;
    public static int tilPoiComments = com.jaldazo.android.NinePOILib.R.id.til_poi_comments;
    /**
     * Three img_poi_ ids: report, screenshot and logo.
     */
    public static int imgPoiReport = com.jaldazo.android.NinePOILib.R.id.img_poi_report;
    public static int imgPoiScreenshot = com.jaldazo.android.NinePOILib.R.id.img_poi_screenshot;
    public static int imgPoiLogo = com.jaldazo.android.NinePOILib.R.id.img_poi_logo;
    /**
     * Delete ids exist for item, photo and location; none is IdResources.deleteItemId, which is
     * delete_item.
     */
    public static int delItem = com.jaldazo.android.NinePOILib.R.id.del_item;
    /**
     * The item has only the R1 and L1 image ids, while photo and location each have R1, R2, L1 and
     * L2.
     */
    public static int imgItemR1 = com.jaldazo.android.NinePOILib.R.id.img_item_r1;
    public static int imgItemL1 = com.jaldazo.android.NinePOILib.R.id.img_item_l1;
    public static int etItemName = com.jaldazo.android.NinePOILib.R.id.et_item_name;
    /**
     * yCoordinate and xCoordinate below are separate views, declared apart.
     */
    public static int yCoordinate = com.jaldazo.android.NinePOILib.R.id.y_coordinate;
    public static int buildingStatusLabel = com.jaldazo.android.NinePOILib.R.id.building_status_label;
    public static int locationNameLabel = com.jaldazo.android.NinePOILib.R.id.location_name_label;
    public static int locationCoordinateLabel = com.jaldazo.android.NinePOILib.R.id.location_coordinate_label;
    public static int infoAboutPoi = com.jaldazo.android.NinePOILib.R.id.info_about_poi;
    public static int textCommentsLabel = com.jaldazo.android.NinePOILib.R.id.text_comments_label;
    public static int etPoiReportName = com.jaldazo.android.NinePOILib.R.id.et_poi_report_name;
    public static int delPhoto = com.jaldazo.android.NinePOILib.R.id.del_photo;
    public static int imgPhotoR2 = com.jaldazo.android.NinePOILib.R.id.img_photo_r2;
    public static int imgPhotoR1 = com.jaldazo.android.NinePOILib.R.id.img_photo_r1;
    public static int imgPhotoL2 = com.jaldazo.android.NinePOILib.R.id.img_photo_l2;
    public static int imgPhotoL1 = com.jaldazo.android.NinePOILib.R.id.img_photo_l1;
    public static int etPhotoCaption = com.jaldazo.android.NinePOILib.R.id.et_photo_caption;
    public static int btnTakePhoto = com.jaldazo.android.NinePOILib.R.id.btn_take_photo;
    /**
     * veItem and veLocation have no photo counterpart.
     */
    public static int veItem = com.jaldazo.android.NinePOILib.R.id.ve_item;
    public static int locationMessageLabelOne = com.jaldazo.android.NinePOILib.R.id.location_message_label_one;
    public static int etLocationName = com.jaldazo.android.NinePOILib.R.id.et_location_name;
    public static int xCoordinate = com.jaldazo.android.NinePOILib.R.id.x_coordinate;
    /**
     * editComment differs from IdResources.commentEditId, which is comment_edit; the words swap
     * order and the resources differ.
     */
    public static int editComment = com.jaldazo.android.NinePOILib.R.id.edit_comment;
    public static int delLocation = com.jaldazo.android.NinePOILib.R.id.del_location;
    public static int veLocation = com.jaldazo.android.NinePOILib.R.id.ve_location;
    public static int imgLocationR2 = com.jaldazo.android.NinePOILib.R.id.img_location_r2;
    public static int imgLocationR1 = com.jaldazo.android.NinePOILib.R.id.img_location_r1;
    public static int imgLocationL2 = com.jaldazo.android.NinePOILib.R.id.img_location_l2;
    public static int imgLocationL1 = com.jaldazo.android.NinePOILib.R.id.img_location_l1;
    public static int etItemCaption = com.jaldazo.android.NinePOILib.R.id.et_item_caption;
    /**
     * Holds the same id as IdResources.actionSettings; both fields point at R.id.action_settings.
     */
    public static int actionSettings = com.jaldazo.android.NinePOILib.R.id.action_settings;
    /**
     * The screenshot button and its text are two separate views.
     */
    public static int btnTakeMapScreenshot = com.jaldazo.android.NinePOILib.R.id.btn_take_map_screenshot;
    public static int btnTakeMapScreenshotText = com.jaldazo.android.NinePOILib.R.id.btn_take_map_screenshot_text;
    /**
     * etLocationComments and etItemComments differ from IdResources.locationComment and
     * itemComment, which are other resources.
     */
    public static int etLocationComments = com.jaldazo.android.NinePOILib.R.id.et_location_comments;
    public static int etLocationCaption = com.jaldazo.android.NinePOILib.R.id.et_location_caption;
    public static int etItemComments = com.jaldazo.android.NinePOILib.R.id.et_item_comments;
    /**
     * noteReportPanel and notePoiPanel are two panels; photoPanel and locationPanel follow.
     */
    public static int noteReportPanel = com.jaldazo.android.NinePOILib.R.id.note_report_panel;
    public static int notePoiPanel = com.jaldazo.android.NinePOILib.R.id.note_poi_panel;
    public static int locationCommentsLabel = com.jaldazo.android.NinePOILib.R.id.location_comments_label;
    public static int photoPanel = com.jaldazo.android.NinePOILib.R.id.photo_panel;
    public static int locationPanel = com.jaldazo.android.NinePOILib.R.id.location_panel;
    /**
     * Four ll ids for item, location, photo and item camera; rlItemCamera further down is a
     * different view with the rl prefix.
     */
    public static int llItem = com.jaldazo.android.NinePOILib.R.id.ll_item;
    public static int llLocation = com.jaldazo.android.NinePOILib.R.id.ll_location;
    public static int llPhoto = com.jaldazo.android.NinePOILib.R.id.ll_photo;
    public static int llItemCamera = com.jaldazo.android.NinePOILib.R.id.ll_item_camera;
    /**
     * btn_report_save here and btn_report_send further down are different buttons; don't merge them.
     */
    public static int btnReportSave = com.jaldazo.android.NinePOILib.R.id.btn_report_save;
    /**
     * view2 comes before view1; only the ids matter.
     */
    public static int view2 = com.jaldazo.android.NinePOILib.R.id.view2;
    public static int view1 = com.jaldazo.android.NinePOILib.R.id.view1;
    public static int svItem = com.jaldazo.android.NinePOILib.R.id.sv_item;
    public static int rlPoiReport = com.jaldazo.android.NinePOILib.R.id.rl_poi_report;
    public static int rlNote = com.jaldazo.android.NinePOILib.R.id.rl_note;
    /**
     * Error and download-status ids are all distinct views: layoutErrorMessage, layoutDownloading,
     * errorMessage, retryButtonDialog, and the status text and indicator.
     */
    public static int layoutErrorMessage = com.jaldazo.android.NinePOILib.R.id.layout_error_message;
    public static int layoutDownloading = com.jaldazo.android.NinePOILib.R.id.layout_downloading;
    public static int rlPoiComments = com.jaldazo.android.NinePOILib.R.id.rl_poi_comments;
    public static int textDate = com.jaldazo.android.NinePOILib.R.id.text_date;
    public static int reportTextName = com.jaldazo.android.NinePOILib.R.id.report_text_name;
    public static int reportTextCoordinates = com.jaldazo.android.NinePOILib.R.id.report_text_coordinates;
    public static int ivEnlargedImage = com.jaldazo.android.NinePOILib.R.id.iv_enlarged_image;
    public static int retryButtonDialog = com.jaldazo.android.NinePOILib.R.id.retry_button_dialog;
    public static int errorMessage = com.jaldazo.android.NinePOILib.R.id.error_message;
    public static int reportDownloadStatusText = com.jaldazo.android.NinePOILib.R.id.report_download_status_text;
    public static int reportDownloadStatusIndicator = com.jaldazo.android.NinePOILib.R.id.report_download_status_indicator;
    public static int btnExit = com.jaldazo.android.NinePOILib.R.id.btn_exit;
    /**
     * Caption and comments text have several ids each: textCaption and tvTextCaption, and
     * textComments, tvTextComments and textCommentsLabel, every one its own view.
     */
    public static int tvTextCaption = com.jaldazo.android.NinePOILib.R.id.tv_text_caption;
    public static int textCaption = com.jaldazo.android.NinePOILib.R.id.text_caption;
    public static int text = com.jaldazo.android.NinePOILib.R.id.text;
    public static int btnReportSend = com.jaldazo.android.NinePOILib.R.id.btn_report_send;
    public static int textComments = com.jaldazo.android.NinePOILib.R.id.text_comments;
    public static int reportButtonReplace = com.jaldazo.android.NinePOILib.R.id.report_button_replace;
    public static int restoreReportNameLayout = com.jaldazo.android.NinePOILib.R.id.restore_report_name_layout;
    public static int tvTextComments = com.jaldazo.android.NinePOILib.R.id.tv_text_comments;
    public static int layoutComments = com.jaldazo.android.NinePOILib.R.id.layout_comments;
    public static int rlItemCamera = com.jaldazo.android.NinePOILib.R.id.rl_item_camera;
    public static int lyGmBtn = com.jaldazo.android.NinePOILib.R.id.ly_gm_btn;
    /**
     * Ids of the map, records, report and zoom screens. bigPictureImage is iv_enlarged_image, as ivEnlargedImage.
     */
    public static int directionsButton = com.jaldazo.android.NinePOILib.R.id.directions_button;
    /**
     * doneButton and toggleButton are view ids; DrawableResources.toggleKeyboard is a drawable,
     * not an id.
     */
    public static int doneButton = com.jaldazo.android.NinePOILib.R.id.done_button;
    public static int infoLayout = com.jaldazo.android.NinePOILib.R.id.info_layout;
    public static int infoPhotoLayout = com.jaldazo.android.NinePOILib.R.id.info_photo_layout;
    /**
     * Fragment ids by screen: mapEditFragment; report map, photo and summary; sdb list, map, photo
     * and record view; zoom photo and view.
     */
    public static int mapEditFragment = com.jaldazo.android.NinePOILib.R.id.map_edit_fragment;
    public static int mapView = com.jaldazo.android.NinePOILib.R.id.map_view;
    /**
     * Nine poi_ ids run alphabetically from poiAccuracy to poiTitle.
     */
    public static int poiAccuracy = com.jaldazo.android.NinePOILib.R.id.poi_accuracy;
    public static int poiAddress = com.jaldazo.android.NinePOILib.R.id.poi_address;
    public static int poiCategory = com.jaldazo.android.NinePOILib.R.id.poi_category;
    public static int poiDescription = com.jaldazo.android.NinePOILib.R.id.poi_description;
    public static int poiLocationBasedOn = com.jaldazo.android.NinePOILib.R.id.poi_location_based_on;
    public static int poiLocationDescription = com.jaldazo.android.NinePOILib.R.id.poi_location_description;
    public static int poiMenuItem = com.jaldazo.android.NinePOILib.R.id.poi_menu_item;
    public static int poiRating = com.jaldazo.android.NinePOILib.R.id.poi_rating;
    public static int poiTitle = com.jaldazo.android.NinePOILib.R.id.poi_title;
    /**
     * report_ and sdb_ menu item ids mirror each other: directions, edit, export, help and JSON
     * export in both, plus clear-all only in sdb.
     */
    public static int reportDirectionsItem = com.jaldazo.android.NinePOILib.R.id.report_directions_item;
    public static int reportEditItem = com.jaldazo.android.NinePOILib.R.id.report_edit_item;
    public static int reportExportItem = com.jaldazo.android.NinePOILib.R.id.report_export_item;
    public static int reportHelpItem = com.jaldazo.android.NinePOILib.R.id.report_help_item;
    public static int reportJsonExportItem = com.jaldazo.android.NinePOILib.R.id.report_json_export_item;
    public static int reportMapFragment = com.jaldazo.android.NinePOILib.R.id.report_map_fragment;
    public static int reportPhotoFragment = com.jaldazo.android.NinePOILib.R.id.report_photo_fragment;
    public static int reportSummaryFragment = com.jaldazo.android.NinePOILib.R.id.report_summary_fragment;
    public static int sdbClearAllItem = com.jaldazo.android.NinePOILib.R.id.sdb_clear_all_item;
    public static int sdbDirectionsItem = com.jaldazo.android.NinePOILib.R.id.sdb_directions_item;
    public static int sdbEditItem = com.jaldazo.android.NinePOILib.R.id.sdb_edit_item;
    public static int sdbExportItem = com.jaldazo.android.NinePOILib.R.id.sdb_export_item;
    public static int sdbHelpItem = com.jaldazo.android.NinePOILib.R.id.sdb_help_item;
    public static int sdbJsonExportItem = com.jaldazo.android.NinePOILib.R.id.sdb_json_export_item;
    public static int sdbListFragment = com.jaldazo.android.NinePOILib.R.id.sdb_list_fragment;
    public static int sdbMapFragment = com.jaldazo.android.NinePOILib.R.id.sdb_map_fragment;
    public static int sdbPhotoFragment = com.jaldazo.android.NinePOILib.R.id.sdb_photo_fragment;
    public static int sdbRecordViewFragment = com.jaldazo.android.NinePOILib.R.id.sdb_record_view_fragment;
    /**
     * Eight summary_ ids run from box to weight; IdResources.summary is a separate id.
     */
    public static int summaryBox = com.jaldazo.android.NinePOILib.R.id.summary_box;
    public static int summaryDate = com.jaldazo.android.NinePOILib.R.id.summary_date;
    public static int summaryDetail = com.jaldazo.android.NinePOILib.R.id.summary_detail;
    public static int summaryDistance = com.jaldazo.android.NinePOILib.R.id.summary_distance;
    public static int summaryOwner = com.jaldazo.android.NinePOILib.R.id.summary_owner;
    public static int summarySize = com.jaldazo.android.NinePOILib.R.id.summary_size;
    public static int summaryTitle = com.jaldazo.android.NinePOILib.R.id.summary_title;
    public static int summaryWeight = com.jaldazo.android.NinePOILib.R.id.summary_weight;
    public static int toggleButton = com.jaldazo.android.NinePOILib.R.id.toggle_button;
    public static int zoomRecordPhotoFragment = com.jaldazo.android.NinePOILib.R.id.zoom_record_photo_fragment;
    public static int zoomRecordViewFragment = com.jaldazo.android.NinePOILib.R.id.zoom_record_view_fragment;
    /**
     * help_web_view and new_category_name keep snake case because the field names copy the
     * resource names.
     */
    public static int help_web_view = com.jaldazo.android.NinePOILib.R.id.help_web_view;
    public static int new_category_name = com.jaldazo.android.NinePOILib.R.id.new_category_name;
    public static int photo_what = com.jaldazo.android.NinePOILib.R.id.photo_what;
    public static int photo_where = com.jaldazo.android.NinePOILib.R.id.photo_where;
    /**
     * The five text_ fields are snake case, while textDate and textCaption above use camel case
     * for the same text_ prefix.
     */
    public static int text_category = com.jaldazo.android.NinePOILib.R.id.text_category;
    public static int text_description = com.jaldazo.android.NinePOILib.R.id.text_description;
    public static int text_distance = com.jaldazo.android.NinePOILib.R.id.text_distance;
    public static int text_rating = com.jaldazo.android.NinePOILib.R.id.text_rating;
    public static int text_timestamp = com.jaldazo.android.NinePOILib.R.id.text_timestamp;
    /**
     * With both spellings kept, pointing one field at another resource would leave the other on
     * the old id.
     */
    public static int photoWhat = com.jaldazo.android.NinePOILib.R.id.photo_what;
    public static int photoWhere = com.jaldazo.android.NinePOILib.R.id.photo_where;
    public static int bigPictureImage = com.jaldazo.android.NinePOILib.R.id.iv_enlarged_image;
}
