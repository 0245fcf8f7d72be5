/*
 * Draws a trend table row by row on a canvas and measures its own height as one row per bean.
 * setBeanList swaps the data and re-measures; setMaxY lets the scroll container say how far down
 * is visible, and onDraw stops there. The hit line carries across rows through lastX and lastY.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lansanex.yiboapp.modle.vipcenter.ChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The trend table of one number position: a row per ChartBean (summary rows, the code header, then
 * one row per period), the row name in the first column and one cell per code. A hit cell shows
 * the drawn code in a red ball and the balls of consecutive periods are joined by a line; other
 * cells show the miss count. Only rows above maxY (the visible bottom in the scroll view) are drawn.
 */
public class TrendChartView extends View {
    private static final int SUMMARY_ROWS = 3;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final float rowHeight;
    private List<ChartBean> beanList = new ArrayList<>();
    /**
     * MAX_VALUE until the container sets it, so every row is drawn.
     */
    private int maxY = Integer.MAX_VALUE;

    public TrendChartView(Context context) {
        this(context, null);
    }

    public TrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 32 * density;
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        ballPaint.setColor(0xFFE53935);
        linePaint.setColor(0xFFE53935);
        linePaint.setStrokeWidth(1.5f * density);
        gridPaint.setColor(0xFFE0E0E0);
    }

    public void setBeanList(Context context, ArrayList<ChartBean> list) {
        // Keeps the caller's list itself, so later changes to it show once the view redraws.
        beanList = list;
        requestLayout();
        invalidate();
    }

    public int getMaxY() {
        return maxY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is whatever the parent offers; height is rows times 32 dp, and 0 when empty.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rowHeight * beanList.size()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (beanList.isEmpty()) return;
        int columns = 0;
        // The widest row sets the column count for all rows.
        for (ChartBean bean : beanList) columns = Math.max(columns, bean.getNumList().size());
        float nameWidth = getWidth() * 0.25f;
        float cellWidth = columns == 0 ? 0 : (getWidth() - nameWidth) / columns;
        // With width 1080 and 10 columns, the name column is 270 px and each cell 81 px; with 96
        // px rows the ball radius is 0.38 × 81, about 31 px.
        float radius = Math.min(cellWidth, rowHeight) * 0.38f;
        // Half of ascent plus descent; subtracting it from a centre puts the text's middle on that
        // centre.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        float lastX = -1, lastY = -1;
        for (int row = 0; row < beanList.size(); row++) {
            float top = row * rowHeight;
            // Rows start at multiples of rowHeight: with 96 px rows and maxY 1000, row 10 (top
            // 960) is drawn and row 11 (top 1056) ends the loop.
            if (top > maxY) break;
            float centerY = top + rowHeight / 2;
            canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, gridPaint);
            ChartBean bean = beanList.get(row);
            textPaint.setColor(Color.DKGRAY);
            canvas.drawText(bean.getName(), nameWidth / 2, centerY - textOffset, textPaint);
            List<ChartBean.Num> nums = bean.getNumList();
            for (int col = 0; col < nums.size(); col++) {
                ChartBean.Num num = nums.get(col);
                float centerX = nameWidth + cellWidth * col + cellWidth / 2;
                if (num.isHit()) {
                    // Lines join only hits from row index 4 on, past the three summary rows and
                    // the code header; every hit still updates lastX and lastY, and the ball is
                    // drawn over the line.
                    if (lastX >= 0 && row > SUMMARY_ROWS) {
                        canvas.drawLine(lastX, lastY, centerX, centerY, linePaint);
                    }
                    canvas.drawCircle(centerX, centerY, radius, ballPaint);
                    textPaint.setColor(Color.WHITE);
                    lastX = centerX;
                    lastY = centerY;
                } else {
                    // Miss counts in the summary rows stay dark, and later rows' misses are
                    // greyer.
                    textPaint.setColor(row < SUMMARY_ROWS ? Color.DKGRAY : Color.GRAY);
                }
                canvas.drawText(String.valueOf(num.getNum()), centerX, centerY - textOffset, textPaint);
            }
        }
    }
}
