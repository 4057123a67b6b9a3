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

/**
 * Sends ad start and ad event records built from app alias, channel, version and device
 * identifiers. Requests run on the io scheduler, and results are delivered on the main thread.
 */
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
       currentStatus:Int,
       callback: DeviceIdCallback
   ) {
       val appName = AppInfo.getAliasName(context)
       val channelName = DeviceInfoUtil.getChannelName(context)
       val oaId = DeviceInfoUtil.getOaidSync(context).toString()
       val androidId = DeviceInfoUtil.getAndroidId(context).toString()
       val deviceVersion = AppInfo.getVersionName(context);
       val logEvent = MmkvStore.getString("log_event")
        // The start record differs from reportAdEvent by carrying androidId and currentStatus, and
        // by deliverType 2 instead of 0.
        ApiClient.getService().reportStartEvent(
            StartEventLog(
                appAlias = appName,
                channelAlias = channelName,
                appVersion = deviceVersion,
                oaId = oaId,
                androidId = androidId,
                adType = adType,
                priceReport = ecpm,
                adnName = adnName,
                traceId = slotId,
                adId = mediaId,
                currentStatus = currentStatus,
                logEvent = logEvent,
                deliverType = 2
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: ResultBean<AppDevices> ->
                if(data != null && data.code == 200) {
                    // The returned deviceId is written to MmkvStore before onSuccess runs, so code
                    // reacting to the callback can already read it.
                    val deviceId = data.data.deviceId
                    MmkvStore.putString("deviceId",deviceId);
                    callback.onSuccess(deviceId)
                }else{
                    // Any code other than 200 goes to onError with the server message. Transport
                    // failures pass the throwable's string instead.
                    val errorMsg = data.msg
                    Log.i(tag,"请求失败: $errorMsg")
                    callback.onError(errorMsg)
                }
            }, { throwable ->
                Log.d(tag, "data: $throwable")
                callback.onError(throwable.toString())
            })
    }

    /**
     * Fire-and-forget: the caller gets no result. Because subscribe() has no onError consumer, a
     * failure goes to RxJava's global error handler.
     */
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
        val oaId = DeviceInfoUtil.getOaidSync(context).toString()
        val deviceVersion = AppInfo.getVersionName(context);
        // log_event is read on every call, so each request carries the value stored at that
        // moment.
        val logEvent = MmkvStore.getString("log_event")
        ApiClient.getService().reportEvent(
            EventLog(
                appAlias = appName, channelAlias = channelName, appVersion = deviceVersion, oaId = oaId,
                adType = adType, priceReport = ecpm, adnName = adnName, traceId = slotId,
                adId = mediaId, logEvent = logEvent, deliverType = 0
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    companion object {
        fun create() = AdEventReporter()
    }
}
