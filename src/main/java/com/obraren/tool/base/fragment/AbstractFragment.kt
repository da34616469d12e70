/*
 * Gives each fragment page one binding, created in onCreateView, after which initView prepares the
 * views before initData loads content. The binding is replaced each time the fragment's view is
 * recreated, so it refers to the current views. Reading it before the first onCreateView throws,
 * since it is lateinit.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the tabs and pages that show one view binding. onCreateView inflates it through the
 * factory; onViewCreated runs initView, then initData.
 *
 * Subclasses override the factory under one of its names (createBinding, createViewBinding or
 * inflateBinding); each default hands on to the next, so any one of them is reached.
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    protected open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        createViewBinding(inflater, container)

    protected open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        inflateBinding(inflater, container)

    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.name} overrides no binding factory")

    protected open fun initView() {}

    protected open fun initData() {}

    /** Lets the page handle Back first; true when it did. */
    open fun onBackPressed(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container is only for layout parameters; the framework adds the returned root itself, so
        // the factory must not attach it.
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
