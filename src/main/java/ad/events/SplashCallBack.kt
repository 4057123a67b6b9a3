/*
 * Four screen-facing outcomes of a splash ad; onError's message is non-null, unlike AdCallBack's
 * errInfo.
 */
package ad.events

/**
 * What a splash ad tells its screen (SplashAdManager.showSplash): started, closed with the SDK's
 * close type, failed, or finished without an ad (ads off or scene disabled).
 */
interface SplashCallBack {
    fun onStart()
    fun onClose(closeType: Int)
    fun onError(message: String)
    fun onFinish()
}
