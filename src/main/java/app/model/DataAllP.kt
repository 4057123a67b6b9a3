package app.model

/**
 * As a data class, equality and copy cover all four fields.
 */
data class DataAllP(
        val imgphts :Int,
        val tvNames : String ,
        val tvPrice : String ,
        val tvRess : String
)
