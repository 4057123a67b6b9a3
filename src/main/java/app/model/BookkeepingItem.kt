/*
 * Immutable bookkeeping entry whose timestamp defaults to creation time in epoch milliseconds.
 */
package app.model

data class BookkeepingItem(
    val money: String,
    val description: String,
    val category: String = "",
    val categoryImageId: Int = 0,
    val timestamp: Long = System.currentTimeMillis()
)
