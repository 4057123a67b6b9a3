/*
 * Holds one static int field, non-final, so callers read it at run time.
 */
package com.evlero.common;

public final class R$string {
    public static int stringId1 = 2131755436;
}
