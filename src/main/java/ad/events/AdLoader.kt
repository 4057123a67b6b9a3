package ad.events

import android.content.Context
import app.ad.AdEventReporter
import app.ad.DeviceIdCallback
import app.ad.LoadResultCallback

class AdLoader(private val ctx: Context) {

    /**
     * Reports the event (a start event); the callback receives AdEventReporter.fetchDeviceId's
     * result, forwarded unchanged.
     */
    fun fetchDeviceId(adType: String, adnName: String, ecpm: String, slotId: String, mediaId: String, isBlack: Int, callback: LoadResultCallback) {
        AdEventReporter.create().fetchDeviceId(ctx, adType, adnName, ecpm, slotId, mediaId, isBlack, AdLoadCallback(callback))
    }

    /**
     * The SDK gives null for a shown ad's network name, price or slot id it can't tell; each is then
     * reported empty.
     */
    fun reportEvent(adType: String, adnName: String?, ecpm: String?, slotId: String?, mediaId: String) {
        AdEventReporter.create().reportAdEvent(ctx, adType, adnName.orEmpty(), ecpm.orEmpty(), slotId.orEmpty(), mediaId)
    }

    /**
     * Adapts DeviceIdCallback to LoadResultCallback without changing success data or errors.
     */
    private class AdLoadCallback(private val callback: LoadResultCallback) : DeviceIdCallback {
        override fun onSuccess(data: String) {
            callback.onSuccess(data)
        }

        override fun onError(error: String?) {
            callback.onError(error)
        }
    }

}
