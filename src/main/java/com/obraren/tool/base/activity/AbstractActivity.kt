/*
 * Gives each screen a fixed creation order built on one binding. The binding is set before any
 * hook runs, and ARouter injection happens before initView, so every hook can read both the views
 * and the injected fields.
 */
package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the screens that show one view binding. onCreate inflates the binding through the
 * factory, shows its root, lets ARouter fill the @Autowired fields, then runs the init steps.
 *
 * Subclasses override the factory under one of its names (getViewBinding, createBinding or
 * inflateBinding); each default hands on to the next, so any one of them reaches onCreate.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    protected open fun getViewBinding(inflater: LayoutInflater): ViewBinding? = createBinding(inflater)

    protected open fun createBinding(inflater: LayoutInflater): VB? = inflateBinding(inflater)

    /**
     * Reached only when a subclass overrides none of the three factories, so a missing override
     * fails at creation and names the class.
     */
    protected open fun inflateBinding(inflater: LayoutInflater): VB? =
        throw IllegalStateException("${javaClass.name} overrides no binding factory")

    protected open fun initView() {}

    protected open fun initViews() {}

    protected open fun setupListeners() {}

    protected open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = getViewBinding(layoutInflater) as VB
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        // initView and initViews run back to back, so a subclass may override either one;
        // listeners are attached only after both have run.
        initView()
        initViews()
        setupListeners()
        // A screen that closed itself in initView (e.g. a missing extra) loads no data.
        if (!isFinishing) {
            initData()
        }
    }
}
