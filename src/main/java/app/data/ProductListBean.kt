/*
 * Gson model of product/list data: the products array as ProductBean rows.
 */
package app.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductListBean(
    @SerializedName("products")
    val products: List<ProductBean> = emptyList()
) : Serializable
