package app.model

/**
 * Fields are read-only, so changing isChecked means creating a copy.
 */
data class ListItem(
    val etitem: String,
    val isChecked: Boolean = false
)
