package com.evlero.mcth.page

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocationClient
import com.gyf.immersionbar.ImmersionBar
import com.evlero.common.model.AdItem
import com.evlero.mcth.R
import com.evlero.mcth.adapter.MainFragmentStateAdapter
import com.evlero.mcth.databinding.ActivityMainBinding
import com.evlero.mcth.page.feature.SplashAdFragment
import ads.AdHelper
import ad.util.DeviceSecurityGuard
import ad.util.MmkvStore

class MainActivity : AppCompatActivity() {

    val tag = MainActivity::class.java.simpleName

    private lateinit var binding: ActivityMainBinding

    private lateinit var screenshotDetector: DeviceSecurityGuard

    /**
     * Maps each tab button to a fixed pager position, from 0 to 4. The home tab is 0, which the
     * back handler treats as the root. Unknown ids still show the tab-switch interstitial.
     */
    private fun onTabChecked(group: RadioGroup, id: Int) {
        when (id) {
            binding.tabHomeButton.id -> {
                binding.pager.setCurrentItem(0)
            }

            binding.tabNearbyButton.id -> {
                binding.pager.setCurrentItem(1)
            }

            binding.tabFreshButton.id -> {
                binding.pager.setCurrentItem(2)
            }

            binding.tabOrderButton.id -> {
                binding.pager.setCurrentItem(3)
            }

            binding.tabMineButton.id -> {
                binding.pager.setCurrentItem(4)
            }
        }
        showInterstitial("tabSwitch")
    }

    fun showInterstitial(sceneAlias: String) {
        AdHelper.showInterstitial(this, sceneAlias)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)

        // 状态栏字体颜色强制适配
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 沉浸式状态栏
            .init()

        // The key defaults to true, so the interstitial is shown on first launch. A nonzero isBlack
        // turns it off for later launches.
        val isMainInsert = MmkvStore.getBoolean("isShowMainInsert", true)
        val isBlack = MmkvStore.getInt("isBlack", 0)
        if (isMainInsert) {
            if (isBlack != 0) {
                MmkvStore.putBoolean("isShowMainInsert", false)
            }
            showInterstitial("mainInsert")
        }

        val adapter = MainFragmentStateAdapter(this)
        // 禁止通过滑动切换页面
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = adapter

        // Set the first tab as checked
        binding.tabGroup.check(binding.tabHomeButton.id)

        // Set up tab switch listener
        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group, checkedId)
        }

        // Back on a non-root tab returns to the home tab. On the root it either shows the splash
        // ad fragment or closes the whole task.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.pager.currentItem == 0) {
                    val isShowAllAd = MmkvStore.getBoolean("isShowAllAd", false)
                    val exitFirstAdEnabled =
                        MmkvStore.getObject("exitSplashFirst", AdItem::class.java)?.status ?: false
                    if (isShowAllAd && exitFirstAdEnabled) {
                        binding.pageChatFrame.visibility = View.VISIBLE
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.V, SplashAdFragment())
                            .commit()
                    } else {
                        finishAffinity()
                    }
                } else {
                    // This fires the checked listener, which moves the pager to 0 and shows
                    // tabSwitch.
                    binding.tabGroup.check(binding.tabHomeButton.id)
                }
            }
        })
    }

    /**
     * A new detector is built on each start and unregistered in onStop, so registrations stay
     * paired.
     */
    override fun onStart() {
        super.onStart()
        // 注册截屏/录屏监听
        screenshotDetector = DeviceSecurityGuard(this)
        screenshotDetector.registerCaptureCallback(this)
    }

    override fun onStop() {
        super.onStop()
        // 取消监听
        screenshotDetector.unregisterCaptureCallback()
    }
}
