/*
 * A press-and-hold round button. ACTION_DOWN starts a linear ValueAnimator from 0 to 1 over
 * MAX_DURATION, and each update sets progress and redraws an arc on the ring. Releasing, or
 * reaching 1, ends the recording with FINISH_RELEASE or FINISH_MAX_TIME. isRecording guards both
 * ends, so each press yields one OnRecordStartClick and at most one OnFinish. The class only draws
 * and reports; any recording work belongs to the listener.
 */
package com.syravan.module.ui.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * 按住录音的圆形按钮：外圈圆环、内圆，按住时沿圆环画出录制进度，松开或录满 MAX_DURATION 时结束
 */
public class RecordVideoButton extends View {

    /**
     * 最长录制时间（毫秒）
     */
    private static final int MAX_DURATION = 60 * 1000;
    /**
     * 松手结束
     */
    public static final int FINISH_RELEASE = 0;
    /**
     * 录满最长时间结束
     */
    public static final int FINISH_MAX_TIME = 1;

    public interface OnRecordListener {
        void OnFinish(int resultCode);

        void OnRecordStartClick();
    }

    private final Paint annulusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float ringWidth;
    /**
     * The fraction of MAX_DURATION elapsed, from 0 to 1; it is reset to 0 when a recording ends.
     */
    private float progress;
    /**
     * True from startRecord until finishRecord. It also selects the smaller inner circle and the
     * progress arc in onDraw.
     */
    private boolean isRecording;
    private ValueAnimator animator;
    private OnRecordListener onRecordListener;

    public RecordVideoButton(Context context) {
        this(context, null);
    }

    public RecordVideoButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVideoButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ring is 6dp wide. This sets both the progress stroke width and how far the inner
        // circle is kept from the edge.
        ringWidth = 6 * context.getResources().getDisplayMetrics().density;
        annulusPaint.setStyle(Paint.Style.FILL);
        annulusPaint.setColor(Color.parseColor("#FFC0CB"));
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(Color.RED);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setInnerCircleColor(int color) {
        innerPaint.setColor(color);
        invalidate();
    }

    public void setAnnulusColor(int color) {
        annulusPaint.setColor(color);
        invalidate();
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on ACTION_DOWN is what makes the view receive the later UP or
                // CANCEL.
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is treated as a release, so a parent that takes over the gesture still
                // ends the recording.
                finishRecord(FINISH_RELEASE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        // A repeated start while recording is ignored, so a second animator is never created.
        if (isRecording) {
            return;
        }
        isRecording = true;
        if (onRecordListener != null) {
            onRecordListener.OnRecordStartClick();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(MAX_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        // Example: 30 s after the press the animated value is 0.5, which draws half the ring.
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
            // On the final frame the value reaches 1 and the recording ends with FINISH_MAX_TIME.
            // The later finger release then finds isRecording false and sends nothing more.
            if (progress >= 1f) {
                finishRecord(FINISH_MAX_TIME);
            }
        });
        animator.start();
    }

    private void finishRecord(int resultCode) {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        if (animator != null) {
            // Listeners are removed before cancel so no further update frame can call back into
            // finishRecord.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
        if (onRecordListener != null) {
            onRecordListener.OnFinish(resultCode);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the animator is stopped and dropped here; isRecording and the listener are left as
        // they are.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, annulusPaint);
        // The inner circle shrinks from 75% to 60% of the space inside the ring while recording.
        canvas.drawCircle(cx, cy, (radius - ringWidth) * (isRecording ? 0.6f : 0.75f), innerPaint);
        if (isRecording) {
            // Using the radius minus half the ring width centers the stroke on the ring, so the
            // arc covers it exactly.
            float r = radius - ringWidth / 2;
            arcRect.set(cx - r, cy - r, cx + r, cy + r);
            // A start angle of -90 degrees puts the arc's start at the top; it sweeps clockwise by
            // 360 times progress.
            canvas.drawArc(arcRect, -90, 360 * progress, false, progressPaint);
        }
    }
}
