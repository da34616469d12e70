/*
 * Holds the main screen's tab list and builds a fragment for each tab. loadTabs asks MainTabModel
 * for tabs and posts the result, or an empty list on failure, to the LiveData from getTabs.
 * createFragments sorts a tab list by index and attaches id, url and title arguments to each
 * fragment it creates.
 */
package com.quavafen.scan.module.main

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quavafen.scan.ScanStrings
import com.quavafen.scan.module.fuli.FuLiFragment
import com.quavafen.scan.module.fuli.SceneSdkWebFragment
import com.quavafen.scan.module.main.bean.MainTabBean
import com.quavafen.scan.module.mine.MineFragment
import com.quavafen.stepaward.base.utils.ext.getFragment
import com.obraren.tool.base.fragment.AbstractFragment

import java.util.Collections

import unnamed.MainTabModel

class MainViewModel : ViewModel() {

    /**
     * Written only through postValue, so loadTabs may update it from any thread.
     */
    private val tabs = MutableLiveData<List<MainTabBean>>()

    fun getTabs() = tabs

    private fun createFragment(url: String): AbstractFragment<*> {
        var fragment: AbstractFragment<*>? = null
        // Branches are checked in order and the first url match wins; a url matching none gets a
        // SceneSdkWebFragment.
        when {
            url.contains(ScanStrings.decodeText("")) -> (getFragment(ScanStrings.decodeText(""))
                as AbstractFragment<*>).let {
                fragment = it
            }
            url.contains(ScanStrings.decodeText("")) -> (getFragment(ScanStrings.decodeText(""))
                as AbstractFragment<*>).let {
                fragment = it
            }
            url.contains(ScanStrings.decodeText("")) -> (getFragment(ScanStrings.decodeText(""))
                as AbstractFragment<*>).let {
                fragment = it
            }
            else -> fragment = SceneSdkWebFragment()
        }
        return fragment as AbstractFragment<*>
    }

    private var tabLoader = MainTabModel()

    fun loadTabs() {
        // A null bean on success posts nothing, so observers keep the previous list; the failure
        // lambda posts an empty list instead.
        tabLoader.requestTabs({ tabsBean ->
            tabsBean?.let {
                tabs.postValue(it)
            }
        }
        ) {
            tabs.postValue(arrayListOf())
        }
    }

    private fun compareByIndex(menuA: MainTabBean, menuB: MainTabBean): Int {
        // Sorts ascending: indexes 3, 1, 2 come out as 1, 2, 3.
        return menuA.index.compareTo(menuB.index)
    }

    fun createFragments(menus: List<MainTabBean>): List<AbstractFragment<*>> {
        val fragments = arrayListOf<Fragment>()
        // Sorts the caller's list in place, so the caller also sees the new order.
        Collections.sort(menus, this::compareByIndex)
        for (menuIndex in 0 until menus.size) {
            ScanStrings.decodeText("")
            ScanStrings.decodeText("") + menuIndex
            var fragment: Fragment? = null
            val fragParam = Bundle()
            val menu = menus[menuIndex]
            // Types other than 1, 2 and 4, and type 1 with an id other than 364, 415 or 31, leave
            // fragment null, so that tab is skipped and later tabs move up.
            when (menu.type) {
                1 -> {
                    when (menu.id) {
                        364, 415 -> {
                            fragment = MineFragment.newInstance()
                        }
                        31 -> { //福利页
                            fragment = FuLiFragment()
                        }
                        else -> {}
                    }
                }
                2 -> {
                    fragment = createFragment(menu.url)
                }
                4 -> {
                    fragment = SceneSdkWebFragment()
                }
            }
            // Each created fragment gets its own fresh Bundle.
            fragment?.let {
                fragParam.putInt(ScanStrings.decodeText(""), menu.id)
                fragParam.putString(ScanStrings.decodeText(""), menu.url)
                fragParam.putString(ScanStrings.decodeText(""), menu.title)
                it.arguments = fragParam
                fragments.add(it)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return fragments as List<AbstractFragment<*>>
    }
}
