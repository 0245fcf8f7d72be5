/*
 * Draws a TextView's text twice: first a black 10-pixel outline centered horizontally at the
 * baseline, then the normal text in white on top, which covers the outline's inner half.
 */
package com.lansanex.yiboapp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 *Description:绘制带具有自定义 stroke 效果的文字
 */
class StrokeTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyle: Int =0
) :AppCompatTextView(context, attrs, defStyle){

    private val strokePaint: Paint = Paint()

    init {
        strokePaint.apply {
            //设置抗锯齿
            isAntiAlias = true
            //设置画笔样式为描边
            style = Paint.Style.STROKE
            //设置描边宽度
            strokeWidth = 10f
            //设置画笔颜色
            color = Color.BLACK
            // Text size and typeface are copied once at construction, so later changes to the
            // view's size or typeface do not reach the outline.
            textSize = this@StrokeTextView.textSize
            typeface = this@StrokeTextView.typeface
        }

    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        // Centering uses the outline paint's measurement and the full view width, not the padding.
        val startX = (width - strokePaint.measureText(text)) / 2
        val baseLine = baseline.toFloat()
        canvas.drawText(text, startX, baseLine, strokePaint)
        //填充颜色
        setTextColor(Color.WHITE)

        super.onDraw(canvas)
    }



}
