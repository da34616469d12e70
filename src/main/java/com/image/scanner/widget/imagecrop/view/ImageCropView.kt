package com.image.scanner.widget.imagecrop.view

import android.content.Context
import android.util.AttributeSet
import com.image.scanner.widget.CropImageView

/**
 * The crop view under the name activity_scan_camera_old binds; it works as CropImageView.
 */
class ImageCropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CropImageView(context, attrs, defStyleAttr)
