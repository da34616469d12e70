/*
 * Shows the PDF tool screen with FragmentPdfBinding, and initView and initData do nothing yet. A
 * PDFToolViewModel is built lazily from this fragment's ViewModelProvider on first read.
 * getViewById caches found views by id until onDestroyView clears them.
 */
package com.obraren.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.obraren.module_launch.databinding.FragmentPdfBinding
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.viewmodel.PDFToolViewModel

class PDFFragment : AbstractFragment<ViewBinding>() {

    private val viewModel: PDFToolViewModel by lazy {
        ViewModelProvider(this).get(PDFToolViewModel::class.java)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return inflateBinding(inflater, container)
    }

    protected override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentPdfBinding {
        // attachToParent is false, so the root only takes the container's layout params and is not
        // added to it by the inflater.
        return FragmentPdfBinding.inflate(
                inflater,
                container,
                false
        )    }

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
            view?.findViewById(id) ?: return null
        }
    }

    override fun onDestroyView() {
        // Emptying the cache here keeps getViewById from returning views of a destroyed hierarchy.
        super.onDestroyView()
        clearViewCache() // 生命周期安全清理
    }
}
