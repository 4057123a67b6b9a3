/*
 * Mutable order record whose fields all have defaults, so it can be built without arguments.
 */
package com.evlero.mcth.model

data class OrderModel(
    var id: Long = 0,
    var order_id: String = "",
    var time: String = "",
    var name: String = "",
    var original_price: String = "",
    var price: String = "",
    var image: String = "",
) {

}
