package com.quavobex.readerqrfromimage.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.quavobex.readerqrfromimage.R

/**
 * Draws a dimmed mask over the whole view with a rounded window cut out at viewFinderRect,
 * outlined by a border.
 */
class ViewFinderOverlay constructor(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    // Used to clear the viewfinder rect
    private val clearPaint = Paint()

    // Used to draw the background around the viewfinder
    private val maskPaint = Paint()

    // Draws the border around the viewfinder
    private val borderPaint = Paint()

    // The viewfinder rectangle; nothing is drawn until it is set
    var viewFinderRect: RectF? = null

    /**
     * Assigned once in init from a dimension resource, in pixels.
     */
    private val cornerRadius: Float

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        viewFinderRect?.let {
            // Cover the whole canvas, then cut out the viewfinder
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), maskPaint)
            // Style is reset every draw because the previous draw left it at STROKE.
            clearPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, clearPaint)
            // Clears a band as wide as the border so the border is drawn over transparent pixels,
            // not over the mask.
            clearPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, clearPaint)
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, borderPaint)
        }
    }

    init {
        borderPaint.color = ContextCompat.getColor(context, R.color.aqua_background)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth =
            context.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_stroke_width)
                .toFloat()
        maskPaint.color = ContextCompat.getColor(context, R.color.barcode_reticle_background)
        // Must match the border width, so the cleared band covers exactly where the border is
        // drawn.
        clearPaint.strokeWidth = borderPaint.strokeWidth
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        cornerRadius =
            context.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_corner_radius).toFloat()
    }

    /**
     * Sets the viewfinder to a square centred in this overlay, two thirds of its shorter side.
     */
    fun calculateFrameRect() {
        val side = minOf(width, height) * 2 / 3f
        viewFinderRect = RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
        invalidate()
    }

    /**
     * view.x and view.y are relative to that view's parent, so the rect lines up only when this
     * overlay shares that origin.
     */
    fun setViewFinder(view: View) {
        viewFinderRect =
            RectF(view.x, view.y, view.x + view.width.toFloat(), view.y + view.height.toFloat())
        // Redraws so the new rect takes effect.
        invalidate()
    }
}
