/*
 * Sends ad-related events to the server through ApiClient on the io scheduler. fetchDeviceId posts
 * a start event, stores the returned deviceId in MmkvStore and passes it to the callback on the
 * main thread, with failures going to onError. reportAdEvent posts an event log and ignores the
 * response. Both attach the stored log_event string as event_uuid and an OAID fetched on each
 * call.
 */
package app.ad

import android.content.Context
import android.util.Log
import ad.util.AppInfo
import ad.util.DeviceInfoUtil
import ad.util.MmkvStore
import app.data.EventLog
import app.data.StartEventLog
import app.net.ApiClient
import com.evlero.common.model.AppDevices
import com.evlero.common.model.ResultBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdEventReporter {
    val tag = "AdEvent"
    /**
     * 获取device
     */
   fun fetchDeviceId(
       context: Context,
       adType: String,
       adnName: String,
       ecpm:String,
       slotId : String,
       mediaId : String,
       isBlack:Int,
       callback: DeviceIdCallback
   ) {
       val appName = AppInfo.getAliasName(context)
       val channelName = DeviceInfoUtil.getChannelName(context)
       // The OAID is always taken from getOaidSync here, without first checking the value cached
       // in MmkvStore as AdConfigLoader does.
       val oaId = DeviceInfoUtil.getOaidSync(context)
       val androidId = DeviceInfoUtil.getAndroidId(context).toString()
       val appVersion = AppInfo.getVersionName(context);
       val logEvent = MmkvStore.getString("log_event")
        // The start record differs from reportAdEvent by carrying androidId and api_version 2, and
        // by taking is_black from the isBlack argument instead of the stored "isBlack".
        ApiClient.getService().reportStartEvent(
            StartEventLog(
                app_alias = appName,
                channel = channelName,
                version = appVersion,
                oaid = oaId,
                androidId = androidId,
                ad_type = adType,
                ecpm = ecpm,
                adn_name = adnName,
                slot_id = slotId,
                media_id = mediaId,
                is_black = isBlack,
                event_uuid = logEvent,
                api_version = 2
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: ResultBean<AppDevices> ->
                if(data != null && data.code == 200) {
                    val deviceId = data.data.deviceId
                    // deviceId is written to MmkvStore before onSuccess, so the callback and later
                    // readers see the same value.
                    MmkvStore.putString("deviceId",deviceId);
                    callback.onSuccess(deviceId)
                }else{
                    val errorMsg = data.msg
                    Log.i(tag,"请求失败: $errorMsg")
                    callback.onError(errorMsg)
                }
            }, { throwable ->
                Log.d(tag, "data: $throwable")
                callback.onError(throwable.toString())
            })
    }

    fun reportAdEvent(
        context: Context,
        adType: String,
        adnName: String,
        ecpm: String,
        slotId: String,
        mediaId: String
    ) {
        val appName = AppInfo.getAliasName(context)
        val channelName = DeviceInfoUtil.getChannelName(context)
        val oaId = DeviceInfoUtil.getOaidSync(context)
        val appVersion = AppInfo.getVersionName(context);
        val logEvent = MmkvStore.getString("log_event")
        // is_black comes from the isBlack value stored by AdConfigLoader.loadAdConfig, and
        // subscribe() is called with no consumers, so the caller gets no success or failure signal
        // from this request.
        ApiClient.getService().reportEvent(
            EventLog(
                app_alias = appName, channel = channelName, version = appVersion, oaid = oaId,
                ad_type = adType, ecpm = ecpm, adn_name = adnName, slot_id = slotId,
                media_id = mediaId, is_black = MmkvStore.getInt("isBlack"), event_uuid = logEvent
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    companion object {
        /**
         * create builds a fresh instance on each call; instances hold no state beyond tag, so
         * sharing or recreating them behaves the same.
         */
        fun create() = AdEventReporter()
    }
}
