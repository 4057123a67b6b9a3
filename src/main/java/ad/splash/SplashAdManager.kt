/*
 * Decides whether a splash ad runs for a scene and drives it into a given container. showSplash
 * reads the global isShowAllAd flag and the scene's AdItem from MmkvStore. It calls onFinish on
 * the caller's callback when there is no item, the flag is off or the item's status is false.
 * Otherwise it calls loadAndShow, which relays the ad's start, error and close events to that
 * callback.
 */
package ad.splash

import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ad.events.AdCallBack
import ad.events.SplashCallBack
import ad.util.MmkvStore
import com.evlero.common.ad.splash.SplashMedShow
import com.evlero.common.model.AdItem

class SplashAdManager(
    private val activity: AppCompatActivity
) {
    private val TAG = "SplashManager"
    private lateinit var adShowCallBack:SplashCallBack
    private lateinit var frameLayout: FrameLayout
    private var splashShow: SplashMedShow? = null
    private var showAllAds = false

    fun showSplash(fLayout: FrameLayout, sceneAlias: String, callBack: SplashCallBack) {
        // Re-read on every call, so a changed setting applies to the next splash.
        showAllAds = MmkvStore.getBoolean("isShowAllAd", false)
        Log.d(TAG, "sceneAlias:$sceneAlias")
        val adItem = MmkvStore.getObject(sceneAlias, AdItem::class.java)
        // Both lateinit fields must be set before loadAndShow runs, because its callbacks read
        // them; calling loadAndShow directly first would throw
        // UninitializedPropertyAccessException.
        adShowCallBack = callBack
        frameLayout = fLayout
        if (adItem != null) {
            val status = adItem.status
            val adCodeId = adItem.adCodeId
            if (showAllAds) {
                if (status) {
                    loadAndShow(adCodeId, sceneAlias)
                } else {
                    adShowCallBack.onFinish()
                }
            } else {
                adShowCallBack.onFinish() // 不允许看广告直接跳转
            }
        } else {
            Log.e(TAG, "sceneAlias 未赋值")
            adShowCallBack.onFinish()
        }
    }

    fun loadAndShow(adCodeId: String, sceneAlias: String) {
        Log.d(TAG, "into_first")
        splashShow = SplashMedShow(adCodeId)
        // The splash object observes the activity lifecycle, so it receives the activity's
        // lifecycle events while it is shown.
        activity.lifecycle.addObserver(splashShow!!)
        splashShow!!.startSplash(activity, activity, frameLayout, sceneAlias, object : AdCallBack {
            override fun onClose(sceneAlias: String, closeType: Int) {
                Log.d(TAG, "first_finish")
                adShowCallBack.onClose(closeType)
                // The container is cleared only after onClose has been delivered.
                frameLayout.removeAllViews()
            }

            override fun onError(errInfo: String?) {
                // A null errInfo becomes the string "null" here, not an empty string.
                adShowCallBack.onError(errInfo.toString())
            }

            override fun onStart() {
                adShowCallBack.onStart()
                Log.d(TAG, "start_first")
            }
        })
    }


}
