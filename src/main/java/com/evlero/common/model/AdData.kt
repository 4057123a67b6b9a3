package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
* app广告配置数据
* isBlack    管理员 0:不用管,展示白名单      1:展示黑名单
* ad_list     adId：管理后台配置的id, name：显示名称, status：展示状态  (在前端上，0：不展示，1：展示）
* ad_all_status   这个为false:为当前app提供的版本  true:为当前app不提供的版本
* */
data class AdData(
    @SerializedName("app_info")
    val appInfo:AppInfo,
    @SerializedName("ad_list")
    val adList: List<AdItem>,
    @SerializedName("ad_all_status")
    val adAllStatus: Boolean,
    @SerializedName("version")
    val version: String,
    @SerializedName("is_black")
    val isBlack: Int
    ):Serializable
