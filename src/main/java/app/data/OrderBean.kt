/*
 * Holds order fields Gson maps from JSON.
 */
package app.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to empty strings.
 */
data class OrderBean(
    @SerializedName("order_str")
    val orderStr: String = "",
    @SerializedName("order_id")
    val orderId: String = ""
) : Serializable
