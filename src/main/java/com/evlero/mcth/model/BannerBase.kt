/*
 * Mutable data holder pairing a url string with a title string.
 */
package com.evlero.mcth.model

data class BannerBase(var url: String, var title: String)
