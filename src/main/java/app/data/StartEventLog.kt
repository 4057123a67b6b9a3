package app.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property androidId is written under the "android_id" key. It is nullable, and Gson omits it when
 * null. With no serialVersionUID, adding or changing fields changes the computed one and breaks
 * Java deserialization of older instances.
 */
data class StartEventLog(
    @SerializedName("app_alias")
    var app_alias: String,
    @SerializedName("channel")
    var channel: String,
    @SerializedName("version")
    var version: String,
    @SerializedName("oaid")
    val oaid: String,
    @SerializedName("android_id")
    val androidId: String?,
    @SerializedName("ad_type")
    val ad_type: String,
    @SerializedName("ecpm")
    val ecpm: String,
    @SerializedName("adn_name")
    val adn_name: String,
    @SerializedName("slot_id")
    val slot_id: String,
    @SerializedName("media_id")
    val media_id: String,
    @SerializedName("is_black")
    val is_black: Int,
    @SerializedName("event_uuid")
    val event_uuid: String,
    @SerializedName("api_version")
    val api_version: Int
) : Serializable
