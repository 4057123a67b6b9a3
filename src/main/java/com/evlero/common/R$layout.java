/*
 * Holds static int layout ids that the binding classes pass to LayoutInflater.inflate. Being
 * non-final, they are read at run time.
 */
package com.evlero.common;

public final class R$layout {
    public static int layoutId1 = 2131427377;
    public static int layoutId2 = 2131427717;
    public static int layoutId3 = 2131427718;
    public static int layoutId4 = 2131427719;
    public static int layoutId5 = 2131427720;
    public static int layoutId6 = 2131427727;
    public static int layoutId7 = 2131427729;
}
