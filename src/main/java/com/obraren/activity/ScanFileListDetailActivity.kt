/*
 * Shows one scanned file, either a document or an image, chosen by the router extras mPath and
 * mScanType, and offers rename, share, delete, open, edit, translate and text recognition on it.
 * initView derives the title through the view model's parseFileTag, chooses the action buttons and
 * preview by scanType prefix, and binds each click to a companion handler that takes the activity
 * as its first argument. Those handlers share the activity's filePath, scanType, fileName and
 * activityName. A successful rename replaces filePath and fileName, so handlers that run later
 * work on the renamed file.
 */
package com.obraren.activity

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.bean.TranslateItemBean
import com.image.scanner.util.EventReporter
import com.member.UnlockMemberProcess
import com.quavafen.stepaward.base.utils.ext.makeGone
import com.obraren.dialog.ChangeFileNameDialog
import com.obraren.module_launch.databinding.ActivityScanFileListDetailBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.stepaward.base.utils.ext.makeVisible
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.FileUtils
import com.obraren.tool.utils.TitleBarUtils
import com.obraren.tool.utils.WindowUtils
import com.obraren.viewmodel.ScanFileListDetailVM
import java.lang.ref.WeakReference
import unnamed.ShareHelper

@Route(path = "/module_launch/ScanFileListDetailActivity")
class ScanFileListDetailActivity : AbstractActivity<ActivityScanFileListDetailBinding>() {
    /**
     * The path of the shown file. renameFile replaces it with the view model's file path after a
     * successful rename.
     */
    @Autowired(name = "mPath")
    @kotlin.jvm.JvmField
    var filePath: String? = null

    /**
     * Matched by prefix against the view model's excelType, wordType and pdfType, and by equality
     * with "certificate" in renameFile.
     */
    @Autowired(name = "mScanType")
    @kotlin.jvm.JvmField
    var scanType: String? = null

    /**
     * The view model is created on the first getViewModel call and scoped to this activity.
     * renameFile relies on reading the same instance's file after renaming through it.
     */
    private val viewModelLazy: Lazy<ScanFileListDetailVM> = lazy {
        ViewModelProvider(this).get(ScanFileListDetailVM::class.java)
    }

    /**
     * Stays empty until initView sets it, which happens only when scanType is non-null. Every
     * analytics report sends it as activity_name.
     */
    var activityName:String = ""
        get() {
            return field
        }
        set(value) { field = value}

    private fun getViewModel(): ScanFileListDetailVM {
        return viewModelLazy.value
    }

    /**
     * The title text from parseFileTag, replaced after each successful rename. onRenameClick
     * requires it to be non-null.
     */
    var fileName: String? = null
        get() {
            return field
        }
        set(value) { field = value }

