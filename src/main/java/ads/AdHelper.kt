/*
 * Each call builds a fresh AdInterstitialManager for the scene with an empty ShowCallBack, and
 * leaves the checks and the display to showIfEnabled.
 */
package ads

import ad.events.ShowCallBack
import ad.interstitial.AdInterstitialManager
import androidx.appcompat.app.AppCompatActivity

/**
 * The screens' one ad helper: shows the interstitial configured for a scene, when the config enables
 * that scene and all ads ("isShowAllAd").
 */
object AdHelper {
    fun showInterstitial(activity: AppCompatActivity, sceneAlias: String) {
        AdInterstitialManager(activity, sceneAlias, object : ShowCallBack {}).showIfEnabled()
    }
}
