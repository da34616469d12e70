/*
 * Keeps the crop frame in source-bitmap pixels and converts it to screen coordinates only for
 * drawing and touch. shownCorners maps the frame through the image matrix plus padding; touch
 * moves are mapped back through the inverse matrix, clamped to the bitmap and applied to the
 * grabbed corner. setImageBitmap resets the frame to the full bitmap, and rotate goes through it,
 * so rotating always discards the current frame. getCroppedBitmap cuts from the same stored bitmap
 * the frame refers to.
 */
package com.image.scanner.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot

/**
 * Shows a picture fitted into the view with a crop frame over it. The frame starts on the whole
 * picture; dragging a corner moves that corner. [rotate] turns the picture, [getCroppedBitmap]
 * gives the part inside the frame.
 */
open class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The bitmap last set; all frame coordinates refer to it, and null turns off drawing the
     * frame, dragging and cropping.
     */
    private var source: Bitmap? = null

    /** The crop frame in the picture's own pixels. */
    private val frame = RectF()
    private val density = resources.displayMetrics.density
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.parseColor("#4B74FF")
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * Index of the corner being dragged, in shownCorners order (0 top-left, 1 top-right, 2
     * bottom-right, 3 bottom-left), or -1 when no drag is active.
     */
    private var dragCorner = -1

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun setImageBitmap(bm: Bitmap?) {
        source = bm
        // A null bitmap leaves the frame as it was, but with source null nothing reads it.
        bm?.let { frame.set(0f, 0f, it.width.toFloat(), it.height.toFloat()) }
        super.setImageBitmap(bm)
    }

    /** Turns the picture clockwise by degrees; the frame starts again on the whole picture. */
    fun rotate(degrees: Float) {
        val bm = source ?: return
        val matrix = Matrix().apply { postRotate(degrees) }
        // For 90 degrees the width and height swap, e.g. 400x300 becomes 300x400, so an old frame
        // would no longer fit; setImageBitmap resets it.
        setImageBitmap(Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true))
    }

    /** Sets the frame in picture pixels, kept inside the picture. */
    fun setCropRect(left: Float, top: Float, right: Float, bottom: Float) {
        val bm = source ?: return
        // Only the outer edges are clamped; a frame whose left lies past its right makes
        // getCroppedBitmap return null.
        frame.set(left.coerceAtLeast(0f), top.coerceAtLeast(0f),
            right.coerceAtMost(bm.width.toFloat()), bottom.coerceAtMost(bm.height.toFloat()))
        invalidate()
    }

    /** The part of the picture inside the frame, or null with no picture or an empty frame. */
    fun getCroppedBitmap(): Bitmap? {
        val bm = source ?: return null
        val r = Rect()
        // Rounds to whole pixels (e.g. 10.4..99.6 becomes 10..100), then intersects with the
        // bitmap so the cut stays inside it; a disjoint or empty result gives null.
        frame.round(r)
        if (!r.intersect(0, 0, bm.width, bm.height) || r.isEmpty) return null
        return Bitmap.createBitmap(bm, r.left, r.top, r.width(), r.height())
    }

    private fun shownCorners(): FloatArray {
        val pts = floatArrayOf(frame.left, frame.top, frame.right, frame.top,
            frame.right, frame.bottom, frame.left, frame.bottom)
        // Under FIT_CENTER the image matrix holds the fit scale and offset, turning picture pixels
        // into content coordinates; padding is added afterwards because the matrix does not
        // include it.
        imageMatrix.mapPoints(pts)
        for (i in pts.indices) pts[i] += if (i % 2 == 0) paddingLeft else paddingTop
        return pts
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (source == null) return
        val p = shownCorners()
        // The matrix only scales and translates here, so the mapped top-left and bottom-right
        // corners are enough to bound the frame.
        canvas.drawRect(p[0], p[1], p[4], p[5], framePaint)
        for (i in 0 until 4) canvas.drawCircle(p[2 * i], p[2 * i + 1], 6 * density, cornerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bm = source ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val p = shownCorners()
                // Takes the corner nearest the touch, then keeps it only if it lies within 32 dp;
                // at density 3 that means within 96 pixels, otherwise dragCorner becomes -1.
                dragCorner = (0 until 4).minByOrNull { hypot(p[2 * it] - event.x, p[2 * it + 1] - event.y) }
                    ?.takeIf { hypot(p[2 * it] - event.x, p[2 * it + 1] - event.y) < 32 * density } ?: -1
                // Returning false on a miss declines the gesture, so no MOVE events for it reach
                // this view.
                return dragCorner >= 0
            }
            MotionEvent.ACTION_MOVE -> if (dragCorner >= 0) {
                val inverse = Matrix()
                // Reverses the display mapping so the finger position is in picture pixels;
                // padding is removed first because it was added after the matrix.
                imageMatrix.invert(inverse)
                val pt = floatArrayOf(event.x - paddingLeft, event.y - paddingTop)
                inverse.mapPoints(pt)
                val x = pt[0].coerceIn(0f, bm.width.toFloat())
                val y = pt[1].coerceIn(0f, bm.height.toFloat())
                // A corner stops one pixel short of the opposite edge, so the frame never turns over.
                when (dragCorner) {
                    0 -> { frame.left = x.coerceAtMost(frame.right - 1); frame.top = y.coerceAtMost(frame.bottom - 1) }
                    1 -> { frame.right = x.coerceAtLeast(frame.left + 1); frame.top = y.coerceAtMost(frame.bottom - 1) }
                    2 -> { frame.right = x.coerceAtLeast(frame.left + 1); frame.bottom = y.coerceAtLeast(frame.top + 1) }
                    else -> { frame.left = x.coerceAtMost(frame.right - 1); frame.bottom = y.coerceAtLeast(frame.top + 1) }
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragCorner = -1
        }
        return true
    }
}
