/*
 * Sets up the analytics SDK in two stages. setup pre-initializes it with the channel and the app
 * key from resources. Full initialization runs only when the stored privacy flag equals "1".
 * initSdk can also be called later to finish setup with the same channel.
 */
package app.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.evlero.mcth.R
import ad.util.DeviceInfoUtil
import ad.util.PrefsStore

class AnalyticsInitializer {

    /**
     * Assigned in setup; reading it before setup throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferencesHelper: PrefsStore

    fun setup(context: Context) {
        // 开启日志
        UMConfigure.setLogEnabled(true)
        sharedPreferencesHelper = PrefsStore(context, "")
        context.let { ctx ->
            // 获取渠道名称
            val channel = DeviceInfoUtil.getChannelName(ctx)
            val umengAppId = ctx.resources.getString(R.string.umeng_app_key)

            // 1. 预初始化
            UMConfigure.preInit(ctx, umengAppId, channel)

            // 2. 仅在用户已同意隐私政策时完成初始化
            val isAgree = sharedPreferencesHelper.getValue("PrivacyPolicyAccepted", "") == "1"
            if (isAgree) {
                initSdk(ctx, channel)
            }

        }
    }

    fun initSdk(context: Context, channel: String) {
        context.also { ctx ->
            val umengAppId = ctx.resources.getString(R.string.umeng_app_key)
            // 2. 初始化
            UMConfigure.init(ctx, umengAppId, channel, UMConfigure.DEVICE_TYPE_PHONE, "")

            // 3. 页面统计模式：自动采集
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

            UMConfigure.setProcessEvent(true)
            // Reports consent as granted to the SDK, so initSdk should only be reached after the
            // user agrees.
            UMConfigure.submitPolicyGrantResult(ctx, true)
        }
    }
}
