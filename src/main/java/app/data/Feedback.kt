/*
 * Carries a feedback submission that Gson maps to JSON under each @SerializedName key.
 */
package app.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only app_alias and channel can be reassigned.
 */
data class Feedback(
    @SerializedName("app_alias")
    var app_alias: String,
    @SerializedName("channel")
    var channel: String,
    @SerializedName("oaid")
    val oaid: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("content")
    val content: String
) : Serializable
