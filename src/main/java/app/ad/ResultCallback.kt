/*
 * Outcome sink for payload-free requests: bare success, or message text.
 */
package app.ad

/**
 * Gets the end of a request that hands back no data: success, or the error message.
 */
interface ResultCallback {
    fun onSuccess()

    fun onError(msg: String)
}
