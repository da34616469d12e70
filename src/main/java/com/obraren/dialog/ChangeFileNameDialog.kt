/*
 * Shows a centered rename dialog prefilled with mFileName and reports the result through
 * callbacks. initViews fills the text field and routes the confirm, cancel and close buttons to
 * onClick. applyWindowLayout makes the window background transparent and insets the decor view
 * horizontally by the value getDialogPadding returns. Confirm passes the field's current text to
 * onConfirmClick, and each of the three buttons dismisses the dialog and then calls onClosed.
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
import com.obraren.module_launch.databinding.DialogChangeFileNameBinding

class ChangeFileNameDialog constructor(
        private val mFileName: String,
        private val onClosed: () -> Unit,
        private val onConfirmClick: (fileName: String) -> Unit = {}
) : BaseFragmentDialog<DialogChangeFileNameBinding>(), View.OnClickListener {

    override fun inflateBinding(inflate: LayoutInflater, parent: ViewGroup?): DialogChangeFileNameBinding {
        return DialogChangeFileNameBinding.inflate(inflate)
    }

    override fun getDialogPadding(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_34)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.etTip.setText(mFileName)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun applyWindowLayout() {
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // The same padding goes on the left and right only, so the content sits inside
            // dialogWidth with no top or bottom inset.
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
                // The text is passed exactly as typed, with no trimming or empty check, so an
                // empty field yields an empty string.
                onConfirmClick.invoke(binding.etTip.text.toString())
                dismissAllowingStateLoss()
                // onClosed runs after dismissAllowingStateLoss on every button path, and after
                // onConfirmClick when confirming.
                onClosed.invoke()
            }
            binding.tvCancel -> {
                dismissAllowingStateLoss()
                onClosed.invoke()
            }
            binding.ivClose -> {
                dismissAllowingStateLoss()
                onClosed.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
