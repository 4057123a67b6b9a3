/*
 * Posted runnables run later on the main looper, in posting order.
 */
package helper

import android.os.Handler
import android.os.Looper

/**
 * Runs code on the main thread.
 */
object ThreadHelper {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }
}
