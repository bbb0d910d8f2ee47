/*
 * Clips everything the image view draws to a rounded rectangle that covers the whole view. Each
 * draw rebuilds the clip path from the current size, and setBorderRadius stores the corner radius
 * and asks for a redraw.
 */
package com.branevan.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundImageView : AppCompatImageView {
    private var borderRadius = 0f
    private val clipPath = Path()
    private val bounds = RectF()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setBorderRadius(radius: Int) {
        borderRadius = radius.toFloat()
        invalidate()
    }

    /**
     * With a radius of 0 the path is a plain rectangle, so nothing is rounded off.
     */
    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.addRoundRect(bounds, borderRadius, borderRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
