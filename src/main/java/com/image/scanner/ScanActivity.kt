/*
 * Offers five recognition types and opens the camera screen for the tapped one once the camera
 * permissions from CameraPermissions are granted. A tap stores the item, then either starts
 * ScanCameraActivity or shows ScanPermissionDialog. Confirming that dialog requests the
 * permissions with code 10, or opens the app settings page once a try count saved in SPUtils
 * reaches its limit. The permission result either starts the camera for the stored item or raises
 * the saved count.
 */
package com.image.scanner

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.image.scanner.adapter.ScanAdapter
import com.image.scanner.bean.ScanItem
import com.image.scanner.databinding.ActivityScanBinding
import com.image.scanner.util.EventReporter
import com.zenberix.dialog.ScanPermissionDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.WindowUtils

class ScanActivity : AbstractActivity<ActivityScanBinding>(), View.OnClickListener,
    ScanPermissionDialog.PermissionConfirmListener {
    private var scanAdapter: ScanAdapter? = null
    /**
     * Kept between the tap and the later permission result, so the camera opens for the same item
     * afterwards.
     */
    private var selectedItem: ScanItem? = null

    override fun initData() {
        val scanItemList: MutableList<ScanItem> = ArrayList()
        scanItemList.add(
            ScanItem(
                "text", "文字识别", "拍照即可提取文字",
                R.mipmap.ic_scan_text
            )
        )
        scanItemList.add(
            ScanItem(
                "fruits", "果蔬识别", "市场果蔬全认得",
                R.mipmap.ic_scan_fruits
            )
        )
        scanItemList.add(
            ScanItem(
                "plant", "植物识别", "花草树木，拍照即识",
                R.mipmap.ic_scan_plant
            )
        )
        scanItemList.add(
            ScanItem(
                "animal", "动物识别", "认识更多有趣动物",
                R.mipmap.ic_scan_animal
            )
        )
        scanItemList.add(
            ScanItem(
                "car", "车型识别", "所有车型，一扫便知",
                R.mipmap.ic_scan_car
            )
        )
        scanAdapter = ScanAdapter(scanItemList)
        scanAdapter?.setOnItemClickListener { adapter, view, position ->
            val item: ScanItem? = scanAdapter?.getItem(position)
            if (item != null) {
                // Stored before the check because the camera may only open later, from
                // onRequestPermissionsResult.
                this.selectedItem = item
                checkPermissionAndOpenCamera()
                // The label drops the shared suffix from the title. For example, 文字识别 becomes 文字,
                // giving the state 扫描功能页_点击文字.
                val state: String = item.title.replace("识别", "")
                EventReporter.trackEvent(
                    "app_activity",
                    "activity_name",
                    "扫描识物",
                    "activity_state",
                    "扫描功能页_点击$state"
                )
            }
        }
        binding.rvScanItems.adapter = scanAdapter
    }

    private fun checkPermissionAndOpenCamera() {
        // The dialog appears when any permission is missing or any needs a rationale. The camera
        // opens straight away only when neither holds.
        if (!hasAllPermissions() || shouldShowPermissionRationale()) {
            ScanPermissionDialog(this, this).show()
        } else {
            val option: String? = selectedItem?.type
            if (option != null) {
                ScanCameraActivity.start(this, option)
            }
        }
    }

    private fun shouldShowPermissionRationale(): Boolean {
        // Returns true at the first permission needing a rationale. An empty permission list gives
        // false.
        for (permission in CameraPermissions.getPermissions()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true
            }
        }
        return false
    }

    private fun hasAllPermissions(): Boolean {
        // Fails at the first permission not granted. An empty list counts as all granted.
        for (permission in CameraPermissions.getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    // HarmonyOS is detected by probing for one of its system classes.
    private fun isHarmonyOs(): Boolean {
        return try {
            Class.forName("ohos.utils.system.SystemCapability") != null
        } catch (e: Exception) {
            false
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        EventReporter.trackEvent("app_activity", "activity_name", "扫描识物", "activity_state", "扫描功能页_展示")
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the back icon is handled, but every click is still passed to the analytics helper.
        if (v?.id == R.id.iv_back) {
            finish()
            EventReporter.trackEvent(
                "app_activity",
                "activity_name",
                "扫描识物",
                "activity_state",
                "扫描功能页_点击返回"
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityScanBinding {
        return ActivityScanBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An ARGB color with zero alpha makes the status bar fully transparent.
        WindowUtils.setStatusBarColor(this, Color.parseColor("#00000000"))
    }

    override fun onPermissionConfirm() {
        // The count persists in SPUtils, so the limit spans all visits to this screen. With a
        // limit of 2, counts 0 and 1 send a system request. Once two rationale denials have raised
        // the count to 2, confirming opens app settings instead.
        if (SPUtils.getInstance().getInt("scanPermissionTryCount", 0) >= getMaxTryCount()) {
            PermissionUtils.launchAppDetailsSettings()
        } else {
            // Code 10 is the value onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, CameraPermissions.getPermissions(), 10)
        }
    }

    private fun getMaxTryCount(): Int {
        // HarmonyOS devices get a limit of 1, so a single rationale denial already routes the next
        // confirmation to settings.
        if (isHarmonyOs()) {
            return 1
        }
        return 2
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // Checks the current permission state rather than reading grantResults.
            if (hasAllPermissions()) {
                // Copied into a local so the null check holds for the call below.
                val scanItem = selectedItem
                if (scanItem != null) {
                    ScanCameraActivity.start(this, scanItem.type)
                }

            } else {
                // The rationale is read after the denial to tell a request that can still be shown
                // from one the system will suppress.
                if (!shouldShowPermissionRationale()) {
                    // The system request can no longer appear. A count of 3 is at or above both
                    // limits (1 and 2), so the next confirmation goes straight to settings.
                    SPUtils.getInstance()
                        .put("scanPermissionTryCount", 3)
                } else {
                    // Each denial with a rationale adds one. With a limit of 2, the second such
                    // denial sends the next confirmation to settings.
                    val tryCount = SPUtils.getInstance()
                        .getInt(
                            "scanPermissionTryCount",
                            0
                        ) + 1
                    SPUtils.getInstance().put("scanPermissionTryCount", tryCount)

                }
            }
        }
    }

}
