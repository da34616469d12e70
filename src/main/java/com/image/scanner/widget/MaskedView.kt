/*
 * Covers the whole view with a translucent overlay and cuts a rounded-rectangle window out of it,
 * outlined in white when a border width is set. The setters store the window, corner radius and
 * border width, then invalidate so onDraw repaints. maskBitmap reads the same maskRect and
 * cornerRadius, so a cropped photo matches the window on screen. The view also keeps a map of
 * child lookups by id.
 */
package com.image.scanner.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MaskedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskRect = RectF()
    /**
     * Used for both the on-screen window and the crop in maskBitmap; zero gives square corners.
     */
    private var cornerRadius: Float = 0f
    private var borderWidth: Float = 0f
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Overlay colour until setMaskBackgroundColor replaces it.
        this.color = Color.parseColor("#80000000")
    }

    // Returns the part of the photo that lies inside the rounded mask rectangle,
    // on a bitmap the size of this view.
    fun maskBitmap(photoBitmap: Bitmap): Bitmap {
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        // An opaque rounded rectangle on the transparent bitmap; SRC_IN then keeps the photo's
        // pixels only where it stands.
        canvas.drawRoundRect(maskRect, cornerRadius, cornerRadius, Paint(Paint.ANTI_ALIAS_FLAG))

        val photoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
        // The photo is drawn at the origin without scaling, so its pixels must already line up
        // with view coordinates; anything beyond the view's size is cut off.
        canvas.drawBitmap(photoBitmap, 0f, 0f, photoPaint)
        return resultBitmap
    }

    fun setMaskRect(left:Float, top:Float, right:Float, bottom:Float)
    {
        maskRect.set(left, top, right, bottom)
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setBorderWidth(borderWidth: Float) {
        this.borderWidth = borderWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        // maskRect starts empty, so until setMaskRect is called the whole view stays covered with
        // no window.
        if (!maskRect.isEmpty) {
            // Punch a transparent hole for the mask rectangle
            holePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            holePaint.style = Paint.Style.FILL
            canvas.drawRoundRect(maskRect, cornerRadius, cornerRadius, holePaint)
            if (borderWidth > 0) {
                holePaint.xfermode = null
                holePaint.color = Color.WHITE
                // A stroke is centred on the path, so half the border width falls inside the
                // window.
                holePaint.style = Paint.Style.STROKE
                holePaint.strokeWidth = borderWidth
                canvas.drawRoundRect(maskRect, cornerRadius, cornerRadius, holePaint)
            }
            holePaint.xfermode = null
        }
    }

    /**
     * Entries stay until clearViewCache is called, even if the child views change.
     */
    var viewCache = mutableMapOf<Int, View>()
    fun setMaskBackgroundColor(color: Int) {
        maskPaint.color = color
        invalidate()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            // Only found views are stored, so a missing id is searched again on every call.
            view = findViewById<View?>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
