/*
 * Draws a bitmap inside a rounded rectangle with four separately set corner radii, over an
 * optional fill and stroke. Both paints start transparent until setFillPaint or setStrokePaint
 * colors them, and the setters and setRadius only store values that draw reads on its next call.
 */
package com.lansanex.yiboapp.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue

import com.lansanex.yiboapp.extensions.dp

class RoundedDrawable(val resource: Resources, bitmap: Bitmap,
                      private val strokeRight: Boolean = false,
                      private val isClip: Boolean = true) : BitmapDrawable(resource, bitmap) {

    private val fillPaint: Paint = Paint().apply { style = Paint.Style.FILL; color = Color.TRANSPARENT }
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE; color = Color.TRANSPARENT }

    private val clipPath: Path = Path()
    private val rectF: RectF = RectF()

    private var leftTopRadius = 0f
    private var rightTopRadius = 0f
    private var leftBottomRadius = 0f
    private var rightBottomRadius = 0f

    /**
     * 填充颜色
     */
    fun setFillPaint(color: Int = Color.WHITE) {
        setPaint(fillPaint, color)
    }

    /**
     * 设置描边画笔
     */
    fun setStrokePaint(color: Int = Color.WHITE, strokeWidth: Float = 1.dp.toFloat()) {
        strokePaint.strokeWidth = strokeWidth
        setPaint(strokePaint, color)
    }

    /**
     * 设置画笔颜色
     */
    private fun setPaint(paint: Paint, color: Int) {
        paint.color = color
        paint.isAntiAlias = true
        paint.isDither = true
    }

    /**
     * With isDp true each radius is converted from dp to pixels, so 8 at density 2.0 gives 16 px;
     * otherwise the values are used as pixels.
     */
    fun setRadius(leftTop: Float = 0f, rightTop: Float = 0f, leftBottom: Float = 0f, rightBottom: Float = 0f, isDp: Boolean = false) {
        this.leftTopRadius = if (isDp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftTop, resource.displayMetrics) else leftTop
        this.rightTopRadius = if (isDp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightTop, resource.displayMetrics) else rightTop
        this.leftBottomRadius = if (isDp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftBottom, resource.displayMetrics) else leftBottom
        this.rightBottomRadius = if (isDp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightBottom, resource.displayMetrics) else rightBottom
    }

    override fun draw(canvas: Canvas) {
        // Left, top and bottom are inset by half the stroke width, while the right edge is inset
        // only with strokeRight and is otherwise pushed outward. Bounds 0,0,100,50 with stroke 4
        // give 2,2,98,48, or 2,2,102,48 without strokeRight.
        rectF.set(bounds.left.toFloat()+strokePaint.strokeWidth/2, bounds.top+strokePaint.strokeWidth/2,if(strokeRight)bounds.right-strokePaint.strokeWidth/2f else bounds.right+strokePaint.strokeWidth/2f, bounds.bottom-strokePaint.strokeWidth/2f)
        clipPath.reset()
        // The x,y radius pairs run clockwise from top-left, so each corner is circular.
        clipPath.addRoundRect(rectF,
            floatArrayOf(leftTopRadius,leftTopRadius, rightTopRadius,rightTopRadius,
                rightBottomRadius,rightBottomRadius, leftBottomRadius,leftBottomRadius),
            Path.Direction.CW)

        // Clipping first cuts off the stroke's outer half and keeps the bitmap, which super draws
        // last, inside the rounded shape.
        if (isClip) canvas.clipPath(clipPath)
        canvas.drawPath(clipPath, fillPaint)
        canvas.drawPath(clipPath, strokePaint)
        super.draw(canvas)
    }

}
