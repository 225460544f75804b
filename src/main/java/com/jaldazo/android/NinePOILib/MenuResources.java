package com.jaldazo.android.NinePOILib;

public final class MenuResources {
    /**
     * Menus of the records list: its options, its multi-select action bar and the phone context menu.
     */
    public static int phContextMenu = com.jaldazo.android.NinePOILib.R.menu.ph_context_menu;
    public static int sdbActionMenu = com.jaldazo.android.NinePOILib.R.menu.sdb_action_menu;
    public static int sdbOptionsMenu = com.jaldazo.android.NinePOILib.R.menu.sdb_options_menu;
}
