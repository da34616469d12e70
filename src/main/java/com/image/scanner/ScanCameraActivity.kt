/*
 * The screen runs as a small state machine over scanType, certificate and certificatePaths.
 * initView reads the type, builds the list and shows the preview. A picture, whether taken or
 * chosen, goes into onPicture, which either opens the crop panel here or saves the picture and
 * hands it to the crop screen. confirmCrop then picks its branch by scanType: a certificate loops
 * back to the preview until every side is taken, while "file" and "format_pdf" save their output
 * and end in openDetail. Every path that leaves calls finish.
 */
package com.image.scanner

import androidx.core.os.bundleOf
import com.obraren.tool.core.bus.MessageBus
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.adapter.ScanCertificateAdapter
import com.image.scanner.adapter.ScanTypeAdapter
import com.image.scanner.bean.CertificateItemInfo
import com.image.scanner.bean.ScanItem
import com.image.scanner.bean.TranslateItemBean
import com.image.scanner.databinding.ActivityScanCameraNewBinding
import com.image.scanner.util.PDFUtils
import com.image.scanner.util.CameraXController
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.gone
import com.obraren.tool.base.ext.show
import com.tools.base.utils.TimeStampUtils
import java.io.File
import java.io.FileOutputStream

/**
 * The camera screen: a preview with the scan-type list, taking a picture or choosing one from the
 * device, then by scan type: certificates and documents are cropped here, every other type goes
 * to the crop screen. A certificate opens the A4 sheet once all its sides are taken; "file" saves
 * a SAVED_ image and "format_pdf" a content_ PDF, both of which the Files tab lists.
 */
@Route(path = "/scanner/ScanCameraActivity")
class ScanCameraActivity : AbstractActivity<ActivityScanCameraNewBinding>() {

