/*
 * The screen is reached only through ARouter, and its fields are filled by
 * ScanCropActivity$$ARouter$$Autowired. initView decodes mPath into the crop view, and a failed
 * decode closes the screen. Confirming saves the crop as a JPEG in the cache and opens
 * ScanFileResultActivity as an image, then closes.
 */
package com.image.scanner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.bean.TranslateItemBean
import com.image.scanner.databinding.ActivityScanCameraOldBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.gone
import com.obraren.tool.base.ext.show
import com.tools.base.utils.TimeStampUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the picture at mPath for a recognition type (mScaleType, named scanTypeText): rotate,
 * cancel, or confirm, which hands the cropped picture to the result screen. mWidth and mHeight
 * are the picture's size when the camera took it, empty otherwise.
 */
@Route(path = "/scanner/ScanCropActivity")
class ScanCropActivity : AbstractActivity<ActivityScanCameraOldBinding>() {

    @Autowired
    @JvmField
    var mPath: String = ""

    @Autowired
    @JvmField
    var mScaleType: String = ""

    @Autowired
    @JvmField
    var scanTypeText: String = ""

    /**
     * Set only when the camera sends a translation; null labels the crop with scanTypeText alone.
     */
    @Autowired
    @JvmField
    var mTranslateItemBean: TranslateItemBean? = null

    @Autowired
    @JvmField
    var mWidth: String = ""

    @Autowired
    @JvmField
    var mHeight: String = ""

    override fun getViewBinding(inflater: LayoutInflater): ActivityScanCameraOldBinding =
        ActivityScanCameraOldBinding.inflate(inflater)

    override fun initView() {
        // The layout holds both panels, so this screen shows only the crop panel.
        binding.clPreview.gone()
        binding.clCrop.show()
        // decodeFile gives null for an empty or missing path and for data that is not an image.
        val picture = BitmapFactory.decodeFile(mPath)
        if (picture == null) {
            ToastUtils.showShort("图片读取失败")
            finish()
            return
        }
        binding.icvCrop.setImageBitmap(picture)
        // A translation names its languages beside the type, e.g. "翻译 自动检测→zh".
        binding.tvCropTips2.text = mTranslateItemBean?.let { "$scanTypeText ${it.name}→${it.to}" } ?: scanTypeText
        binding.ivCropRotation.setOnClickListener { binding.icvCrop.rotate(90f) }
        binding.ivCropCancel.setOnClickListener { finish() }
        binding.ivCropConfirm.setOnClickListener { confirm() }
    }

    private fun confirm() {
        val cropped = binding.icvCrop.getCroppedBitmap() ?: return
        // The crop is saved in the cache under the time, at JPEG quality 100.
        val file = File(cacheDir, "crop_${TimeStampUtils.formatTime(System.currentTimeMillis())}.jpg")
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Passing true makes the result screen show this picture rather than the document icon.
        ScanFileResultActivity.start(this, file.absolutePath, mScaleType, scanTypeText, true)
        finish()
    }
}
