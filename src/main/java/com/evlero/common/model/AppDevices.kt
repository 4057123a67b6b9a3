/*
 * Wraps the device identifier read from the JSON key device_id.
 */
package com.evlero.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppDevices(
    @SerializedName("device_id")
    val deviceId: String
) : Serializable
