/*
 * Pairs the FuncItem list from the JSON key list with a version string.
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * version may be null, while list is declared non-null.
 */
data class FuncData(
    /**
     * 灰度列表
     */
    @SerializedName("list")
    val list: List<FuncItem>,

    /**
     * 版本号
     */
    @SerializedName("version")
    val version: String?,

) : Serializable
