/*
 * Builds a certificate page from a list of image paths, shows it, and lets the user rename it,
 * save it to the gallery or open text recognition on it. initData passes the route extras to the
 * view model and starts the observers. The view model then builds an A4 bitmap, which is fed back
 * to saveBitmap's sibling saveA4Bitmap, and the saved bitmap is displayed before the title is set
 * up. Pressing save emits a path that refreshes the file list, opens two screens and closes this
 * one. A null result at either build step shows a toast and finishes.
 */
package com.image.scanner

import androidx.core.os.bundleOf
import com.obraren.tool.core.bus.MessageBus
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.provider.MediaStore
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.databinding.ActivityCertificateResultBinding
import com.image.scanner.dialog.ChangeFileNameDialog
import com.image.scanner.vm.ScanCertificateResultVM
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.gone
import com.obraren.tool.utils.DelayUtils
import com.obraren.tool.utils.TitleBarUtils
import com.obraren.tool.utils.WindowUtils
import kotlin.jvm.JvmField

@Route(path = "/scanner/ScanCertificateResultActivity")
class ScanCertificateResultActivity : AbstractActivity<ActivityCertificateResultBinding>() {


    /**
     * Certificate type from the route, copied to the view model and used in the saved file prefix;
     * type 2 gives "CERTI_2_".
     */
    @Autowired
    @JvmField
    var mCertificateType = 0

    /**
     * Source image paths; an empty list makes initData finish before anything is observed.
     */
    @Autowired
    @JvmField
    var mCertificateList = arrayListOf<String>()
    private val viewModel by lazy { ViewModelProvider(this).get(ScanCertificateResultVM::class.java) }

    /**
     * Stays null until a saved bitmap arrives, so save presses before then do nothing.
     */
    var previewBitmap: Bitmap? = null


    override fun createBinding(inflater: LayoutInflater): ActivityCertificateResultBinding {
        return ActivityCertificateResultBinding.inflate(inflater)
    }

    private fun observeViewModel() {
        // Loading starts before the observers attach; LiveData still hands the latest value to an
        // observer once it becomes active.
        viewModel.loadA4PaperBitmap()
        viewModel.a4PaperBitmap.observe(this) {
            if (it == null) {
                ToastUtils.showShort("生成失败")
                finish()
                hideProgress()
            } else {
                // The composed page goes straight to saving, and the result comes back through
                // savedBitmap below.
                viewModel.saveA4Bitmap(it)
            }
        }
        viewModel.savedBitmap.observe(this) {
            if (it == null) {
                ToastUtils.showShort("生成失败")
                hideProgress()
                finish()
            } else {
                previewBitmap = it
                // setTitle dereferences currentFile with !!, so it must run only once a saved
                // bitmap has arrived.
                DelayUtils.post {
                    hideProgress()
                    binding.ivResult.setImageBitmap(it)
                    setTitle()
                }
            }
        }


    }

    private fun setTitle() {

        val editDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_edit_file_name)
        editDrawable?.let {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
        binding.titleBar.tvTitle.setCompoundDrawables(null, null, editDrawable, null)
        binding.titleBar.tvTitle.compoundDrawablePadding = 5

        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }


        // Strips everything up to the first "_" and the extension, so "CERTI_2_123.jpg" becomes
        // "2_123". The name must contain a "." after that underscore, or substring throws.
        val originName = viewModel.currentFile!!.name
        val realName =
            originName.substring(
                originName.indexOf("_") + 1,
                originName.lastIndexOf(".")
            )
        binding.titleBar.tvTitle.text = realName

        binding.titleBar.tvTitle.setOnClickListener {
            // Disabling the title stops a second dialog from opening; the first callback turns it
            // back on.
            binding.titleBar.tvTitle.isEnabled = false
            ChangeFileNameDialog(realName, {
                binding.titleBar.tvTitle.isEnabled = true
            }, {
                renameCertificate(it)
            }).show(
                supportFragmentManager,
                "ChangeFileNameDialog"
            )
        }


    }

    private fun hideProgress() {
        binding.lottieScanResult.cancelAnimation()
        binding.lottieScanResult.gone()
    }

    private fun renameCertificate(newName: String) {
        // The title changes only when the view model reports the rename succeeded.
        if (viewModel.renameCertificate(newName)) {
            binding.titleBar.tvTitle.text = newName
            ToastUtils.showShort("修改成功")
        } else {
            ToastUtils.showShort("修改失败，请重试")
        }
    }


    override fun initData() {
        if (mCertificateList.size == 0) {
            finish()
            return
        }
        viewModel.certificateType = mCertificateType
        viewModel.certificatePaths = mCertificateList
        observeViewModel()
        // Any emission re-enables save, but navigation happens only for a non-empty path.
        viewModel.savedFilePathLiveData.observe(this) {
            binding.tvSave.isEnabled = true
            if (!TextUtils.isEmpty(it)) {
                // the Files tab lists the new certificate
                MessageBus.post("key_refresh_certificate_list", bundleOf("type" to "image", "path" to it))
                // The main page opens on its Files tab first, so the detail screen opens above it
                // and this activity is removed.
                ARouter.getInstance().build("/main/MainPage")
                    .withString("tabName", "文件")
                    .navigation()

                ARouter.getInstance()
                    .build("/module_launch/ScanFileListDetailActivity")
                    .withString("mPath", it)
                    .withString("mScanType", "certificate")
                    .navigation()
                finish()
            }
        }

    }

    override fun initView() {
        WindowUtils.setStatusBarLightMode(this, true)
        TitleBarUtils.fitStatusBar(this, binding.viewTop)

        binding.tvSave.let {
            it.setOnClickListener {
                // Clickability comes back after 1000 ms through ClickResetTask. Once a save starts,
                // isEnabled stays false until its saved path is emitted.
                it.isClickable = false
                // A null bitmap means nothing has been saved yet; clickability is still restored
                // below.
                previewBitmap?.let { bitmap ->
                    binding.tvSave.isEnabled = false
                    // The prefix carries the type, for example "CERTI_0_" for type 0.
                    viewModel.saveBitmap(
                        bitmap, "CERTI_" + mCertificateType + "_"
                    )
                    // Also writes a gallery copy of the same bitmap, separate from the view
                    // model's file.
                    MediaStore.Images.Media.insertImage(contentResolver, bitmap, "CERTI_$mCertificateType", null)
                    ToastUtils.showShort("图片保存到相册成功")
                }
                it.postDelayed(ClickResetTask(it), 1000)
            }
        }

        binding.ivTextScan.setOnClickListener {
            // currentFile is set only after a save, so early taps get a wait message instead of
            // opening the crop screen.
            if (viewModel.currentFile == null) {
                ToastUtils.showShort("图片还未生成完成，请稍等。。。")
                return@setOnClickListener
            }
            viewModel.currentFile?.let { file ->
                ARouter.getInstance()
                    .build("/scanner/ScanCropActivity")
                    .withString("mPath", file.absolutePath)
                    .withString("mScaleType", "text")
                    .withString("scanTypeText", "文字识别")
                    .withParcelable("mTranslateItemBean", null)
                    .withString("mWidth", "")
                    .withString("mHeight", "")
                    .navigation()
            }
        }
    }
}
