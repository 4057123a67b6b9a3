/*
 * Runs the launch screen: it shows a consent dialog until a stored privacy flag is set, then
 * stores an advertising identifier, runs device checks and starts a countdown held in
 * SplashViewModel whose values fill the progress bar. Ad settings read from MmkvStore and a
 * status-check result decide whether up to two splash ads are shown in the top and bottom frames
 * through SplashAdManager, and the ad callbacks cancel, restart or end the countdown. Ad and
 * countdown paths converge on finishCountdown or the countdown-finished observer, both of which
 * reach startMainActivity. onCreate must run first, because it assigns the stores, binding and ad
 * manager that every later step reads.
 */
package com.evlero.mcth.page

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.evlero.common.model.AdItem
import com.evlero.mcth.R
import com.evlero.mcth.databinding.ActivitySplashBinding
import com.evlero.mcth.databinding.UiActivityPrivacyPolicyDialogBinding
import com.evlero.mcth.model.SplashViewModel
import com.evlero.mcth.page.ui.DeviceFragment
import com.evlero.mcth.page.ui.WebBrowerActivity
import status.AdStatusChecker
import status.StatusCallback
import ad.splash.SplashAdManager
import ad.events.AdLoader
import ad.events.SplashCallBack
import app.ad.DeviceIdCallback
import app.analytics.AnalyticsInitializer
import ad.util.DeviceInfoUtil
import ad.util.DeviceSecurityGuard
import ad.util.MmkvStore
import ad.util.PrefsStore
import ad.util.ToastUtils2
import device.NetworkUtils
import policy.PolicyUrlProvider

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    /**
     * Guards startMainActivity, so the finish observer and finishCountdown firing close together
     * still launch MainActivity at most once.
     */
    private var mainStarted = false     // 是否已启动过主界面
    /**
     * Read from the intent in onCreate. When true, setupCountdown skips the status check and the
     * start-event report and goes straight to the ad decision.
     */
    private var backTo = false          // Intent 参数 backTo，否则按冷启动处理
    /**
     * Refreshed by loadAdConfig. The first ad is attempted only when this is true and at least one
     * of the two flags below is true.
     */
    private var showAllAd = false       // 配置：是否显示开屏广告（默认 false）
    private var firstAdEnabled = false  // 配置：第一个开屏广告是否开启（默认 false）
    private var secondAdEnabled = false // 配置：第二个开屏广告是否开启（默认 false）
    /**
     * Set only by the first ad's onStart; the countdown observer needs it before it will trigger
     * the second ad.
     */
    private var adStarted = false       // 第一个开屏广告已开始展示
    /**
     * Read from the "isBlack" key only inside checkStartStatus and passed to fetchDeviceId, so it
     * stays 0 on the backTo path.
     */
    private var blackMode = 0
    private var tag = "SplashActivity"

    private var channel = ""

    private lateinit var splashManager: SplashAdManager

    /**
     * Assigned only in setupCountdown, yet the ad callbacks and finishCountdown call it, so those
     * calls rely on setupCountdown having already run.
     */
    private lateinit var splashViewModel: SplashViewModel

    /**
     * dialog and dialogBinding are assigned only in showPrivacyDialog.
     */
    private lateinit var dialog: AlertDialog
    private lateinit var binding: ActivitySplashBinding
    private lateinit var dialogBinding: UiActivityPrivacyPolicyDialogBinding
    private lateinit var sharedPreferencesHelper: PrefsStore

    private lateinit var progressBar: ProgressBar

    // 隐私协议是否已同意
    private fun isPrivacyAccepted(): Boolean {
        // Consent is stored as the string "1"; any other stored value, including the default,
        // counts as not accepted.
        val value = sharedPreferencesHelper.getValue("PrivacyPolicyAccepted", "")
        return value == "1"
    }

    /**
     * 全屏显示：延伸到刘海区域，隐藏状态栏和导航栏
     */
    private fun setupWindow() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, and the cutout mode
        // is set only on API 28 and later, where the field exists.
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            attributes = attributes.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun checkStartStatus() {
        // Result codes: 1 may show the first ad, 2 always goes straight to finishCountdown, and 3
        // shows a toast and finishes. Any other code does nothing here, which leaves the countdown
        // and its finish observer to decide.
        AdStatusChecker().check(applicationContext, object : StatusCallback {
            override fun onStatus(resultCode: Int) {
                // 读取广告配置
                loadAdConfig()
                blackMode = MmkvStore.getInt("isBlack", 0)
                Log.d(tag, "isShowAllAd:" + showAllAd)
                Log.d(tag, "isShowFirstAd:" + firstAdEnabled)
                Log.d(tag, "isShowSecondAd:" + secondAdEnabled)

                // 上报启动事件
                reportStartEvent()
                when (resultCode) {
                    1, 2 -> {
                        Log.d(tag, "$resultCode")
                        // Example: with code 1, showAllAd true, firstAdEnabled false and
                        // secondAdEnabled true, the "first" ad is still requested.
                        if(resultCode == 1 && showAllAd && (firstAdEnabled  || secondAdEnabled)){
                            showSplashAd("first")       // 显示第一个开屏
                        }else{
                            finishCountdown()           // 直接结束
                        }
                    }
                    3 -> {  // 提示后直接退出
                        Log.d(tag, "")
                        ToastUtils2.show(baseContext, "")
                        finish()
                    }
                }
            }
        })
    }

    // 设置倒计时监听
    private fun setupCountdown() {
        progressBar.max = 100
        splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        splashViewModel.getCountdownTime().observe(this) { time ->
            Log.d(tag, "time:" + time)
            // The bar fills as the time drops; an emitted time of 90 gives a progress of 10.
            progressBar.progress = 100 - time   // 反向填充进度条
            // 第一个广告已开始时，在 90 处加载第二个开屏
            if (adStarted && time == 90 ) {
                showSecondAd()
            }
        }
        Log.d(tag,"backTo:" + backTo)
        // 读取广告配置
        loadAdConfig()

        if(backTo){
            Log.d(tag,"backTo:" + backTo)
            if(showAllAd && (firstAdEnabled  || secondAdEnabled)){
                showSplashAd("first")       // 显示第一个开屏
            }else{
                finishCountdown()           // 直接结束
            }
        }else{
            // 状态检查及设备参数初始化
            checkStartStatus()
        }

        // 倒计时结束且隐私协议已同意时进入主界面
        splashViewModel.isCountdownFinished().observe(this) { finished ->
            if (finished == true && isPrivacyAccepted()) {
                startMainActivity()
            }
        }
        // 启动倒计时
        splashViewModel.startCountdown()
    }

    // 先获取 OAID，再启动安全检查和倒计时
    private fun fetchOaid() {
        // The OAID is stored first. In lifecycleScope, setupCountdown runs only after startChecks
        // returns, and the coroutine is cancelled if the activity is destroyed.
        DeviceInfoUtil.fetchOaid(this,object : DeviceInfoUtil.OaidCallback{
            override fun onGetOaid(oaid: String) {
                MmkvStore.putString("OAID",oaid)

                lifecycleScope.launch {
                    DeviceSecurityGuard(this@SplashActivity).startChecks()
                    setupCountdown()
                }
            }
        })
    }

    // 设置隐私协议文字及可点击链接
    private fun setupPolicyText() {
        val agreementText = SpannableStringBuilder(getText(R.string.privacy_policy_content))

        // Only Annotation spans whose value is "privacy_policy" or "user_agreement" get a
        // PolicySpan over the same range; spans with other values are left untouched.
        agreementText.getSpans(0, agreementText.length, Annotation::class.java)
            .forEach { span ->
                when (span.value) {
                    "privacy_policy", "user_agreement" -> {
                        val start = agreementText.getSpanStart(span)
                        val end = agreementText.getSpanEnd(span)
                        agreementText.setSpan(
                            PolicySpan(span, this),
                            start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

        dialogBinding.titleText.text = agreementText
        // Without LinkMovementMethod, touches would not reach the ClickableSpan and the links
        // would not respond.
        dialogBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 读取开屏广告配置
     */
    private fun loadAdConfig(){
        showAllAd = MmkvStore.getBoolean("isShowAllAd");
        val splashFirstAd = MmkvStore.getObject("splashFirst", AdItem::class.java)
        val splashSecondAd = MmkvStore.getObject("splashSecond", AdItem::class.java)
        Log.d(tag,"splashFirstAd" + splashFirstAd)
        Log.d(tag,"splashSecondAd" + splashSecondAd)
        // The flags are assigned only when the stored object exists, so a missing entry leaves the
        // previous value, which is false at first.
        splashFirstAd?.let {
            firstAdEnabled = it.status
        }
        splashSecondAd?.let {
            secondAdEnabled = it.status
        }
    }

    // 打开主界面（只打开一次）
    private fun startMainActivity() {
        // The splash activity itself is not finished here.
        if (!mainStarted) {
            startActivity(Intent(this, MainActivity::class.java))
            mainStarted = true
        }
    }

    /**
     * 透明状态栏，内容延伸到系统栏下方
     */
    private fun setupEdgeToEdge(){
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The VPN state is recorded on every creation, before any other setup.
        saveVpnState()

        backTo = intent.getBooleanExtra("backTo", false)

        // 1. 初始化 PrefsStore
        sharedPreferencesHelper = PrefsStore(this, "")

        // 2. 初始化 ViewBinding
        binding = ActivitySplashBinding.inflate(layoutInflater)

        channel = DeviceInfoUtil.getChannelName(this)
        // 3. 设置 EdgeToEdge
        setupEdgeToEdge()
        setupWindow()
        setContentView(binding.root)

        progressBar = binding.progressBar
        splashManager = SplashAdManager(this)

        // 4. 未同意隐私协议时显示弹窗
        if (!isPrivacyAccepted()) {
            showPrivacyDialog()
        } else {
            fetchOaid()
        }

        // 5. 显示首页 fragment
        showDeviceFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Consent missing is the only case in which showPrivacyDialog has assigned dialog and it
        // may still be showing; checking it first avoids touching an unassigned dialog.
        if (!isPrivacyAccepted()){
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up config changes when the user returns, for example from WebBrowerActivity.
        loadAdConfig()
    }

    // 协议文字中的可点击链接
    private class PolicySpan(
        private val annotation: Annotation,
        private val activity: SplashActivity
    ) : ClickableSpan() {
        /**
         * Sends the annotation value that setupPolicyText matched to openPolicyPage on the owning
         * activity.
         */
        override fun onClick(widget: View) {
            when (annotation.value) {
                "privacy_policy" ->{
                    Log.e(activity.tag,"打开隐私政策")
                    activity.openPolicyPage("privacy_policy")
                }
                "user_agreement" ->{
                    Log.e(activity.tag,"打开服务协议")
                    activity.openPolicyPage("user_agreement")
                }
            }
        }

        /**
         * Replaces the default link styling with the policy_link colour and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(activity.application, R.color.policy_link)
            ds.isUnderlineText = false
        }
    }

    /**
     * 已同意隐私协议
     */
    private fun acceptPolicy() {
        // Copies into the companion flag whether openPolicyPage ran before consent was given.
        isOpenPolicy = MmkvStore.getBoolean("isOpenPolicy", false)

        sharedPreferencesHelper.putValue("PrivacyPolicyAccepted", "1")

        val channelName = DeviceInfoUtil.getChannelName(this)
        val initializer = AnalyticsInitializer()
        initializer.initSdk(this, channelName)

        // Consent is stored and analytics initialised before fetchOaid, which then starts the
        // countdown.
        fetchOaid()
    }


    /**
     * 打开隐私政策或用户协议
     */
    fun openPolicyPage(type: String) {
        // Records that a policy page was opened; acceptPolicy later reads this flag.
        MmkvStore.putBoolean("isOpenPolicy",true)
        val urlProvider = PolicyUrlProvider(this)
        val url = when (type) {
            "privacy_policy" -> urlProvider.getPrivacyPolicyUrl()
            "user_agreement" -> urlProvider.getUserAgreementUrl()
            else -> ""
        }

        val intent = Intent(this, WebBrowerActivity::class.java).apply {
            putExtra("url", url)
        }

        startActivity(intent)
    }

    /**
     * 显示开屏广告
     * @param type 第几个开屏广告（"first" 或 "second"）
     */
    private fun showSplashAd(type: String) {
        // type selects the container, the stored ad key and the callback; any other value returns
        // before anything is shown.
        val adContainer = when(type){
            "first"  -> binding.topFrame
            "second" -> binding.bottomFrame
            else -> return
        }
        val adKey = when(type){
            "first"  -> "splashFirst"
            "second" -> "splashSecond"
            else -> return
        }
        val callback = when (type) {
            "first" -> object : SplashCallBack {
                override fun onStart() {
                    Log.d(tag,"Adstart")
                    // 标记已开始并取消倒计时
                    adStarted = true
                    // Stops the countdown so it cannot open MainActivity while the ad is on
                    // screen.
                    splashViewModel.cancelCountdown()
                }
                override fun onError(errorMsg: String) {
                    Log.d(tag,"showAdError:" + errorMsg)
                    // Falls back to the second ad only when the "isShowSplashSecondAd" flag is
                    // set.
                    if(MmkvStore.getBoolean("isShowSplashSecondAd")){
                        showSecondAd()
                    }else{
                        finishCountdown()
                    }
                }
                override fun onClose(reason: Int) {
                    Log.d(tag,"clostType:" +reason)
                    // Reads the stored second-ad item directly rather than secondAdEnabled. The
                    // restarted countdown, with adStarted already true, lets an emission of 90
                    // show the second ad.
                    val second = MmkvStore.getObject("splashSecond", AdItem::class.java)
                    if(second != null && second.status){
                        // 第二个开屏已开启时，重新开始计时
                        splashViewModel.restartCountdown()
                    }else{
                        finishCountdown()
                    }
                }
                override fun onFinish() {
                    Log.d(tag,"showAdsuccess")
                }
            }
            "second" -> object : SplashCallBack {
                // Stops the restarted countdown; this ad's onClose then opens MainActivity.
                override fun onStart() {
                    Log.d(tag,"seAdstart")
                    // 取消重新开始的倒计时，由广告关闭进入主界面
                    splashViewModel.cancelCountdown()
                }
                // Only logs. A restarted countdown that is still running can still reach its
                // finish observer.
                override fun onError(errorMsg: String) {
                    Log.d(tag,"showAdError:" + errorMsg)
                }
                override fun onClose(reason: Int) {
                    Log.d(tag,"seCloseType:" +reason)
                    finishCountdown()
                }
                override fun onFinish() {
                    Log.d(tag,"showAdsuccess")
                }
            }
            else -> return
        }

        splashManager.showSplash(adContainer, adKey, callback)
    }


    /**
     * 加载首页显示的 fragment
     */
    fun showDeviceFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, DeviceFragment())
            .commitAllowingStateLoss()
    }

    /**
     * 首次启动的隐私协议弹窗：同意或退出
     */
    private fun showPrivacyDialog() {
        val builder = AlertDialog.Builder(this)
        // The binding must be inflated before setupPolicyText, which writes into it.
        dialogBinding = UiActivityPrivacyPolicyDialogBinding.inflate(layoutInflater)

        // 设置协议文字
        setupPolicyText()

        builder.setView(dialogBinding.root)
        dialog = builder.create()

        // 按钮点击事件：同意、不同意
        dialogBinding.agreeButton.setOnClickListener {
            acceptPolicy()// 标记协议已同意
            dialog.dismiss()
        }

        dialogBinding.disagreeButton.setOnClickListener {
            // Closes every activity below this one in the task.
            finishAffinity()
        }

        // 防误触
        dialog.setCancelable(false)
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
        // The size is applied after show(). Example: on a 1080×2400 display the dialog becomes 864
        // wide and 1200 high.
        dialog.window?.let { window ->
            val display = windowManager.defaultDisplay
            val params = window.attributes

            // 弹窗高为屏幕 50%
            params.height = (display.height * 0.5).toInt()
            // 弹窗宽为屏幕 80%
            params.width = (display.width * 0.8).toInt()

            window.attributes = params

            // 透明窗口背景，再设置自定义背景
            window.setBackgroundDrawableResource(android.R.color.transparent)

            window.decorView.background = ContextCompat.getDrawable(this, R.drawable.bg_privacy_dialog)
        }
    }


    /**
     * 显示第二个开屏
     */
    private fun showSecondAd(){
        Log.d(tag,"showSecondSplash")
        showSplashAd("second")
    }

    /**
     * 结束倒计时并跳转首页
     */
    private fun finishCountdown(){
        // Cancelling first stops the countdown from also completing; mainStarted still blocks a
        // second launch.
        splashViewModel.cancelCountdown()
        startMainActivity()
    }

    /**
     * 上报启动事件
     */
    private fun reportStartEvent(){
        // On success the id is stored under "device_id" and the fragment is recreated; errors are
        // only logged.
        AdLoader(application).fetchDeviceId("start", "", "0", "0", "0",blackMode, object : DeviceIdCallback {
            override fun onSuccess(deviceId: String) {
                Log.d(tag,"deviceId:" + deviceId)
                MmkvStore.putString("device_id",deviceId)
                showDeviceFragment()
            }
            override fun onError(errorMsg: String) {
                Log.d(tag,"event_error:" +errorMsg)
            }
        })
    }

    private fun saveVpnState() {
        val value = NetworkUtils.isVpnConnected(this)
        MmkvStore.putBoolean("isOpenVpn", value)
    }


    /**
     * Shared by all instances for the life of the process; acceptPolicy copies the stored flag
     * into it.
     */
    companion object{
        // 是否打开过隐私政策或用户协议页面
        var isOpenPolicy : Boolean = false
    }
}
