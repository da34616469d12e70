/*
 * Copies the six extras the camera screen sends onto ScanCropActivity. The Strings keep their
 * defaults when missing, but mTranslateItemBean is replaced with null.
 */
package com.image.scanner

import com.alibaba.android.arouter.facade.template.ISyringe

class `ScanCropActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as ScanCropActivity
        val intent = substitute.intent
        // A missing extra keeps the field's default.
        substitute.mPath = intent.getStringExtra("mPath") ?: substitute.mPath
        substitute.mScaleType = intent.getStringExtra("mScaleType") ?: substitute.mScaleType
        substitute.scanTypeText = intent.getStringExtra("scanTypeText") ?: substitute.scanTypeText
        // Unlike the Strings, this field has no fallback, so a missing extra sets it to null.
        substitute.mTranslateItemBean = intent.getParcelableExtra("mTranslateItemBean")
        substitute.mWidth = intent.getStringExtra("mWidth") ?: substitute.mWidth
        substitute.mHeight = intent.getStringExtra("mHeight") ?: substitute.mHeight
    }
}
