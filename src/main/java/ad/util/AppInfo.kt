/*
 * Reads app metadata: two string resources found by name at runtime, and the installed version
 * name with a fixed fallback.
 */
package ad.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

object AppInfo {
    @SuppressLint("DiscouragedApi")
    fun getAppName(context: Context): String {
        // The id is looked up by the name "app_name" in this package; if no such resource exists
        // the id is 0 and getString throws.
        return context.getString(
            context.resources.getIdentifier("app_name", "string", context.packageName)
        )
    }

    @SuppressLint("DiscouragedApi")
    fun getAliasName(context: Context): String {
        return context.getString(
            context.resources.getIdentifier("app_alias_name", "string", context.packageName)
        )
    }

    fun getVersionName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.0.0"
        }
    }
}
