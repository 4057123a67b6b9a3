/*
 * Shows two example images as swipeable pages, each in an AdHelpImgFragment, with a tab strip
 * above them. ImageFragmentAdapter supplies one fragment per drawable id. TabLayoutMediator
 * creates one tab per page and labels it through configureTab. The title bar's left button
 * finishes the activity.
 */
package com.evlero.common.feedback.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evlero.mcth.R
import com.evlero.common.databinding.UiActivityAdHelpStep2Binding

class AdHelpStep2Activity : AppCompatActivity() {

    private lateinit var binding: UiActivityAdHelpStep2Binding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityAdHelpStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set up the ViewPager2 with a custom adapter
        // Set the adapter before attach(), because TabLayoutMediator throws if the ViewPager2 has
        // no adapter yet.
        binding.viewPager.adapter = ImageFragmentAdapter(this)

        // Connect TabLayout with ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // A height of 0 together with a transparent colour hides the indicator under the selected
        // tab.
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        binding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    // Sets the title of each tab

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 get a label, so an image added to imageResIds needs a matching
        // case here or its tab shows no text.
        when (position) {
            0 -> tab.text = "微信账单查询示例"
            1 -> tab.text = "支付宝账单查询示例"
        }
    }

    // Custom FragmentStateAdapter for holding image fragments

    inner class ImageFragmentAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * The array order sets the page order, so index 0 is the page under the tab labelled for
         * position 0.
         */
        private val imageResIds = intArrayOf(
            R.drawable.wechat_bill_example, R.drawable.alipay_bill_example
        )

        override fun getItemCount(): Int = imageResIds.size

        override fun createFragment(position: Int): Fragment {
            // Creates a new fragment on each call. The drawable id goes into the fragment's
            // arguments, so a re-created page shows the same image.
            return AdHelpImgFragment(imageResIds[position])
        }
    }
}
