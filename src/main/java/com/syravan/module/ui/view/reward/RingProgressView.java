/*
 * Draws a ring in two layers: a faint full circle as the track, and a main-color arc from twelve
 * o'clock sized by currentProgress over maxProgress. Both paints are strokes 3 dp wide. The ring
 * fills the view's bounds.
 */
package com.syravan.module.ui.view.reward;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syravan.module.R;

/**
 * 圆环进度（阅读奖励计时）
 */
public class RingProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final float ringWidth;
    private int maxProgress = 100;
    private int currentProgress;

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width in pixels is 3 dp times density, for example 9 px at density 3.
        ringWidth = 3 * context.getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(ringWidth);
        bgPaint.setColor(Color.parseColor("#33999999"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2;
        // Insetting the oval by half the stroke keeps the whole stroke inside the view; with a 9
        // px stroke the oval spans 4.5 to width minus 4.5.
        rectF.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rectF, 0, 360, false, bgPaint);
        // A max of zero or less draws only the track, which also avoids dividing by zero.
        if (maxProgress > 0) {
            // Progress is capped at max, so the arc never passes a full turn. For example, 30 of
            // 120 sweeps 90 degrees and 150 of 120 sweeps 360.
            float sweep = 360f * Math.min(currentProgress, maxProgress) / maxProgress;
            // An angle of -90 degrees is the top of the oval, and a positive sweep runs clockwise
            // on the Android canvas.
            canvas.drawArc(rectF, -90, sweep, false, progressPaint);
        }
    }
}
