/** Stand-in for AVLoadingIndicatorView (not served here): a turning arc in the indicator colour, drawn
 *  while the view is visible. */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Only View reads attrs here. The library's indicatorName and indicatorColor XML attributes
     * are ignored, so the colour comes only from setIndicatorColor and is otherwise white.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 10;
        paint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        arcRect.set(left, top, left + size - stroke, top + size - stroke);
        float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000;
        canvas.drawArc(arcRect, start, 270, false, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
