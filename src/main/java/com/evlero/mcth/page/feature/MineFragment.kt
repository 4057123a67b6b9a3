package com.evlero.mcth.page.feature

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import ad.util.MmkvStore
import ad.util.ToastUtils2
import com.evlero.common.feedback.activity.ConnectUsActivity
import com.evlero.mcth.Dialog.LogOutDialogFragment
import com.evlero.mcth.R
import com.evlero.mcth.databinding.FeatureFragmentMineBinding
import com.evlero.mcth.page.ui.AboutUsActivity
import com.evlero.mcth.page.ui.FeedbackActivity
import com.evlero.mcth.page.ui.WebBrowerActivity
import device.CacheInfoUtils
import policy.PolicyUrlProvider

class MineFragment : Fragment(), View.OnClickListener, LogOutDialogFragment.ConfirmListener {

    private lateinit var binding: FeatureFragmentMineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeatureFragmentMineBinding.inflate(layoutInflater)
        val str = CacheInfoUtils.getCacheSize(context)
        binding.textFourth.text = str
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() {
        binding.textFifth.setOnClickListener(this)
        binding.textSixth.setOnClickListener(this)
        binding.textEleventh.setOnClickListener(this)
        binding.textTwelfth.setOnClickListener(this)
        binding.textThird.setOnClickListener(this)
        binding.textSecond.setOnClickListener(this)
        binding.relativeLayout.setOnClickListener(this)
        binding.frameLayout.setOnClickListener(this)
        binding.textNinth.setOnClickListener(this)
        binding.textEighth.setOnClickListener(this)
    }

    private fun refreshCacheSize() {
        if (CacheInfoUtils.hasCache(context)) {
            ToastUtils2.show(context, "")
        }
        val str = CacheInfoUtils.getCacheSize(context)
        binding.textFourth.text = str
    }

    private fun openUserAgreement() {
        context?.let { ctx ->
            val url = PolicyUrlProvider(ctx).userAgreementUrl(true)
            openWebPage(url)
        }
    }

    private fun openPrivacyPolicy() {
        context?.let { ctx ->
            val url = PolicyUrlProvider(ctx).privacyPolicyUrl(true)
            openWebPage(url)
        }
    }

    private fun openWebPage(url: String) {
        MmkvStore.putBoolean("isOpenPolicy",true)
        val intent = Intent(activity, WebBrowerActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun openFeedback() {
        val intent = Intent(activity, FeedbackActivity::class.java)
        startActivity(intent)
    }

    private fun openConnectUs() {
        val intent = Intent(activity, ConnectUsActivity::class.java)
        startActivity(intent)
    }

    private fun openLogin() {
        val intent = Intent(activity, LoginActivity::class.java)
        startActivity(intent)
    }

    private fun openAboutUs() {
        val intent = Intent(activity, AboutUsActivity::class.java)
        startActivity(intent)
    }



    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.checkVersion -> Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
                R.id.clearCache -> refreshCacheSize()
                R.id.privacyPolicy -> openPrivacyPolicy()
                R.id.userAgreement -> openUserAgreement()
                R.id.aboutUs -> openAboutUs()
                R.id.feedback -> openFeedback()
                R.id.connectUs -> openConnectUs()
                R.id.login -> openLogin()
                R.id.logout -> showLogoutDialog("确认退出登录吗？")
                R.id.logoutBlank -> showLogoutDialog("")
                else -> return
            }
        }
    }

    private fun showLogoutDialog(message: String) {
        val dialog = LogOutDialogFragment.newInstance(message)
        dialog.setListener(this)
        dialog.show(requireActivity().supportFragmentManager, "dialog_logout")
    }

    override fun onConfirm() {
        MmkvStore.removeKey("loginPhone")
        MmkvStore.removeKey("userId")
        MmkvStore.removeKey("isLogin")
        binding.textTenth.text = ""
        binding.textSeventh.text = ""
        binding.textNinth.visibility = View.GONE
        binding.textEighth.visibility = View.GONE

        val intent = Intent(activity, LoginActivity::class.java)
        startActivity(intent)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }



    override fun onResume() {
        super.onResume()
        val status = MmkvStore.getBoolean("isLogin", false)
        var number = MmkvStore.getString("loginPhone", "")
        if (status) {
            if (number.isNotEmpty()) {
                binding.textTenth.text = number
            } else {
                binding.textTenth.text = ""
            }
            val deviceId = MmkvStore.getString("device_id")
            binding.textSeventh.visibility = View.VISIBLE
            binding.textSeventh.text = deviceId+""
            binding.textNinth.visibility = View.VISIBLE
            binding.textEighth.visibility = View.VISIBLE
        } else {
            binding.textSeventh.visibility = View.GONE
        }
    }
}
