/*
 * Carries one on/off switch per ad placement, read from JSON through Gson by the SerializedName
 * keys. Every flag defaults to false, so a placement stays off unless its key turns it on. The
 * first nine flags are var and can be changed after parsing, while the last five are read-only.
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor, so Gson
 * keeps false for any key missing from the JSON.
 */
data class AdConfigModel(
    @SerializedName("isShowAllAd")
    var isShowAllAd: Boolean = false,//是否展示全部广告

    @SerializedName("isShowSplashFirstAd")
    var isShowSplashFirstAd: Boolean = false,//第一层开屏广告 更新策略/标题选择页

    @SerializedName("isShowSplashSecondAd")
    var isShowSplashSecondAd: Boolean = false,//第二层开屏广告

    @SerializedName("isShowTabAd")
    var isShowTabAd: Boolean = false,//点击tab是否显示广告

    @SerializedName("isShowDetailAd")
    var isShowDetailAd: Boolean = false,//详情页点击是否显示插页广告

    @SerializedName("isShowDetailBackAd")
    var isShowDetailBackAd: Boolean = false,//详情页点击返回是否显示广告

    @SerializedName("isShowMainBannerAd")
    var isShowMainBannerAd: Boolean = false,//是否显示主页Banner广告

    @SerializedName("isShowRewardAd")
    var isShowRewardAd: Boolean = false,//是否显示激励视频广告
    @SerializedName("isShowUnlockAd")
    var isShowUnlockAd: Boolean = false,//解锁界面广告

    @SerializedName("isShowMainPageAd")
    val isShowMainPageAd: Boolean = false, //主页底部Banner广告

    @SerializedName("isShowBackAd")
    val isShowBackAd: Boolean = false, //返回主界面插屏广告

    @SerializedName("isShowFeedAd")
    val isShowFeedAd: Boolean = false, //信息流draw广告

    @SerializedName("isShowExitSplashAd1")
    val isShowExitSplashAd1: Boolean = false, //结束更新/热点/标题开屏广告

    @SerializedName("isShowExitSplashAd2")
    val isShowExitSplashAd2: Boolean = false, //主页面到其他界面开屏广告

    ) : Serializable
