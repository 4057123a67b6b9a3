/*
 * Drives a sign-in screen that works with a phone number and an SMS code. One button requests a
 * code and turns itself into a 60-second countdown; the other checks the phone and code and
 * submits them through RequestFactory. Both buttons first need a network connection and the
 * agreement checkbox to be checked. On success, LoginRequestCallback writes loginPhone, userId and
 * isLogin into MmkvStore and finishes the activity. In debuggable builds, two fixed phone numbers
 * skip the server and write the same keys directly.
 */
package com.evlero.mcth.page.feature

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.evlero.mcth.databinding.FeatureActivityLoginBinding
import com.evlero.mcth.page.ui.WebBrowerActivity
import com.evlero.mcth.request.RequestCallback
import com.evlero.mcth.request.RequestFactory
import ad.events.UserVerification
import ad.util.MmkvStore
import policy.PolicyUrlProvider

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: FeatureActivityLoginBinding

    /**
     * Holds the single running countdown, so that a new code request or onDestroy can cancel it;
     * it is null until the first request.
     */
    private var countDownTimer: CountDownTimer? = null
    private var codeSent = false // 标记验证码是否已发送

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  FeatureActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // 返回按钮
        binding.logoImage.setOnClickListener {
            finish()
        }

        // 获取验证码按钮
        binding.loginButton.setOnClickListener {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("网络不可用")
                return@setOnClickListener
            }
            val phone = binding.passwordInput.text.toString().trim()
            // Accepts exactly eleven digits; "1380000000" (ten digits) or "1380000000a" shows the
            // invalid-number toast instead.
            if (phone.length == 11 && Regex("\\d+").matches(phone)) {
                // 检查是否勾选了协议
                if (binding.rememberCheckBox.isChecked) {
                    sendVerificationCode(phone)
                    codeSent = true // 验证码已发送
                } else {
                    Toast.makeText(this, "未勾选同意隐私协议和用户协议",Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(this, "请输入有效的11位手机号", Toast.LENGTH_SHORT).show()
            }
        }

        // 注册/登录按钮（测试账号直通，仅限调试版）
        binding.registerButton.setOnClickListener {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("网络不可用")
                return@setOnClickListener
            }
            // 检查是否勾选了协议
            if (binding.rememberCheckBox.isChecked) {
                val phone = binding.passwordInput.text.toString().trim()
                val code = binding.accountInput.text.toString().trim()

                // The FLAG_DEBUGGABLE bit is set only in debuggable builds, so in other builds the
                // two numbers below go through the normal code login.
                val debuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                if (debuggable && (phone == "13800000001" ||phone=="13800000002")) {
                    // Writes the same keys as onLoginSuccess, with the fixed userId 10001, so the
                    // rest of the app sees a logged-in state without any server call.
                    MmkvStore.putString("loginPhone", phone)
                    MmkvStore.putInt("userId", 10001)
                    MmkvStore.putBoolean("isLogin",true)
                    finish()
                } else {
                    // Only emptiness is checked here; the six-digit format check happens in
                    // loginWithCode.
                    if (phone.isEmpty() || code.isEmpty()) {
                        Toast.makeText(this, "手机号或验证码不能为空", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    loginWithCode(phone, code)
                }
            } else {
                Toast.makeText(this, "未勾选同意隐私协议和用户协议",Toast.LENGTH_SHORT).show()
            }

        }

        // 隐私协议
        binding.forgotText.setOnClickListener {
            openAgreement("privacy_policy")
        }

        // 用户协议
        binding.hintText.setOnClickListener {
            openAgreement("user_agreement")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks no longer update the button after the activity is
        // gone.
        countDownTimer?.cancel()
    }

    fun openAgreement(type: String) {
        // The isOpenPolicy flag is written before the page opens, for any type value.
        MmkvStore.putBoolean("isOpenPolicy", true)
        val provider = PolicyUrlProvider(this)
        val url = when (type) {
            "privacy_policy" -> provider.getPrivacyPolicyUrl()
            "user_agreement" -> provider.getUserAgreementUrl()
            else -> ""
        }
        val intent = Intent(this, WebBrowerActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun loginWithCode(phone: String, code: String) {
        // Requires exactly six digits: "123456" is submitted, while "12345" or "12a456" shows the
        // format-error toast.
        if (code.length == 6 && Regex("\\d+").matches(code)) {
            val factory = RequestFactory(this)
            factory.submit(this,phone,code,LoginRequestCallback(phone, this))
        } else {
            Toast.makeText(this, "验证码格式错误", Toast.LENGTH_SHORT).show()
        }
    }

    private fun sendVerificationCode(phone: String) {
        // 禁用按钮并启动倒计时
        binding.loginButton.isEnabled = false
        // Cancels any earlier timer first, so two timers never write the button text at the same
        // time.
        countDownTimer?.cancel()
        // Counts down 60000 ms in 1000 ms steps; integer division makes 59999 ms show "59s". The
        // button stays disabled until onFinish, whether or not the code was sent.
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.loginButton.text = "${seconds}s"
            }

            override fun onFinish() {
                binding.loginButton.isEnabled = true
                binding.loginButton.text = "获取验证码"
            }
        }.start()
        RequestFactory(this).sendCode(phone, object : RequestCallback<String>{
            override fun onError(message: String) {
                Toast.makeText(this@LoginActivity, "验证码发送失败", Toast.LENGTH_SHORT).show()
            }

            override fun onFinish(data: String) {
               Toast.makeText(this@LoginActivity, "验证码已发送至 $phone", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Holds an explicit activity reference. A successful result records the login and closes the
     * screen; an error shows the server message after the failure text.
     */
    private class LoginRequestCallback(private val phone: String,private val activity: LoginActivity) : RequestCallback<UserVerification> {
        override fun onError(message: String) {
            Toast.makeText(activity, "登录失败,"+message, Toast.LENGTH_SHORT).show()
        }

        override fun onFinish(data: UserVerification) {
            onLoginSuccess(data)
        }

        private fun onLoginSuccess(data: UserVerification) {
            MmkvStore.putString("loginPhone", phone)
            MmkvStore.putInt("userId", data.userId)
            MmkvStore.putBoolean("isLogin", true)
            activity.finish()
        }
    }
}
