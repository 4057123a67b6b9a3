/*
 * Two-way result of the app/info request: the config or text.
 */
package app.ad

/**
 * Gets the app config answered by the backend, or the error message.
 */
interface ConfigCallback {
    fun onFinish(config: AppConfig)

    fun onError(msg: String)
}
