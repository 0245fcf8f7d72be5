/*
 * A screen for setting the gesture password. PatternView tracks a drag over a 3×3 grid and, when
 * the finger lifts, passes the touched point indexes as a digit string to onPattern. onPattern
 * works through firstPattern: a short pattern is refused, the first valid one is held, an equal
 * second one is stored as a SHA-256 digest and closes the screen, and a different one starts over.
 */
package com.lansanex.yiboapp.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.ui.TitleActivity

/**
 * Sets the gesture password: a pattern over nine points, drawn twice alike, is kept (as a digest)
 * in YiboPreference.
 */
class GesturePswViewSet : TitleActivity() {
    private lateinit var hint: TextView
    /**
     * Null until a first valid pattern is drawn, and reset to null when the second does not match.
     */
    private var firstPattern: String? = null

    override fun screenTitle() = "手势密码"

    override fun content(): View {
        hint = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            setPadding(0, 48, 0, 48)
            text = "请绘制手势密码"
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(hint)
            addView(PatternView(context, ::onPattern), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private fun onPattern(pattern: String) {
        when {
            // Indexes are single digits, so the length equals the point count: "0125" is four
            // points and passes, while "012" is refused.
            pattern.length < MIN_POINTS -> hint.text = "至少连接${MIN_POINTS}个点，请重新绘制"
            firstPattern == null -> {
                firstPattern = pattern
                hint.text = "请再次绘制手势密码"
            }
            firstPattern == pattern -> {
                // Only the digest of the digit string is stored, never the pattern itself.
                YiboPreference.instance(this).gesturePsw = EncryptUtils.encryptSHA256ToString(pattern)
                ToastUtils.showShort("手势密码设置成功")
                finish()
            }
            else -> {
                firstPattern = null
                hint.text = "两次绘制不一致，请重新绘制"
            }
        }
    }

    /** Nine points in a 3×3 square; a drag joins them, and lifting the finger hands on their indexes in order. */
    private class PatternView(context: Context, private val onDrawn: (String) -> Unit) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 8f }
        private val chosen = mutableListOf<Int>()
        private var fingerX = 0f
        private var fingerY = 0f
        private var cell = 0f
        private var originX = 0f
        private var originY = 0f

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            // The grid is a centred square on the smaller side: at 1080×1500 each cell is 360 px,
            // originX is 0 and originY is 210, so point 5 (row 1, column 2) sits at (900, 750).
            cell = minOf(w, h) / 3f
            originX = (w - cell * 3) / 2
            originY = (h - cell * 3) / 2
        }

        private fun cx(i: Int) = originX + cell * (i % 3 + 0.5f)
        private fun cy(i: Int) = originY + cell * (i / 3 + 0.5f)

        override fun onDraw(canvas: Canvas) {
            val color = ThemeHelper.getThemeColor()
            for (i in 0 until 9) {
                paint.style = if (i in chosen) Paint.Style.FILL else Paint.Style.STROKE
                paint.color = if (i in chosen) color else Color.GRAY
                canvas.drawCircle(cx(i), cy(i), cell / 6, paint)
            }
            paint.color = color
            for (k in 1 until chosen.size) {
                canvas.drawLine(cx(chosen[k - 1]), cy(chosen[k - 1]), cx(chosen[k]), cy(chosen[k]), paint)
            }
            // A loose line follows the finger from the last point while drawing; after lift the
            // list is empty and no such line is drawn.
            chosen.lastOrNull()?.let { canvas.drawLine(cx(it), cy(it), fingerX, fingerY, paint) }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            fingerX = event.x
            fingerY = event.y
            // A press clears the old pattern and then falls through to the hit test, so the first
            // point can be caught at once.
            if (event.action == MotionEvent.ACTION_DOWN) chosen.clear()
            if (event.action == MotionEvent.ACTION_UP) {
                // Lifting the finger without touching any point gives an empty string, which
                // onPattern refuses as too short.
                val pattern = chosen.joinToString("")
                chosen.clear()
                onDrawn(pattern)
            } else {
                (0 until 9).firstOrNull {
                    // A point is taken when the finger is within a third of a cell of its centre
                    // (120 px at 360 px cells), and each point only once.
                    it !in chosen && Math.hypot((cx(it) - fingerX).toDouble(), (cy(it) - fingerY).toDouble()) < cell / 3
                }?.let { chosen.add(it) }
            }
            invalidate()
            return true
        }
    }

    companion object {
        private const val MIN_POINTS = 4
    }
}
