/*
 * Sets up app-wide services at process start and watches the activity lifecycle to tell when the
 * whole app goes to the background and comes back. onCreate initializes the key-value store,
 * analytics and the map location SDK's privacy settings, writes a fresh event id, and then
 * registers itself for lifecycle callbacks. A started-activity counter plus the inForeground and
 * isLaunching flags detect a return from the background. On such a return, if the stored flags
 * allow it, the task is cleared and the splash screen is shown again.
 */
package com.evlero.mcth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsInitializer
import com.amap.api.location.AMapLocationClient
import com.evlero.mcth.page.MainActivity
import com.evlero.mcth.page.SplashActivity
import com.evlero.mcth.page.ui.UninstallDialogActivity
import ad.util.MmkvStore
import java.util.UUID

class MainApplication: Application(), Application.ActivityLifecycleCallbacks {

    // 标识应用是否处于前台
    private var inForeground = false
    // 当前已启动的Activity数量
    private var startedActivityCount = 0
    // 标识是否正在启动应用
    private var isLaunching = true

    final val logTag = "MainApplication"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 当MainActivity创建时，认为应用启动完成，进入前台状态
        if (activity is MainActivity) {
            isLaunching = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // 检查是否从后台回到前台（排除应用启动情况）
        if (startedActivityCount == 0 && !inForeground && !isLaunching) {
            // Trace: at launch the count is 0 but isLaunching is true, so nothing happens. After
            // MainActivity exists, leaving the app brings the count back to 0. The next start then
            // sees 0, inForeground false and isLaunching false, and lands here.
            inForeground = true

            val flag = MmkvStore.getBoolean("isShowAllAd")
            val isBlack = MmkvStore.getInt("isBlack")
            // The uninstall dialog activity is excluded, so returning to it does not replace it
            // with the splash screen. A nonzero isBlack or a false isShowAllAd also keeps the
            // current screen.
            if(activity::class.java != UninstallDialogActivity::class.java && isBlack==0 && flag){
                Log.d(logTag,"后台回到前台重新进app")
                returnToSplash()
            }

        }
        // The count is raised after the check, so the check sees the count from before this
        // activity started; 0 means no activity was visible.
        startedActivityCount++
    }
    // 跳转回闪屏页
    private fun returnToSplash() {
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK, and
        // FLAG_ACTIVITY_CLEAR_TASK removes the activities already in the task, so back does not
        // return to them.
        val intent = Intent(applicationContext, SplashActivity::class.java)
        // 添加标志确保新启动一个SplashActivity实例
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("backTo",true)
        startActivity(intent)
    }

    override fun onActivityStopped(activity: Activity) {
        // 检查是否进入后台
        if (--startedActivityCount == 0 && inForeground && !isLaunching) {
            // The prefix decrement updates the count before comparing, so this runs when the last
            // visible activity stops; it only logs and clears inForeground.
            inForeground = false
            Log.d(logTag,"后台")
        }
    }


    override fun onCreate() {
        super.onCreate()
        // The store is initialized first, because storeEventUuid and the lifecycle callbacks
        // use it.
        MmkvStore.init(baseContext)
        val analytics = AnalyticsInitializer()
        analytics.setup(baseContext)
        
        // 初始化高德地图SDK
        try {
            // 高德地图隐私合规接口
            Log.d("MainApplication", "开始初始化高德地图SDK")
            Log.d("MainApplication", "设置隐私政策同意状态")
            AMapLocationClient.updatePrivacyAgree(baseContext, true)
            Log.d("MainApplication", "设置隐私政策显示状态")
            AMapLocationClient.updatePrivacyShow(baseContext, true, true)
            
            // 读取manifest中的api key
            val app = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares no meta-data, and getApplicationInfo can
            // throw. Either failure is caught below and logged, and startup continues. The key is
            // only logged here.
            val apiKey = app.metaData.getString("com.amap.api.v2.apikey")
            Log.d("MainApplication", "获取到高德地图API Key: $apiKey")
            
            Log.d("MainApplication", "高德地图SDK初始化配置完成")
        } catch (e: Exception) {
            Log.e("MainApplication", "高德地图SDK初始化配置失败", e)
        }
        
        // Each process start replaces "log_event" with a new random id, so the value does not stay
        // the same across launches.
        storeEventUuid()
        // 使用ActivityLifecycleCallbacks监听Activity生命周期
        registerActivityLifecycleCallbacks(this)
    }

    private fun storeEventUuid() {
        // 生成随机UUID
        val uuid = UUID.randomUUID()
        val id = uuid.toString()
        MmkvStore.putString("log_event",id)
    }

}