    companion object {
        /**
         * Hands the file to the view model's openFile for this scanType, and does nothing when
         * scanType is null.
         */
        private fun onImageClick(activity: ScanFileListDetailActivity, view: View?) {
            if (activity.scanType != null) {
                activity.getViewModel()
                    .openFile(activity.filePath!!, activity, activity.scanType!!)
            }
        }

        /**
         * The share event is reported even when scanType is null and nothing was shared.
         */
        private fun onShareClick(activity: ScanFileListDetailActivity, view: View?) {
            if (activity.scanType != null) {
                activity.getViewModel()
                    .shareFile(activity, activity.scanType!!, activity.filePath!!, "文件不存在哦")
            }
            EventReporter.report(
                "app_activity",
                "activity_name",
                activity.activityName,
                "object_string",
                "点击分享"
            )
        }

        /**
         * An empty path returns before anything is reported. After a successful delete, the path
         * is posted on the bus so a listening list can drop the entry. finish() does not stop this
         * method, so the report still runs.
         */
        private fun onDeleteClick(activity: ScanFileListDetailActivity, view: View?) {
            if (TextUtils.isEmpty(activity.filePath)) {
                return
            }
            if (FileUtils.deleteFile(activity.filePath)) {
                MessageBus.post("key_refresh_file_modify_list", activity.filePath)
                ToastUtils.showShort("删除成功")
                activity.finish()
            } else {
                ToastUtils.showShort("删除失败，请重试")
            }
            EventReporter.report(
                "app_activity",
                "activity_name",
                activity.activityName,
                "object_string",
                "点击删除"
            )
        }

        private fun onBackClick(activity: ScanFileListDetailActivity, view: View?) {
            activity.finish()
        }

        /**
         * The source language is auto-detect and the target is "zh". Navigation to the crop screen
         * in translate mode and the finish of this screen both happen inside the callback given to
         * UnlockMemberProcess.start, not directly on the click.
         */
        private fun onTranslateClick(activity: ScanFileListDetailActivity, view: View?) {
            val translateItemBean = TranslateItemBean("自动检测", "auto", "zh")
            UnlockMemberProcess.start(WeakReference(activity)) {
                ARouter.getInstance().build("/scanner/ScanCropActivity")
                    .withString("mPath", activity.filePath!!)
                    .withString("mScaleType", "translate")
                    .withString(
                        "scanTypeText",
                        "翻译"
                    )
                    .withParcelable(
                        "mTranslateItemBean", translateItemBean
                    )
                    .withString("mWidth", "")
                    .withString("mHeight", "")
                    .navigation()
                activity.finish()
            }
        }

        /**
         * Follows the same flow as onTranslateClick, but with mode "text" and a null translate
         * item.
         */
        private fun onTextScanClick(activity: ScanFileListDetailActivity, view: View?) {
            UnlockMemberProcess.start(WeakReference(activity)) {
                ARouter.getInstance().build("/scanner/ScanCropActivity")
                    .withString("mPath", activity.filePath!!)
                    .withString("mScaleType", "text")
                    .withString(
                        "scanTypeText",
                        "文字识别"
                    )
                    .withParcelable(
                        "mTranslateItemBean", null
                    )
                    .withString("mWidth", "")
                    .withString("mHeight", "")
                    .navigation()
                activity.finish()
            }
        }

        private fun onEditClick(activity: ScanFileListDetailActivity, view: View?) {
            activity.getViewModel().shareFile(activity, activity.scanType!!, activity.filePath!!, "文件不存在哦")
            EventReporter.report(
                "app_activity",
                "activity_name",
                activity.activityName,
                "object_string",
                "点击编辑"
            )
        }

        /**
         * The title is disabled while the dialog is up, so a second tap cannot open another
         * dialog. The first lambda turns it back on. The second lambda receives the entered name
         * and applies it through renameFile.
         */
        private fun onRenameClick(activity: ScanFileListDetailActivity, view: View?) {
            activity.binding.titleBar.tvTitle.setEnabled(false)
            var renameDialog = ChangeFileNameDialog(activity.fileName!!,
                {
                    activity.binding.titleBar.tvTitle.setEnabled(true)
                },
                { newSuffixName ->
                    activity.renameFile(newSuffixName)
                    EventReporter.report(
                        "app_activity",
                        "activity_name",
                        activity.activityName,
                        "object_string",
                        "保存重命名")
                })
            renameDialog.show(activity.supportFragmentManager, "ChangeFileNameDialog")
            EventReporter.report(
                "app_activity",
                "activity_name",
                activity.activityName,
                "object_string",
                "点击重命名"
            )
        }
    }

