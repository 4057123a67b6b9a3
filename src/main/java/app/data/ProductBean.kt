/*
 * Holds product fields Gson maps to JSON keys.
 */
package app.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, pay_type being 1 and the rest empty.
 */
data class ProductBean(
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("product_desc")
    val product_desc: String = "",
    @SerializedName("product_class")
    val productClass: String = "",
    @SerializedName("product_subject")
    val productSubject: String = "",
    @SerializedName("pay_type")
    val pay_type: Int = 1,
) : Serializable
