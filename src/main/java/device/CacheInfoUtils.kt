/*
 * All three operations share cacheDirs, which drops a null context and an absent external cache
 * folder, so they always act on the same set of folders.
 */
package device

import android.content.Context
import android.text.format.Formatter
import java.io.File

/**
 * The app's cache: the internal and external cache folders. Their size as text, whether they hold
 * anything, and clearing them.
 */
object CacheInfoUtils {

    /**
     * A null context gives an empty string. Otherwise, file sizes are summed through all
     * subfolders and formatted, so 1,536 bytes reads as about 1.5 kB.
     */
    fun getCacheSize(context: Context?): String =
        if (context == null) "" else Formatter.formatFileSize(context, cacheDirs(context).sumOf { sizeOf(it) })

    fun hasCache(context: Context?): Boolean = cacheDirs(context).any { dir -> !dir.list().isNullOrEmpty() }

    fun clearCache(context: Context?) {
        // Only the contents are deleted; the cache folders themselves stay. A null listFiles
        // result is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context?): List<File> = listOfNotNull(context?.cacheDir, context?.externalCacheDir)

    private fun sizeOf(dir: File): Long = dir.walk().filter { it.isFile }.sumOf { it.length() }
}
