/*
 * Holds the ad placement identifiers for one app, mapped from JSON by Gson using the
 * SerializedName keys, and Serializable so it can go through Java serialization.
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a val with no default, so Kotlin callers must supply all eight values when
 * building one.
 */
data class AdCodeConfig(
    @SerializedName("ad_app_id")
    val ad_app_id: String,                //头条移动adpid
    @SerializedName("ad_app_name")
    val ad_app_name: String,              //头条移动显示名

    @SerializedName("med_splash_media_id")
    val  med_splash_media_id: String,     //开屏广告id
    @SerializedName("med_in_media_id")
    val med_in_media_id: String,          //主页tab广告id
    @SerializedName("banner_media_id")
    val banner_media_id: String,          //主页banner广告id
    @SerializedName("reward_media_id")
    val reward_media_id: String,          //激励广告id
    @SerializedName("flow_media_id")
    val flow_media_id: String,
    @SerializedName("is_black")
    val is_black: Int

) : Serializable
