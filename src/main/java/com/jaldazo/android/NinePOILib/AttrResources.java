package com.jaldazo.android.NinePOILib;

/**
 * Unlike the other holders these ids are literals, so they do not follow R when resources are
 * regenerated.
 */
public final class AttrResources {
    public static int formEnter = 2130968582;
    public static int formExit = 2130968588;
    public static int slideInLeft = 2130968589;
    public static int slideInRight = 2130968590;
    public static int slideOutLeft = 2130968591;
    public static int slideOutRight = 2130968592;
    /**
     * The records screen opens with the same slide as slideInRight and slideOutLeft.
     */
    public static int recordsEnter = 2130968590;
    public static int recordsExit = 2130968591;
}
