/*
 * Immutable text entry whose checked flag defaults to false when omitted.
 */
package app.model

data class ListItem(
    val itemText: String,
    val checked: Boolean = false
)
