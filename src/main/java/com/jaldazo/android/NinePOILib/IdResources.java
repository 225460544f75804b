package com.jaldazo.android.NinePOILib;

public final class IdResources {
    /**
     * The action_settings id is also held as ViewResources.view46.
     */
    public static int idOne = com.jaldazo.android.NinePOILib.R.id.action_bar;
    public static int idTwo = com.jaldazo.android.NinePOILib.R.id.action_bar_subtitle;
    public static int idThree = com.jaldazo.android.NinePOILib.R.id.action_bar_title;
    public static int idFour = com.jaldazo.android.NinePOILib.R.id.action_settings;

}
