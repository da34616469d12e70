/*
 * Shows a centered confirmation dialog with confirm, cancel and close buttons, all routed to
 * onClick. Only confirm runs onConfirmClick, then dismisses; cancel and close just dismiss. Unlike
 * the rename dialog, there is no separate close callback, so callers learn nothing when the user
 * backs out.
 */
package com.obraren.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tools.base.R
import com.tools.base.dialog.BaseFragmentDialog
import com.obraren.module_launch.databinding.DialogDeleteConfirmBinding

/**
 * onConfirmClick defaults to a no-op, so a dialog built without it only dismisses on confirm.
 */
class DeleteConfirmDialog constructor(
        private val onConfirmClick: () -> Unit = {}
) : BaseFragmentDialog<DialogDeleteConfirmBinding>(), View.OnClickListener {

    override fun inflateBinding(inflate: LayoutInflater, parent: ViewGroup?): DialogDeleteConfirmBinding {
        return DialogDeleteConfirmBinding.inflate(inflate)
    }

    override fun getDialogPadding(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_34)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun applyWindowLayout() {
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // Padding is applied to the left and right only, using the base_dp_34 value, so the
            // content is inset horizontally within dialogWidth.
            it.decorView.setPadding(getDialogPadding(), 0, getDialogPadding(), 0)
            val layoutParams: WindowManager.LayoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = dialogWidth
            layoutParams.height = dialogHeight
            it.attributes = layoutParams
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvConfirm -> {
                // The callback runs before dismissal, so its work starts while the dialog is still
                // showing.
                onConfirmClick.invoke()
                dismissAllowingStateLoss()
            }
            binding.tvCancel -> {
                dismissAllowingStateLoss()
            }
            binding.ivClose -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
