/*
 * Holds two static int fields; being non-final, they are read at run time.
 */
package com.evlero.common;

public final class R$drawable {
    public static int drawableId1 = 2131165304;
    public static int drawableId2 = 2131165305;
}
