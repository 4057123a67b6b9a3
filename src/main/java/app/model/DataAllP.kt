package app.model

/**
 * As a data class, equality and copy cover all four fields.
 */
data class DataAllP(
        val imgphts :Int,
        val tvnames : String ,
        val tvprice : String ,
        val tvress : String
)
