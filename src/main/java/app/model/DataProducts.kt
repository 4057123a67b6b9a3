/*
 * Immutable value pairing Int imgpht with strings tvName, tvNext, tvPri and tvRes.
 */
package app.model

data class  DataProducts (
    val imgpht : Int,
    val tvName : String,
    val tvNext : String,
    val tvPri  : String,
    val tvRes  : String
)
