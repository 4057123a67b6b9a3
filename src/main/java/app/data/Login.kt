/*
 * Carries login request fields that Gson maps to JSON under each @SerializedName key.
 */
package app.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and read-only; Gson omits nulls by default.
 */
data class Login(
    @SerializedName("app_alias")
    val app_alias: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("app_pkg")
    val app_pkg: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("oaid")
    val oaid: String?
) : Serializable
