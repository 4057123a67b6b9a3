/*
 * Like AppInfo, but csj_app_id is a string, and product_id and app_status are added.
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin calls may leave out the string fields, which then default to empty, but app_status must
 * always be given.
 */
data class AppInfoBean(
    @SerializedName("app_icp_num")
    val app_icp_num: String = "",

    @SerializedName("app_name")
    val app_name : String = "",

    @SerializedName("csj_app_id")
    val csj_app_id : String = "",

    @SerializedName("product_id")
    val product_id : String = "",

    @SerializedName("app_status")
    val app_status : Int
    ) : Serializable
