/*
 * onClose pairs the scene alias with the close type; onError's text may be null.
 */
package ad.events

/** What SplashMedShow tells its manager about one splash ad: shown, closed (scene, close type), failed. */
interface AdCallBack {
    fun onStart()
    fun onClose(sceneAlias: String, closeType: Int)
    fun onError(errInfo: String?)
}
