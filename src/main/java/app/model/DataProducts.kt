package app.model

/**
 * As a data class, equality compares all five fields, including both text values.
 */
data class  DataProducts (
    val imgpht : Int,
    val tvname : String,
    val tvnext : String,
    val tvpri  : String,
    val tvres  : String
)
