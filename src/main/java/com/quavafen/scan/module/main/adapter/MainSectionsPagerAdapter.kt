/*
 * Feeds a fixed list of fragments to a ViewPager by position. Only the page on screen is resumed;
 * the others stop at STARTED.
 */
package com.quavafen.scan.module.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * The main screen's pages: one fragment per tab.
 */
class MainSectionsPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<AbstractFragment<*>> = emptyList()

    /**
     * Replaces the list without telling the pager; the count is read again only on
     * notifyDataSetChanged or when the adapter is attached.
     */
    fun setFragments(fragments: List<AbstractFragment<*>>) {
        this.fragments = fragments
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
