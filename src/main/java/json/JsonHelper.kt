/*
 * One Gson instance, created with the object, serves every call, so both directions use Gson's
 * default settings.
 */
package json

import com.google.gson.Gson

/**
 * JSON text to and from objects, through Gson.
 */
object JsonHelper {

    private val gson = Gson()

    /**
     * A null object gives the JSON text null.
     */
    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }

    /**
     * A null or empty text gives null; malformed JSON makes Gson throw JsonSyntaxException.
     */
    fun <T> fromJson(json: String?, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }
}
