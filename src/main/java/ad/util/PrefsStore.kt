/*
 * Private SharedPreferences file accessed as string key-value pairs.
 */
package ad.util

import android.content.Context
import android.content.SharedPreferences

/**
 * String values in the SharedPreferences file of the given name.
 */
class PrefsStore(context: Context, name: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getValue(key: String, defaultValue: String): String? {
        return prefs.getString(key, defaultValue)
    }

    fun putValue(key: String, value: String) {
        // apply writes to disk later but updates memory now, so an immediate getValue sees the new
        // value.
        prefs.edit().putString(key, value).apply()
    }
}
