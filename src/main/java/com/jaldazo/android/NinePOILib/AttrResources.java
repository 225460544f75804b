package com.jaldazo.android.NinePOILib;

/**
 * Unlike the other holders these ids are literals, so they do not follow R when resources are
 * regenerated.
 */
public final class AttrResources {
    public static int attrOne = 2130968582;
    public static int attrTwo = 2130968588;
    public static int attrThree = 2130968589;
    public static int attrFour = 2130968590;
    public static int attrFive = 2130968591;
    public static int attrSix = 2130968592;
    /**
     * The records screen opens with the same slide as attrFour and attrFive.
     */
    public static int recordsEnter = 2130968590;
    public static int recordsExit = 2130968591;
}
