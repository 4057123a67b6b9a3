/*
 * Fetches app configuration from the server through ApiClient and, for ad and function settings,
 * caches the result in MmkvStore for other code to read. The three context-taking loaders gather
 * identity values such as app alias, channel, version or device ids from AppInfo and
 * DeviceInfoUtil, while fetchAppInfo takes its values from the caller. Every request subscribes on
 * the io scheduler and delivers its outcome on the Android main thread, so callbacks may touch UI.
 * A response counts as success only with code 200; other codes pass the server message to onError,
 * and stream failures pass the throwable's string.
 */
package app.ad

import android.content.Context
import android.text.TextUtils
import android.util.Log
import ad.util.AppInfo
import ad.util.DeviceInfoUtil
import ad.util.MmkvStore
import app.net.ApiClient
import com.evlero.common.model.AdData
import com.evlero.common.model.FuncData
import com.evlero.common.model.ResultBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 功能开关、广告配置等
 */
class AdConfigLoader {
    private val tag = "PreConfigFactory"

    /**
     * 获取广告配置项
     */
    fun loadAdConfig(context: Context,callback: ResultCallback) {
        Log.i(tag, "getAdConfig: init")
        val appName = AppInfo.getAliasName(context)
        val channelName = DeviceInfoUtil.getChannelName(context)
        // The cached OAID is used first; only when it is null or empty does the method fall back
        // to DeviceInfoUtil.getOaidSync, and that result is not written back here.
        var oaId = MmkvStore.getString("OAID")
        if (TextUtils.isEmpty(oaId)) {
            oaId = DeviceInfoUtil.getOaidSync(context)
        }
        val appVersion = AppInfo.getVersionName(context);
        // vpnValue is "1" when the stored isOpenVpn flag is true and "0" otherwise; of the
        // requests in this file, only the ad config request carries it.
        var vpnValue = "0";
        if (MmkvStore.getBoolean("isOpenVpn", false)) {
            vpnValue = "1"
        }
        var devicePolicy = "";
        // devicePolicy becomes "1" if either stored flag is true, e.g. isOpenPolicy false with
        // isBlackDevice true gives "1"; only both false gives "0". The same rule is repeated in
        // fetchAppInfo and loadFuncConfig.
        if (MmkvStore.getBoolean("isOpenPolicy", false) || MmkvStore.getBoolean("isBlackDevice", false)){
            devicePolicy = "1";
        }else{
            devicePolicy = "0";
        }
        Log.e("TAG=============", "getAdConfig------")
        ApiClient.getService().getAdConfig(appName, channelName, appVersion, oaId, "",vpnValue,devicePolicy)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: ResultBean<AdData> ->
                Log.e("TAG=============", "getAdConfig------$data")
                if (data != null && data.code == 200) {
                    val adData = data.data
                    // Each ad item is stored as an object under its own sceneAlias, so readers
                    // look up an ad slot by that alias rather than by list position.
                    adData.adList.forEach {
                        MmkvStore.putObject(it.sceneAlias, it)
                    }
                    // csjAppId is converted with toString before storing, so adAppId is always
                    // read back as a string.
                    MmkvStore.putString("adAppId",adData.appInfo.csjAppId.toString());
                    MmkvStore.putString("adAppName", adData.appInfo.appName);
                    MmkvStore.putObject("appInfo", adData.appInfo);
                    // isBlack is kept as an Int; AdEventReporter.reportAdEvent later reads this
                    // key for the is_black field of each event it sends.
                    MmkvStore.putInt("isBlack",adData.isBlack);
                    MmkvStore.putBoolean("isShowAllAd",adData.adAllStatus)
                    Log.d(tag, "data:" + data.data)
                    // onSuccess fires only after all the values above are written, so a caller may
                    // read them from MmkvStore inside the callback.
                    callback.onSuccess()
                }else{
                    val errorMsg = data.msg
                    Log.i(tag,"请求失败: $errorMsg")
                    callback.onError(errorMsg)
                }
            }, { throwable: Throwable? ->
                Log.e("TAG=============", "getAdConfig------$throwable")
                Log.d(tag, "data: $throwable")
                callback.onError(throwable.toString())
            })
    }

    /**
     * Unlike the other loaders, alias, channel and version come from the caller, no OAID is sent,
     * and the returned AppConfig is handed to onFinish without being cached.
     */
    fun fetchAppInfo(appAlias: String,channel: String,version: String,requestCallback: ConfigCallback) {
        Log.e(tag, "$appAlias---$channel---$version")
        var devicePolicy = "";
        if (MmkvStore.getBoolean("isOpenPolicy", false) || MmkvStore.getBoolean("isBlackDevice", false)){
            devicePolicy = "1";
        }else{
            devicePolicy = "0";
        }
        ApiClient.getService().getAppInfo(
            appAlias,
            channel,
            version,
            devicePolicy
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: ResultBean<AppConfig> ->
                if(data != null && data.code == 200) {
                    requestCallback.onFinish(data.data)
                }else{
                    val errorMsg = data.msg
                    Log.e(tag,"请求失败: $errorMsg")
                    requestCallback.onError(errorMsg)
                }
            }, { error: Throwable? ->
                Log.e(tag, "error: $error")
                requestCallback.onError(error.toString())
            })
    }

    /**
     * 获取功能项配置
     */
    fun loadFuncConfig(context: Context, callback: ResultCallback) {
        Log.i(tag, "getFuncConfig: init")
        val appName = AppInfo.getAliasName(context)
        val channelName = DeviceInfoUtil.getChannelName(context)
        var oaId = MmkvStore.getString("OAID")
        if (TextUtils.isEmpty(oaId)) {
            oaId = DeviceInfoUtil.getOaidSync(context)
        }
        val appVersion = AppInfo.getVersionName(context);
        var devicePolicy = "";
        if (MmkvStore.getBoolean("isOpenPolicy", false) || MmkvStore.getBoolean("isBlackDevice", false)){
            devicePolicy = "1";
        }else{
            devicePolicy = "0";
        }
        Log.e("TAG=============", "getFuncConfig------")
        // The request carries the same identity fields and devicePolicy as the ad config request,
        // but no VPN value.
        ApiClient.getService().getFuncConfig(appName, channelName, appVersion, oaId, "",devicePolicy)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: ResultBean<FuncData> ->
                Log.e("TAG=============", "getFuncConfig------$data")
                if (data != null && data.code == 200) {
                    val funcData = data.data
                    funcData.list.forEach {
                        // Each function switch is stored as a boolean under its sceneAlias, true
                        // only when status equals 1; a status of 0 or 2 both store false.
                        MmkvStore.putBoolean(it.sceneAlias, it.status == 1)
                    }
                    callback.onSuccess()
                }else{
                    val errorMsg = data.msg
                    Log.i(tag,"请求失败: $errorMsg")
                    callback.onError(errorMsg)
                }
            }, { throwable: Throwable? ->
                Log.e("TAG=============", "getFuncConfig------$throwable")
                Log.d(tag, "data: $throwable")
                callback.onError(throwable.toString())
            })
    }

    /**
     * Reports this device to the server with OAID and Android ID but no version or devicePolicy;
     * success only triggers onSuccess, and nothing is cached.
     */
    fun loadPreConfig(context: Context, callback: ResultCallback) {
        val appName = AppInfo.getAliasName(context)
        val channelName = DeviceInfoUtil.getChannelName(context)
        var oaId = MmkvStore.getString("OAID")
        if (TextUtils.isEmpty(oaId)) {
            oaId = DeviceInfoUtil.getOaidSync(context)
        }
        val androidId = DeviceInfoUtil.getAndroidId(context).toString()
        ApiClient.getService().reportDevice(appName, oaId, androidId, channelName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: ResultBean<*> ->
                if (data != null && data.code == 200) {
                    callback.onSuccess()
                }else{
                    val errorMsg = data.msg
                    Log.i(tag,"请求失败: $errorMsg")
                    callback.onError(errorMsg)
                }
            }, { throwable: Throwable? ->
                Log.d(tag, "data: $throwable")
                callback.onError(throwable.toString())
            })
    }
}
