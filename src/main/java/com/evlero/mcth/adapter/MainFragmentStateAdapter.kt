/*
 * Supplies the five pages of the main ViewPager2 screen and creates each fragment on demand by its
 * position.
 */
package com.evlero.mcth.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evlero.mcth.page.feature.FreshCollectionFragment
import com.evlero.mcth.page.feature.HomeFragment
import com.evlero.mcth.page.feature.MineFragment
import com.evlero.mcth.page.feature.NearbyFragment
import com.evlero.mcth.page.feature.OrderFragment

/**
 * ViewPager2适配器,用于管理主页面的Fragment
 */
class MainFragmentStateAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    
    /**
     * Must match the number of when branches below; ViewPager2 asks createFragment only for
     * positions 0 to 4.
     */
    override fun getItemCount(): Int = 5
    
    /**
     * FragmentStateAdapter needs a new fragment on each call, and every branch returns one; a
     * position outside the range falls back to HomeFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> NearbyFragment()
            2 -> FreshCollectionFragment() // 鲜集
            3 -> OrderFragment()          // 订单
            4 -> MineFragment()           // 我的
            else -> HomeFragment()
        }
    }
}
