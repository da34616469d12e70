/*
 * Presents the unlock-finish layout as a centred fragment dialog with a transparent window
 * background and equal left and right insets. initViews attaches the click listeners for the three
 * views, and onClick maps them to onConfirm, onCancel or a plain close. Every path closes with
 * dismissAllowingStateLoss, so a tap that arrives after the host has saved its state still
 * dismisses the dialog instead of throwing.
 */
package com.member.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.image.scanner.databinding.DialogUnlockFinishBinding
import com.tools.base.R
import com.tools.base.dialog.BaseFragmentDialog
import unnamed.ActionCallback

class UnLockFinishDialog(
    private val onConfirm: ActionCallback<Unit> = {},
    private val onCancel: ActionCallback<Unit> = {}
) : BaseFragmentDialog<DialogUnlockFinishBinding>(), View.OnClickListener {

    // Supplies both the left and the right decor padding in applyWindowLayout.
    // getDimensionPixelOffset turns base_dp_34 into whole pixels.
    override fun getDialogPadding(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_34)
    }

    override fun initViews(state: Bundle?) {
        binding.tvResult.setOnClickListener(this)
        binding.tvAd.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun initData() {
    }

    // The transparent background lets the layout's own shape show through. The attributes are
    // edited and then reassigned so that the window picks up the new gravity, width and height.
    override fun applyWindowLayout() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(getDialogPadding(), 0, getDialogPadding(), 0)
            this.attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = dialogWidth
                height = dialogHeight
            }
        }
    }

    // The container argument is not used, and the binding is inflated without a parent.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUnlockFinishBinding {
        return DialogUnlockFinishBinding.inflate(inflater)
    }

    // Callbacks run before dismissal. The close icon only dismisses, and views other than the
    // three listed are ignored.
    override fun onClick(v: View?) {
        when (v) {
            binding.tvResult -> {
                onConfirm.invoke()
                dismissAllowingStateLoss()
            }
            binding.tvAd -> {
                onCancel.invoke()
                dismissAllowingStateLoss()
            }
            binding.ivClose -> {
                dismissAllowingStateLoss()
            }
        }
    }

}
