/*
 * Ad SDK start outcome sink; the error message may be null.
 */
package app.ads

/** The ad SDK's start result, as AdSdkHolder hands it on. */
interface InitCallback {
    fun onSuccess()
    fun onError(msg: String?)
}
