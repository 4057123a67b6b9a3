/*
 * Generic response envelope holding a code, a msg and a payload of type T under the key "data".
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultBean<T>(
    @SerializedName("code")
    val code: Int,

    @SerializedName("data")
    val data: T,

    @SerializedName("msg")
    val msg: String

) : Serializable
