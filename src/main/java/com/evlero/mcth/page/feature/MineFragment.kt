/*
 * Shows an account and settings screen: it inflates the view binding, shows the cache size, and
 * sends every tapped view through one onClick switch to a cache clear, a policy web page, another
 * activity or the logout confirmation dialog. Login state lives in MmkvStore under "isLogin",
 * "loginPhone" and "userId". onResume reads it to fill the nickname and account rows. onConfirm
 * removes those keys and hides the logged-in rows before starting LoginActivity. The binding is
 * set in onCreateView, so every handler expects the view to exist.
 */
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

/**
 * Serves as the click listener for all its views and as the confirm callback of the logout dialog,
 * so both kinds of event come back into this fragment.
 */
class MineFragment : Fragment(), View.OnClickListener, LogOutDialogFragment.ConfirmListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FeatureFragmentMineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent; the returned root is
        // attached by the fragment manager.
        binding = FeatureFragmentMineBinding.inflate(layoutInflater)
        // The cache size label is computed here and refreshed only by clearCache, so it can be
        // stale until one of those runs again.
        binding.tvHistory.text = CacheInfoUtils.getCacheSize(context)
        setClickListeners()
        return binding.root
    }

    /**
     * All ten views share one listener, and onClick tells them apart by view id.
     */
    private fun setClickListeners() {
        binding.tvVersion.setOnClickListener(this)
        binding.tvSettings.setOnClickListener(this)
        binding.tvCollection.setOnClickListener(this)
        binding.tvCoupon.setOnClickListener(this)
        binding.tvAbout.setOnClickListener(this)
        binding.tvFeedback.setOnClickListener(this)
        binding.rlUserInfo.setOnClickListener(this)
        binding.flAvatar.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.tvPoints.setOnClickListener(this)
    }

    private fun clearCache() {
        // Clears and shows the toast only when a cache exists, but the size label is re-read
        // either way.
        if (CacheInfoUtils.hasCache(context)) {
            CacheInfoUtils.clearCache(context)
            ToastUtils2.show(context, "")
        }
        binding.tvHistory.text = CacheInfoUtils.getCacheSize(context)
    }

    private fun openUserAgreement() {
        // context is null once the fragment is detached, and then no page opens.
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



    /**
     * Routing goes by id, not by label: for example, tv_settings clears the cache and
     * tv_collection opens the privacy policy. A null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tv_version -> Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
                R.id.tv_settings -> clearCache()
                R.id.tv_collection -> openPrivacyPolicy()
                R.id.tv_coupon -> openUserAgreement()
                R.id.tv_about -> openAboutUs()
                R.id.tv_feedback -> openFeedback()
                R.id.rl_user_info -> openConnectUs()
                R.id.fl_avatar -> openLogin()
                R.id.tv_logout -> showLogoutDialog("确认退出登录吗？")
                // Opens the same logout dialog with an empty message, so confirming it also logs
                // out.
                R.id.tv_points -> showLogoutDialog("")
                else -> return
            }
        }
    }

    /**
     * Uses the host activity's fragment manager, and requireActivity throws if the fragment is
     * detached. The listener is attached to this instance before show.
     */
    private fun showLogoutDialog(message: String) {
        val dialog = LogOutDialogFragment.newInstance(message)
        dialog.setListener(this)
        dialog.show(requireActivity().supportFragmentManager, "dialog_logout")
    }

    /**
     * Runs through the ConfirmListener set in showLogoutDialog. Removing "isLogin" makes the next
     * onResume read the default false. The rows are cleared here because onResume hides only
     * tvAccount.
     */
    override fun onConfirm() {
        MmkvStore.removeKey("loginPhone")
        MmkvStore.removeKey("userId")
        MmkvStore.removeKey("isLogin")
        binding.tvNickname.text = ""
        binding.tvAccount.text = ""
        binding.tvLogout.visibility = View.GONE
        binding.tvPoints.visibility = View.GONE

        val intent = Intent(activity, LoginActivity::class.java)
        startActivity(intent)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }



    /**
     * Runs on every return to the screen, for example after LoginActivity. When logged in, it
     * shows the stored phone or an empty nickname, the device_id as account, and the logout and
     * points rows. When logged out, it hides only tvAccount.
     */
    override fun onResume() {
        super.onResume()
        val status = MmkvStore.getBoolean("isLogin", false)
        var number = MmkvStore.getString("loginPhone", "")
        if (status) {
            if (number.isNotEmpty()) {
                binding.tvNickname.text = number
            } else {
                binding.tvNickname.text = ""
            }
            val deviceId = MmkvStore.getString("device_id")
            binding.tvAccount.visibility = View.VISIBLE
            binding.tvAccount.text = deviceId
            binding.tvLogout.visibility = View.VISIBLE
            binding.tvPoints.visibility = View.VISIBLE
        } else {
            binding.tvAccount.visibility = View.GONE
        }
    }
}
