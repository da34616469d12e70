/*
 * The tapped item is stored in selectedItem before anything else. With every permission granted,
 * the camera opens at once. Otherwise ScanPermissionDialog's confirm sends the system request, and
 * onRequestPermissionsResult opens the camera for the stored item, but only once all of the
 * permissions hold.
 */
package com.image.scanner

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.image.scanner.adapter.ScanAdapter
import com.image.scanner.bean.ScanItem
import com.image.scanner.databinding.FragmentScanBinding
import com.obraren.tool.base.fragment.AbstractFragment
import com.zenberix.dialog.ScanPermissionDialog

/**
 * The scan-type chooser as a page: a tap opens the camera for that type once the camera
 * permissions are granted, after ScanPermissionDialog and the system request when they are not.
 */
@Route(path = "/scanner/ScannerFragment")
class ScanFragment : AbstractFragment<FragmentScanBinding>() {

    /**
     * Kept across the permission request so that the result callback knows which type was tapped;
     * a later tap replaces it.
     */
    private var selectedItem: ScanItem? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScanBinding =
        FragmentScanBinding.inflate(inflater, container, false)

    override fun initView() {
        // Only these five types are offered here; ScanCameraActivity adds the type to its own list
        // when it isn't one of its camera types.
        val items = mutableListOf(
            ScanItem("text", "文字识别", "拍照即可提取文字", R.mipmap.ic_scan_text),
            ScanItem("fruits", "果蔬识别", "市场果蔬全认得", R.mipmap.ic_scan_fruits),
            ScanItem("plant", "植物识别", "花草树木，拍照即识", R.mipmap.ic_scan_plant),
            ScanItem("animal", "动物识别", "认识更多有趣动物", R.mipmap.ic_scan_animal),
            ScanItem("car", "车型识别", "所有车型，一扫便知", R.mipmap.ic_scan_car)
        )
        val adapter = ScanAdapter(items)
        adapter.setOnItemClickListener { _, _, position ->
            selectedItem = items[position]
            // Every permission must be granted; having the camera but not the microphone still
            // goes through the dialog.
            if (hasAllPermissions()) {
                ScanCameraActivity.start(requireContext(), items[position].type)
            } else {
                ScanPermissionDialog(requireContext(), object : ScanPermissionDialog.PermissionConfirmListener {
                    override fun onPermissionConfirm() {
                        @Suppress("DEPRECATION")
                        requestPermissions(CameraPermissions.getPermissions(), REQUEST_CAMERA)
                    }
                }).show()
            }
        }
        binding.rvScanItems.adapter = adapter
    }

    private fun hasAllPermissions(): Boolean = CameraPermissions.getPermissions().all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val item = selectedItem
        // The grant is checked again rather than read from grantResults. A denial, or a result for
        // another request, leaves the page as it is.
        if (requestCode == REQUEST_CAMERA && item != null && hasAllPermissions()) {
            ScanCameraActivity.start(requireContext(), item.type)
        }
    }

    companion object {
        /**
         * Tells this page's camera request apart from other permission results.
         */
        private const val REQUEST_CAMERA = 10
    }
}
