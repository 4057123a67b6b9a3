/*
 * Immutable value holding an Int image, a name and two price strings.
 */
package app.model

data class DataAllP(
        val imageRes :Int,
        val name : String ,
        val price : String ,
        val originalPrice : String
)
