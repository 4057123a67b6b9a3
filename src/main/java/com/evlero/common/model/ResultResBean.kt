/*
 * Same envelope as ResultBean, except the T payload is read from the key "res" instead of "data".
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultResBean<T>(
    @SerializedName("code")
    val code: Int,

    @SerializedName("res")
    val res: T,

    @SerializedName("msg")
    val msg: String

) : Serializable
