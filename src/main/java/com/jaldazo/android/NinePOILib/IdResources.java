/*
 * Names R.id values for the report form, comment editor, records list and menus as public static
 * non-final ints. They are not compile-time constants, so they cannot serve as switch case labels
 * and menu handling has to compare them with if-else.
 */
package com.jaldazo.android.NinePOILib;

public final class IdResources {
    /**
     * The action_settings id is also held as ViewResources.actionSettings.
     */
    public static int actionBar = com.jaldazo.android.NinePOILib.R.id.action_bar;
    /**
     * Title and subtitle view ids of the action bar, separate from the actionBar id itself.
     */
    public static int actionBarSubtitle = com.jaldazo.android.NinePOILib.R.id.action_bar_subtitle;
    public static int actionBarTitle = com.jaldazo.android.NinePOILib.R.id.action_bar_title;
    /**
     * Equal to menuSettings below, so a check against either matches the same menu item.
     */
    public static int actionSettings = com.jaldazo.android.NinePOILib.R.id.action_settings;
    /**
     * View and menu item ids of the report form, the comment editor and the records list. menuSettings is action_settings, as actionSettings.
     */
    public static int actionButton = com.jaldazo.android.NinePOILib.R.id.action_button;
    public static int actionViewId = com.jaldazo.android.NinePOILib.R.id.action_view;
    /**
     * Spinner ids are albumSpinnerId, categorySpinner and sortSpinnerId; the Id suffix is used
     * inconsistently and carries no difference.
     */
    public static int albumSpinnerId = com.jaldazo.android.NinePOILib.R.id.album_spinner;
    public static int captionViewId = com.jaldazo.android.NinePOILib.R.id.caption_view;
    public static int categorySpinner = com.jaldazo.android.NinePOILib.R.id.category_spinner;
    public static int commentEditId = com.jaldazo.android.NinePOILib.R.id.comment_edit;
    public static int extraButton = com.jaldazo.android.NinePOILib.R.id.extra_button;
    public static int filterCheckBoxId = com.jaldazo.android.NinePOILib.R.id.filter_check_box;
    public static int imageViewId = com.jaldazo.android.NinePOILib.R.id.image_view;
    public static int itemComment = com.jaldazo.android.NinePOILib.R.id.item_comment;
    public static int itemLabel = com.jaldazo.android.NinePOILib.R.id.item_label;
    /**
     * Item ids cover comment, label, photo, photo label and photo title; the location group has
     * the same first four and locationText in place of a title.
     */
    public static int itemPhoto = com.jaldazo.android.NinePOILib.R.id.item_photo;
    public static int itemPhotoLabel = com.jaldazo.android.NinePOILib.R.id.item_photo_label;
    public static int itemPhotoTitle = com.jaldazo.android.NinePOILib.R.id.item_photo_title;
    public static int listViewId = com.jaldazo.android.NinePOILib.R.id.list_view;
    public static int locationComment = com.jaldazo.android.NinePOILib.R.id.location_comment;
    public static int locationLabel = com.jaldazo.android.NinePOILib.R.id.location_label;
    public static int locationPhoto = com.jaldazo.android.NinePOILib.R.id.location_photo;
    public static int locationPhotoLabel = com.jaldazo.android.NinePOILib.R.id.location_photo_label;
    public static int locationText = com.jaldazo.android.NinePOILib.R.id.location_text;
    public static int mainLayout = com.jaldazo.android.NinePOILib.R.id.main_layout;
    public static int mapFragment = com.jaldazo.android.NinePOILib.R.id.map_fragment;
    /**
     * Menu ids for help, new and records; helpItemId, deleteItemId and clearItemId at the end are
     * other resources.
     */
    public static int menuHelp = com.jaldazo.android.NinePOILib.R.id.menu_help;
    public static int menuNew = com.jaldazo.android.NinePOILib.R.id.menu_new;
    public static int menuRecords = com.jaldazo.android.NinePOILib.R.id.menu_records;
    /**
     * newButton and saveButton are view ids, distinct from the menu ids with similar words.
     */
    public static int newButton = com.jaldazo.android.NinePOILib.R.id.new_button;
    public static int ratingBar = com.jaldazo.android.NinePOILib.R.id.rating_bar;
    public static int reportForm = com.jaldazo.android.NinePOILib.R.id.report_form;
    public static int saveButton = com.jaldazo.android.NinePOILib.R.id.save_button;
    public static int sortSpinnerId = com.jaldazo.android.NinePOILib.R.id.sort_spinner;
    public static int storageTextId = com.jaldazo.android.NinePOILib.R.id.storage_text;
    public static int summary = com.jaldazo.android.NinePOILib.R.id.summary;
    public static int menuSettings = com.jaldazo.android.NinePOILib.R.id.action_settings;
    /**
     * These differ from ViewResources.delItem and help_web_view: delete_item is not del_item, and
     * help_item is not help_web_view.
     */
    public static int helpItemId = com.jaldazo.android.NinePOILib.R.id.help_item;
    public static int deleteItemId = com.jaldazo.android.NinePOILib.R.id.delete_item;
    public static int clearItemId = com.jaldazo.android.NinePOILib.R.id.clear_item;
}
