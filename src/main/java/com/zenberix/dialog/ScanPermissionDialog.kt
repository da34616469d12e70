/*
 * Shows a modal dialog explaining the scan permission. Confirm notifies the optional listener and
 * closes the dialog, while cancel only closes it. onCreate inflates the layout, blocks dismissal
 * by back press and outside touch, styles the window, then wires both buttons, each of which also
 * reports the click to SensorsData.
 */
package com.zenberix.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tools.base.R

/**
 * 扫码功能权限说明弹窗
 */
class ScanPermissionDialog(
    context: Context,
    private val confirmListener: PermissionConfirmListener?
) : AppCompatDialog(context) {

    /**
     * 权限弹窗确认回调
     */
    interface PermissionConfirmListener {
        fun onPermissionConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_scan_permission, null)
        setContentView(contentView)

        // With both flags off, the dialog closes only through its two buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        applyDialogWindowStyle()

        // The listener is notified before dismiss. If the layout lacks this id, the non-null
        // assertion throws.
        contentView.findViewById<TextView>(R.id.tv_permission_confirm)!!.setOnClickListener @SensorsDataInstrumented { view ->
            confirmListener?.onPermissionConfirm()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        contentView.findViewById<TextView>(R.id.tv_permission_cancel)!!.setOnClickListener @SensorsDataInstrumented { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 应用自定义弹窗样式
     */
    private fun applyDialogWindowStyle() {
        window?.let {
            // A transparent background lets the layout draw its own shape. The edited attributes
            // are assigned back to the window so that full width, wrapped height and centering
            // take effect.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.gravity = Gravity.CENTER
            it.attributes = layoutParams
        }
    }
}
