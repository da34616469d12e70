/*
 * The screen takes everything from intent extras set by start, which ScanCropActivity calls. It
 * has no state beyond its views. The title shows the name, the image shows either the decoded file
 * or the PDF icon, and the text below shows the file's last path segment.
 */
package com.image.scanner

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.image.scanner.databinding.LayoutScanTitleBarBinding
import java.io.File

/**
 * Shows the file a scan job ends on under the name given: the picture itself when isImage, else
 * the document's icon, with the file's name. The app holds no recognition or conversion engine,
 * so nothing here reads or changes the file.
 */
class ScanFileResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_file_result)
        // A missing path becomes "", whose File name is "" and which decodes to no picture.
        val path = intent.getStringExtra(KEY_PATH).orEmpty()
        val titleBar = LayoutScanTitleBarBinding.bind(findViewById(R.id.title_bar)!!)
        // A missing name gives a null, which leaves the title empty.
        titleBar.tvTitle.text = intent.getStringExtra(KEY_NAME)
        titleBar.ivBack.setOnClickListener { finish() }
        val image = findViewById<ImageView>(R.id.iv_result)!!
        // The flag defaults to false, so an intent without it shows the PDF icon.
        if (intent.getBooleanExtra(KEY_IS_IMAGE, false)) {
            // A path that fails to decode gives a null bitmap, which leaves the image empty.
            image.setImageBitmap(BitmapFactory.decodeFile(path))
        } else {
            image.setImageResource(R.mipmap.icon_format_pdf)
        }
        findViewById<TextView>(R.id.tv_result)!!.text = File(path).name
    }

    companion object {
        const val KEY_PATH = "path"
        const val KEY_SCAN_TYPE = "scanType"
        const val KEY_NAME = "name"
        const val KEY_IS_IMAGE = "isImage"

        /**
         * The context starts the screen as is, without adding FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context, path: String, scanType: String, name: String, isImage: Boolean) {
            context.startActivity(
                Intent(context, ScanFileResultActivity::class.java)
                    .putExtra(KEY_PATH, path)
                    .putExtra(KEY_SCAN_TYPE, scanType)
                    .putExtra(KEY_NAME, name)
                    .putExtra(KEY_IS_IMAGE, isImage)
            )
        }
    }
}
