/*
 * Describes one feature entry read from the JSON keys scene_alias, scene_name and scene_uuid.
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike in AdItem, status here is an Int, read from the unannotated key "status".
 */
data class FuncItem(
    /**
     * 功能别名.
     */
    @SerializedName("scene_alias")
    val sceneAlias: String,

    /**
     * 功能名称.
     */
    @SerializedName("scene_name")
    val sceneName: String,

    /**
     * 功能标识.
     */
    @SerializedName("scene_uuid")
    val sceneUuid: String,

    /**
     * 功能状态.
     */
    val status: Int

) : Serializable
