/*
 * Shows the image-format screen. The base class builds the binding through inflateBinding, and
 * initView and initData do nothing. Views that are found are cached by id until onDestroyView
 * empties the cache.
 */
package com.obraren.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.obraren.module_launch.databinding.FragmentImageFormatBinding
import com.obraren.tool.base.fragment.AbstractFragment

class ImageFormatFragment : AbstractFragment<ViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return inflateBinding(inflater, container)
    }

    protected override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentImageFormatBinding {
        return FragmentImageFormatBinding.inflate(
                inflater,
                container,
                false
        )
    }

    override fun initView() {

    }

    override fun initData() {

    }


    // Fragment专属ViewCache工具
    private val viewCache = mutableMapOf<Int, View>()

    // 安全清理缓存（与onDestroyView生命周期强绑定）
    fun clearViewCache() {
        viewCache.clear()
    }

    // 使用缓存优化控件查找
    fun getViewById(id: Int): View? {
        return viewCache.getOrPut(id) {
            // If there is no view yet or the id is absent, return null leaves getViewById at once
            // and nothing is cached, so the next call searches again.
            view?.findViewById(id) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache() // 生命周期安全清理
    }
}
