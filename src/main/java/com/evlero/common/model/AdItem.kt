/*
 * Holds one ad scene entry parsed from JSON, with each Kotlin field mapped to its snake_case key
 * through Gson.
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unannotated status is read from the JSON key "status" as a boolean.
 */
data class AdItem(
    /**
     * 场景别名.
     */
    @SerializedName("scene_alias")
    val sceneAlias: String,

    /**
     * 场景名称.
     */
    @SerializedName("scene_name")
    val sceneName: String,

    /**
     * 状态.
     */
    val status: Boolean,

    /**
     *  广告类型.
     */
    @SerializedName("ad_type")
    val adType: Int,

    /**
     * 广告id.
     */
    @SerializedName("ad_code_id")
    val adCodeId: String,

    /**
     * 广告位名称.
     */
    @SerializedName("ad_space_name")
    val adSpaceName: String,

    ) : Serializable