    /**
     * Set from the intent and changed by the type list; it decides the preview tip, whether
     * onPicture crops here, and which branch confirmCrop takes.
     */
    private var scanType = ""
    /**
     * Started at the end of initView and released in onDestroy.
     */
    private val cameraController = CameraXController()
    /**
     * The certificate being taken, by default the first in CERTIFICATES; choosing another one
     * clears certificatePaths.
     */
    private var certificate = CERTIFICATES[0]
    /**
     * Files of the sides cropped so far, in order. Its size is also the index of the next side,
     * which the tip and the file name use.
     */
    private val certificatePaths = arrayListOf<String>()

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity starts. A cancelled pick gives a null uri and changes nothing.
     */
    private val choosePicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onPictureChosen(it) }
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityScanCameraNewBinding =
        ActivityScanCameraNewBinding.inflate(inflater)

    override fun initView() {
        // A missing extra becomes "", which the check below turns into a closed screen.
        scanType = intent.getStringExtra(KEY_SCAN_TYPE).orEmpty()
        // An empty type names no job, so the screen closes.
        if (scanType.isEmpty()) {
            // The return skips the listeners and the camera start, so a screen with no type never
            // opens the camera.
            finish()
            return
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.ivTakePicture.setOnClickListener { takePicture() }
        binding.ivChoosePicture.setOnClickListener { choosePicture.launch("image/*") }
        binding.ivCropCancel.setOnClickListener { showPreview() }
        // Each tap turns the crop image another 90 degrees.
        binding.ivCropRotation.setOnClickListener { binding.icvCrop.rotate(90f) }
        binding.ivCropConfirm.setOnClickListener { confirmCrop() }
        initScanTypes()
        showPreview()
        cameraController.startCamera(this, binding.pvPreview.surfaceProvider)
    }

    private fun initScanTypes() {
        // In certificate mode the list shows certificates rather than scan types, so the type
        // can't change from here.
        if (scanType == TYPE_CERTIFICATE) {
            val adapter = ScanCertificateAdapter(CERTIFICATES)
            // Changing the certificate drops the sides already taken, so a double ID card starts
            // again at side 1.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.setSelectedPosition(position)
                certificate = CERTIFICATES[position]
                certificatePaths.clear()
                showPreview()
            }
            binding.rvScanType.adapter = adapter
            return
        }
        // The list entries have no description or icon (empty text and 0). Their order is the
        // insertion order of CAMERA_TYPES.
        val items = CAMERA_TYPES.map { ScanItem(it.key, it.value, "", 0) }.toMutableList()
        // A type that reaches this screen from elsewhere is put first so it stays selected, e.g.
        // "plant" gives plant, file, certificate, text, excel, translate.
        if (!CAMERA_TYPES.containsKey(scanType)) {
            items.add(0, ScanItem(scanType, typeText(scanType), "", 0))
        }
        val adapter = ScanTypeAdapter(items)
        adapter.selectedType = scanType
        adapter.setOnItemClickListener { _, _, position ->
            scanType = items[position].type
            adapter.selectedType = scanType
            showPreview()
        }
        binding.rvScanType.adapter = adapter
    }

    private fun showPreview() {
        binding.clCrop.gone()
        binding.clPreview.show()
        // For example, a double ID card with no side taken reads "身份证：请拍摄第1面，共2面"; after one side
        // it asks for side 2.
        binding.tvPreviewTips.text = if (scanType == TYPE_CERTIFICATE) {
            "${certificate.certificateName}：请拍摄第${certificatePaths.size + 1}面，共${sidesOf(certificate)}面"
        } else {
            "请将${typeText(scanType)}内容置于画面中"
        }
    }

    private fun takePicture() {
        // The preview's frame is the picture; a camera without frames gives none.
        val picture = binding.pvPreview.bitmap
        if (picture == null) {
            ToastUtils.showShort("拍照失败，请从相册选择图片")
            return
        }
        onPicture(picture)
    }

    private fun onPictureChosen(uri: Uri) {
        // A failing open or decode, such as a revoked grant or a non-image file, becomes null
        // here, just like a null stream or an undecodable picture.
        val picture = runCatching {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
        if (picture == null) {
            ToastUtils.showShort("图片读取失败")
            return
        }
        onPicture(picture)
    }

    private fun onPicture(picture: Bitmap) {
        // Only certificates, "file" and "format_pdf" are cropped on this screen. Every other type
        // is saved and sent to ScanCropActivity.
        if (scanType == TYPE_CERTIFICATE || scanType in DOCUMENT_TYPES) {
            binding.icvCrop.setImageBitmap(picture)
            binding.tvCropTips2.text = typeText(scanType)
            binding.clPreview.gone()
            binding.clCrop.show()
            return
        }
        // The picture is saved as a JPEG because the name ends in ".jpg" and saveBitmap picks its
        // format from the name.
        val file = saveBitmap(picture, File(cacheDir, "camera_${TimeStampUtils.formatTime(System.currentTimeMillis())}.jpg"))
        ARouter.getInstance()
            .build("/scanner/ScanCropActivity")
            .withString("mPath", file.absolutePath)
            .withString("mScaleType", scanType)
            .withString("scanTypeText", typeText(scanType))
            .withParcelable("mTranslateItemBean", if (scanType == "translate") TranslateItemBean("自动检测", "auto", "zh") else null)
            .withString("mWidth", picture.width.toString())
            .withString("mHeight", picture.height.toString())
            .navigation(this)
        // Finishing here means going back from the crop screen does not return to the camera.
        finish()
    }

    private fun confirmCrop() {
        // A null crop does nothing, so the crop panel stays open.
        val cropped = binding.icvCrop.getCroppedBitmap() ?: return
        val time = TimeStampUtils.formatTime(System.currentTimeMillis())
        when (scanType) {
            TYPE_CERTIFICATE -> {
                // The file is named after the side's index, 0 for the first and 1 for the second.
                val side = saveBitmap(cropped, File(cacheDir, "certificate_${certificatePaths.size}_$time.jpg"))
                certificatePaths.add(side.absolutePath)
                // For a double ID card the first side gives a size of 1, which is below 2, so the
                // preview returns; the second gives 2 and moves on to the result screen.
                if (certificatePaths.size < sidesOf(certificate)) {
                    showPreview()
                    return
                }
                ARouter.getInstance()
                    .build("/scanner/ScanCertificateResultActivity")
                    .withInt("mCertificateType", certificate.certificateType)
                    .withSerializable("mCertificateList", ArrayList(certificatePaths))
                    .navigation(this)
                finish()
            }
            TYPE_PDF -> {
                // The crop is kept in the cache as a PNG, which is the converter's input; only the
                // PDF goes to the app's documents folder.
                val image = saveBitmap(cropped, File(cacheDir, "pdf_$time.png"))
                val pdf = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "content_$time.pdf")
                // The button is disabled so a second tap can't start a second conversion. Only
                // onError enables it again, because success leaves the screen.
                binding.ivCropConfirm.isEnabled = false
                PDFUtils.convertImageToPdf(image.absolutePath, pdf.absolutePath, object : PDFUtils.ConversionListener {
                    override fun onSuccess(outputPdfPath: String) = openDetail(outputPdfPath, "pdf")

                    override fun onError(errorMessage: String) {
                        binding.ivCropConfirm.isEnabled = true
                        ToastUtils.showShort("PDF生成失败")
                    }
                })
            }
            else -> {
                // Reached for "file", the only other type onPicture crops here. It saves a
                // lossless PNG into the app's pictures folder.
                val image = saveBitmap(cropped, File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SAVED_$time.png"))
                openDetail(image.absolutePath, "file")
            }
        }
    }

    private fun openDetail(path: String, fileType: String) {
        // the Files tab lists the new file
        MessageBus.post("key_refresh_file_list", bundleOf("type" to fileType, "path" to path))
        ARouter.getInstance()
            .build("/module_launch/ScanFileListDetailActivity")
            .withString("mPath", path)
            .withString("mScanType", fileType)
            .navigation(this)
        finish()
    }

    private fun saveBitmap(bitmap: Bitmap, file: File): File {
        // mkdirs creates missing folders and is skipped when the file has no parent.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use {
            // PNG is chosen by extension and JPEG otherwise. Quality 100 affects only JPEG, since
            // PNG is lossless.
            bitmap.compress(if (file.name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        }
        return file
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera is released only when the screen is destroyed, not while it is stopped.
        cameraController.release()
    }

    companion object {
        const val KEY_SCAN_TYPE = "scanType"
        private const val TYPE_CERTIFICATE = "certificate"
        private const val TYPE_PDF = "format_pdf"

        /** The types whose picture is cropped here and kept as a document. */
        private val DOCUMENT_TYPES = setOf("file", TYPE_PDF)

        /** The types the list offers, by scanType. */
        private val CAMERA_TYPES = linkedMapOf(
            "file" to "文件扫描", "certificate" to "证件扫描", "text" to "文字识别",
            "excel" to "表格识别", "translate" to "翻译"
        )

        /** The names of the other types that reach this screen. */
        private val OTHER_TYPES = mapOf(
            "common" to "万物识别", "plant" to "植物识别", "animal" to "动物识别",
            "fruits" to "果蔬识别", "car" to "车型识别", "dish" to "菜品识别", "wine" to "红酒识别",
            "currency" to "货币识别", "landmark" to "地标识别", "logo" to "品牌logo识别",
            "count" to "计数", "fiximage" to "照片修复", "distance" to "面积测量",
            "format_excel" to "提取表格", TYPE_PDF to "生成PDF"
        )

        /**
         * Positions in this list match the certificate adapter's positions. Each entry has an
         * empty int array.
         */
        private val CERTIFICATES = listOf(
            CertificateItemInfo(CertificateItemInfo.CERTIFICATE_TYPE_ID_CARD_DOUBLE, "身份证", intArrayOf(), R.mipmap.icon_file_id_double),
            CertificateItemInfo(CertificateItemInfo.CERTIFICATE_TYPE_ID_CARD_SINGLE, "身份证单面", intArrayOf(), R.mipmap.icon_file_id_single),
            CertificateItemInfo(CertificateItemInfo.CERTIFICATE_TYPE_BANK_CARD, "银行卡", intArrayOf(), R.mipmap.icon_file_bank),
            CertificateItemInfo(CertificateItemInfo.CERTIFICATE_TYPE_PASSPORT, "护照", intArrayOf(), R.mipmap.icon_file_passport),
            CertificateItemInfo(CertificateItemInfo.CERTIFICATE_TYPE_CN_DRIVE_CAR_LISCENCE, "驾驶证", intArrayOf(), R.mipmap.icon_file_drive),
            CertificateItemInfo(CertificateItemInfo.CERTIFICATE_TYPE_CN_DRIVE_CAR_MORE_LISCENCE, "行驶证", intArrayOf(), R.mipmap.icon_file_drive_more),
            CertificateItemInfo(CertificateItemInfo.CERTIFICATE_TYPE_HOUSE_CERTIFICATE, "户口本", intArrayOf(), R.mipmap.icon_file_account),
            CertificateItemInfo(CertificateItemInfo.CERTIFICATE_TYPE_BUSINESS_LICENSE, "营业执照", intArrayOf(), R.mipmap.icon_file_business)
        )

        /** The ID card takes its front and back; every other certificate one side. */
        private fun sidesOf(info: CertificateItemInfo): Int =
            if (info.certificateType == CertificateItemInfo.CERTIFICATE_TYPE_ID_CARD_DOUBLE) 2 else 1

        /**
         * The type is looked up first in CAMERA_TYPES, then in OTHER_TYPES, and otherwise used as
         * is: "plant" gives its name, while an unlisted "foo" stays "foo".
         */
        private fun typeText(type: String): String = CAMERA_TYPES[type] ?: OTHER_TYPES[type] ?: type

        fun start(context: Context, scanType: String) {
            val intent = Intent(context, ScanCameraActivity::class.java).putExtra(KEY_SCAN_TYPE, scanType)
            // A context that is not an activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
