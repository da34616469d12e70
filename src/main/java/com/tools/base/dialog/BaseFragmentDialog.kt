/*
 * Base for view-bound dialog fragments that sets the window to a transparent, centered frame with
 * no padding, and sets cancel behavior from one flag. onCreateView inflates the subclass binding
 * and then sets up the window and cancel rules. onViewCreated then calls initViews before
 * initData. A lazy per-id view cache is emptied in onDestroyView, and show is skipped once the
 * manager has saved state.
 */
package com.tools.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.tools.base.R

/**
 * Fragment对话框基类
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : AppCompatDialogFragment() {

    protected lateinit var binding: VB
    @JvmField
    var views: MutableMap<Int, View> = LinkedHashMap()

    /**
     * 获取ViewBinding（由子类实现）
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 对话框宽度
     */
    protected open fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * 对话框高度
     */
    protected open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * JvmName stops these getters from clashing with getDialogWidth()/getDialogHeight() on the
     * JVM. Each read calls the overridable method again.
     */
    @get:JvmName("dialogWidthValue") protected val dialogWidth: Int get() = getDialogWidth()
    @get:JvmName("dialogHeightValue") protected val dialogHeight: Int get() = getDialogHeight()

    /**
     * 对话框水平边距
     */
    protected open fun getDialogPadding(): Int =
        resources.getDimensionPixelOffset(R.dimen.base_dp_30)

    /**
     * 是否可以在对话框外点击取消
     */
    protected open fun isCancelableDialog(): Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化ViewBinding
        binding = inflateBinding(inflater, container)

        // Both steps reach the dialog through safe calls, so they do nothing when no dialog
        // exists.
        applyWindowLayout()
        configureDialog()

        return binding.root
    }

    /**
     * 配置窗口布局
     */
    protected open fun applyWindowLayout() {
        dialog?.window?.let { window ->
            // 窗口透明度
            window.setBackgroundDrawableResource(android.R.color.transparent)

            // 设置内边距
            window.decorView.setPadding(0, 0, 0, 0)

            // 设置窗口位置
            val params = window.attributes
            params.gravity = Gravity.CENTER

            // 设置宽高
            params.width = getDialogWidth()
            params.height = getDialogHeight()

            // The changed gravity and size take effect only when the attributes are assigned back
            // to the window.
            window.attributes = params
        }
    }

    /**
     * 配置对话框属性
     */
    open fun configureDialog() {
        // With the default of false, neither the back key nor an outside tap cancels the dialog,
        // and the key listener also swallows back.
        dialog?.setCancelable(isCancelableDialog())
        dialog?.setCanceledOnTouchOutside(isCancelableDialog())

        // 处理返回键: a cancelable dialog leaves back to the dialog itself
        if (!isCancelableDialog()) dialog?.setOnKeyListener(BackKeyListener())
    }

    /**
     * 初始化视图
     */
    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化视图
        initViews(savedInstanceState)

        // 初始化数据
        initData()
    }

    /**
     * Skipping here avoids the IllegalStateException that a commit after state saving would raise,
     * but the call then returns silently and the dialog never appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // 避免在Activity状态已经保存后显示对话框
        if (!manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops findCachedView from returning views of the destroyed hierarchy once
        // the view is created again.
        clearViews()
    }

    open fun clearViews() {
        views.clear()
    }

    /**
     * 查找缓存的View
     */
    open fun findCachedView(id: Int): View? {
        var view = views[id]

        // Only hits are stored, so a missing id is looked up again on every call. With no root
        // view, before onCreateView or after destruction, the result is null.
        if (view == null) {
            // 在Fragment的根视图中查找
            view = getView()?.findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }

        return view
    }


    /**
     * 返回键监听
     */
    private class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Returning true consumes both the key-down and key-up events of back, while other
            // keys pass through.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                // 处理返回键
                return true
            }
            return false
        }
    }
}