    /**
     * Certificates keep their "CERTI_<code>_" prefix on rename; every other file keeps the part
     * before its first underscore, the same parts that parseFileTag leaves out of the title.
     * Nothing happens when scanType is null.
     */
    private fun renameFile(newSuffixName: String) {
        if (scanType != null) {
            val ret: Boolean
            if (scanType != "certificate") {
                ret = getViewModel().renameKeepSuffix(newSuffixName)
            } else {
                ret = getViewModel().renameKeepPrefix(newSuffixName)
            }
            if (ret) {
                // The list is notified with the path from before the rename
                MessageBus.post("key_refresh_file_modify_list", filePath)
                // filePath is re-read from the view model's file after the rename, so later share,
                // delete, open and crop calls use whatever path that file now holds.
                binding.titleBar.tvTitle.setText(newSuffixName)
                fileName = newSuffixName
                filePath = getViewModel().file.getAbsolutePath()
                ToastUtils.showShort("修改成功")
            } else {
                ToastUtils.showShort("修改失败，请重试")
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityScanFileListDetailBinding? {
        return inflateViewBinding(inflater)
    }

    override fun initView() {
        WindowUtils.setStatusBarLightMode(this, true)
        TitleBarUtils.fitStatusBar(
            this,
            binding.viewTop
        )
        // When either extra is missing, the method stops here. The title, preview and every click
        // listener are left unset, so no button responds, including back.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(scanType)) {
            return
        }
        fileName = getViewModel().parseFileTag(filePath!!, scanType!!)
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first. A null drawable passes through and leaves no icon.
        val d = ContextCompat.getDrawable(this, com.obraren.module_launch.R.mipmap.icon_edit_file_name)
        if (d != null) {
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight())
        }
        binding.titleBar.tvTitle.setCompoundDrawables(null, null, d, null)
        binding.titleBar.tvTitle.setCompoundDrawablePadding(5)
        binding.titleBar.tvTitle.setText(fileName)
        binding.titleBar.tvSubtitle.makeVisible()
        // Documents show only Edit, and images show Translate and Text scan instead. Example: a
        // scanType beginning with pdfType hides Translate and sets activityName to the file-page
        // label.
        if (scanType != null) {
            // This is the same three-prefix test as in loadResultImage; a new document type must
            // be added to both.
            if (scanType!!.startsWith(ScanFileListDetailVM.excelType) || scanType!!.startsWith(
                    ScanFileListDetailVM.wordType
                ) || scanType!!.startsWith(ScanFileListDetailVM.pdfType)
            ) {
                binding.tvTranslate.makeGone()
                binding.tvTextScan.makeGone()
                binding.tvEdit.makeVisible()
                activityName = "文件详情页"
            } else {
                activityName = "图片详情页"
                binding.tvTranslate.makeVisible()
                binding.tvTextScan.makeVisible()
                binding.tvEdit.makeGone()
            }
        }

        loadResultImage()

        // Each listener forwards this activity to its companion handler, so the handlers read the
        // current filePath and fileName at click time, not at bind time.
        binding.titleBar.tvTitle.setOnClickListener({ v -> onRenameClick(this, v) })
        binding.tvShare.setOnClickListener({ v -> onShareClick(this, v) })
        binding.tvDelete.setOnClickListener({ v -> onDeleteClick(this, v) })
        binding.titleBar.ivBack.setOnClickListener({ v -> onBackClick(this, v) })
        binding.tvTranslate.setOnClickListener { v -> onTranslateClick(this, v) }
        binding.tvTextScan.setOnClickListener { v -> onTextScanClick(this, v) }
        binding.tvEdit.setOnClickListener { v -> onEditClick(this, v) }
        binding.ivResult.setOnClickListener { v -> onImageClick(this, v) }
    }

    /**
     * Document types get a fixed icon per type. Any other type is decoded from filePath as a
     * bitmap. When decodeFile cannot read the file it returns null, and the image view is cleared.
     * tvScanResult is shown unless the empty-path return is taken.
     */
    private fun loadResultImage() {
        if (scanType != null) {
            if (scanType!!.startsWith(ScanFileListDetailVM.excelType)) {
                binding.ivResult.setImageDrawable(
                    ContextCompat.getDrawable(this, com.image.scanner.R.mipmap.icon_file_scan_default)
                )
            } else if (scanType!!.startsWith(ScanFileListDetailVM.wordType)) {
                binding.ivResult.setImageDrawable(
                    ContextCompat.getDrawable(this, com.image.scanner.R.mipmap.icon_file_scan_word_default)
                )
            } else if (scanType!!.startsWith(ScanFileListDetailVM.pdfType)) {
                binding.ivResult.setImageDrawable(
                    ContextCompat.getDrawable(this, com.image.scanner.R.mipmap.icon_file_scan_pdf_default)
                )
            } else {
                if (TextUtils.isEmpty(filePath)) {
                    return
                }
                val bitmap = BitmapFactory.decodeFile(filePath)
                binding.ivResult.setImageBitmap(bitmap)
            }
            binding.tvScanResult.makeVisible()
        }
    }

    /**
     * All setup happens in initView, so this hook has nothing to do.
     */
    override fun initData() {
    }

    /**
     * createBinding delegates here to inflate the layout's generated binding.
     */
    protected fun inflateViewBinding(inflater: LayoutInflater): ActivityScanFileListDetailBinding {
        return ActivityScanFileListDetailBinding.inflate(inflater)
    }
}
