/*
 * Resolves the string through the context on each call; nothing is cached.
 */
package help

import android.content.Context
import com.evlero.mcth.R

/**
 * Address of the help page: a setting in res/values/strings_policy.xml.
 */
class HelpUrl(private val context: Context) {

    fun url(): String {
        return context.getString(R.string.help_url)
    }
}
