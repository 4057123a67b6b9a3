/*
 * Holds static int view ids that the binding classes' bind methods pass to findChildViewById, and
 * to getResourceName when a view is missing. Being non-final, they are read at run time rather
 * than inlined into callers. The fields sort by name as strings, so viewId10 follows viewId1.
 */
package com.evlero.common;

public final class R$id {
    public static int viewId1 = 2131230739;
    public static int viewId10 = 2131232254;
    public static int viewId11 = 2131232255;
    public static int viewId12 = 2131232268;
    public static int viewId13 = 2131232307;
    public static int viewId14 = 2131232320;
    public static int viewId15 = 2131232321;
    public static int viewId16 = 2131232322;
    public static int viewId17 = 2131232323;
    public static int viewId18 = 2131232333;
    public static int viewId19 = 2131232366;
    public static int viewId2 = 2131230740;
    public static int viewId3 = 2131230808;
    public static int viewId4 = 2131231155;
    public static int viewId5 = 2131231859;
    public static int viewId6 = 2131231860;
    public static int viewId7 = 2131231861;
    public static int viewId8 = 2131232139;
    public static int viewId9 = 2131232155;
}
