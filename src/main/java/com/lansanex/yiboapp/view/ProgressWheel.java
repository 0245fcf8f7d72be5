/*
 * A white arc that turns while spinning is on. spin and stopSpinning set a flag and redraw; onDraw
 * advances the angle and schedules the next frame only while the flag is on.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A turning arc shown while the title bar waits for a request.
 */
public class ProgressWheel extends View {
    private static final int DEGREES_PER_FRAME = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    private int angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void stopSpinning() {
        spinning = false;
        angle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!spinning) return;
        // Insets by half the stroke so its outer edge stays inside the padding.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // Canvas angle 0 is three o'clock, so the 270° arc starts at twelve o'clock when angle is
        // 0.
        canvas.drawArc(bounds, angle - 90, 270, false, paint);
        // At 8° per frame a full turn takes 45 frames, 0.75 s at 60 frames per second; after
        // stopSpinning no frame is posted, so the loop ends.
        angle = (angle + DEGREES_PER_FRAME) % 360;
        postInvalidateOnAnimation();
    }
}
