/*
 * Declares an empty final class that holds no fields or values.
 */
package com.evlero.common;

public final class R$style {
}
