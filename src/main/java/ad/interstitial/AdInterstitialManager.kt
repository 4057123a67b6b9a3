/*
 * Shows an interstitial ad for one scene only when allowed by stored settings. The constructor
 * loads the scene's AdItem from MmkvStore by sceneAlias. showIfEnabled then requires that item to
 * exist, the global isShowAllAd flag to be true and the item's status to be true before
 * showInterstitial builds, registers and starts a MedInterstitialShow for the item's ad code.
 */
package ad.interstitial

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import adevents.AdCallback
import ad.events.ShowCallBack
import ad.util.MmkvStore
import com.evlero.common.ad.mergead.MedInterstitialShow
import com.evlero.common.model.AdItem

class AdInterstitialManager(
    private val activity: AppCompatActivity,
    private val sceneAlias: String, private val showCallBack: ShowCallBack
) {
    private val TAG = "AdManager"
    private var adItem: AdItem? = null
    /**
     * Read once at construction, so later changes to the stored flag don't reach this instance.
     */
    private var showAllAds = MmkvStore.getBoolean("isShowAllAd", false)

    init {
        Log.d(TAG, "sceneAlias:$sceneAlias")
        adItem = MmkvStore.getObject(sceneAlias, AdItem::class.java)
        Log.d(TAG,"adConfig:$adItem")
        if (adItem==null){
            Log.e(TAG, "sceneAlias 未赋值" )
        }
    }

    fun showInterstitial(adCodeId:String){
        var showIns = MedInterstitialShow(adCodeId)
        showIns.register(activity)
        showIns.init(activity,sceneAlias, object :AdCallback{
        })
    }

    fun showIfEnabled(){
        adItem?.let {
            val status = it.status
            val adCodeId = it.adCodeId
            if (!showAllAds) return
            if (status) {
                showInterstitial(adCodeId)
            }
        }
    }


}
