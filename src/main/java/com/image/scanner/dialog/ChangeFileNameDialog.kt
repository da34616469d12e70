/*
 * Shows a dialog whose text field starts filled with the given file name. Confirm passes the
 * field's current text to onConfirmClick. Confirm, cancel and the close icon all dismiss the
 * dialog and then call onClosed, so the caller learns of every close path in one place. Views
 * found by id are memoized in viewCache, which is emptied when the dialog's view is destroyed.
 */
package com.image.scanner.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.image.scanner.databinding.DialogChangeFileNameBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tools.base.R
import com.tools.base.dialog.BaseFragmentDialog

import java.util.LinkedHashMap

class ChangeFileNameDialog(
    private val mFileName: String,
    private val onClosed: () -> Unit,
    private val onConfirmClick: (String) -> Unit = {},
) : BaseFragmentDialog<DialogChangeFileNameBinding>(), View.OnClickListener {
    // The base_dp_34 dimension in whole pixels; applyWindowLayout applies it as both the left and
    // the right padding of the window.
    override fun getDialogPadding(): Int =
        resources.getDimensionPixelOffset(R.dimen.base_dp_34)

    override fun initViews(savedInstanceState: Bundle?) {
        // The field starts with the existing name so the user edits it rather than retyping it.
        binding.etTip.setText(mFileName)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun applyWindowLayout() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Insets the content horizontally only; top and bottom padding stay zero.
            window.decorView.setPadding(getDialogPadding(), 0, getDialogPadding(), 0)
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = dialogWidth
            params.height = dialogHeight
            window.attributes = params
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChangeFileNameBinding {
        // The container is not passed, so the root's size comes from the window attributes set in
        // applyWindowLayout.
        return DialogChangeFileNameBinding.inflate(inflater)
    }

    override fun initData() {
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v == binding.tvConfirm) {
            // The text is read before dismissing, while the field still exists; onConfirmClick
            // runs first and onClosed last.
            onConfirmClick.invoke(binding.etTip.text.toString())
            dismissAllowingStateLoss()
            onClosed.invoke()
        } else if (v == binding.tvCancel) {
            dismissAllowingStateLoss()
            onClosed.invoke()
        } else if (v == binding.ivClose) {
            dismissAllowingStateLoss()
            onClosed.invoke()
        }
        // Runs for every click, including views that match none of the branches above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Keyed by view id; holds only views that were actually found.
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied after the view is torn down so a recreated view never gets references to the
        // old, destroyed views.
        clearViews()
    }

    override fun findCachedView(id: Int): View? {
        // A miss is not cached, so a null result (no view yet, or unknown id) is looked up again
        // on the next call.
        return if (viewCache[id] != null) {
            viewCache[id]
        } else {
            val view = view?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
            view
        }
    }
}
