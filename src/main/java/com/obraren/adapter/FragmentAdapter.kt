/*
 * Feeds a ViewPager2 from a fixed list of fragments: the page count is the list size and each
 * position returns the fragment stored at that index, so list order is page order.
 */
package com.obraren.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * viewpager2页面适配器
 *
 */
class FragmentAdapter(fragmentActivity: FragmentActivity, fragmentList:MutableList <AbstractFragment<*>> ) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragments:MutableList <AbstractFragment<*>> = fragmentList

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }


    override fun getItemCount(): Int {
        return fragments.size
    }
}
