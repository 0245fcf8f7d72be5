/*
 * A ReplacementSpan that draws its text twice: first as a black stroke of the given width, then
 * filled in the paint's own colour on top, which gives the glyphs an outline. getSize widens the
 * span by the stroke width so the stroke does not run into the next text. draw shifts the text
 * right by half that width to keep it centred.
 */
package com.lansanex.yiboapp.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the text with a dark outline of the given width under its own colour.
 */
class OutlineSpan(private val width: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Copies the font's metrics unchanged, so the line height matches plain text.
        fm?.let { paint.getFontMetricsInt(it) }
        // For example, text 40 px wide with a width of 4 takes 44 px.
        return (paint.measureText(text, start, end) + width).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val fillColor = paint.color
        // Half the stroke width on each side: with a width of 4, drawing at x + 2 leaves 2 px for
        // the stroke at both ends.
        val offset = width / 2f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = width.toFloat()
        paint.color = Color.BLACK
        canvas.drawText(text, start, end, x + offset, y.toFloat(), paint)
        paint.style = Paint.Style.FILL
        // The style and colour are restored, because the same Paint goes on to draw the rest of
        // the text.
        paint.color = fillColor
        canvas.drawText(text, start, end, x + offset, y.toFloat(), paint)
    }
}
