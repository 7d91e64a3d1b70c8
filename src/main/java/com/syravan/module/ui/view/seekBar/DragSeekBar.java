/*
 * Draws a horizontal seek bar and turns touch drags into an integer progress from 0 to
 * maxProgress. onDraw draws the track, the filled part and the round thumb from the current
 * progress. Touches go through moveTo, which maps the finger's x to a value, stores it, redraws
 * and tells the listener. setProgress and setMaxProgress change the value from code without
 * calling the listener, so only user drags produce onProgressChanged. Progress is always kept
 * within the current maximum.
 */
package com.syravan.module.ui.view.seekBar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 可拖动的进度条：底部轨道（progressBarColor）、已走过的部分和圆形滑块（cacheProgressBarColor）
 */
public class DragSeekBar extends View {

    /**
     * Callbacks for one drag: onStart on finger down, onProgressChanged only when the rounded
     * value actually changes, and onStop on up or cancel.
     */
    public interface DragProgressListener {
        void onProgressChanged(int progress);

        void onStart();

        void onStop();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both sizes are in pixels and are computed once from screen density, so the bar is 3dp thick
     * and the thumb has an 8dp radius.
     */
    private final float trackHeight;
    private final float thumbRadius;
    private int maxProgress = 100;
    private int progress;
    private DragProgressListener dragProgressListener;

    public DragSeekBar(Context context) {
        this(context, null);
    }

    public DragSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackHeight = 3 * density;
        thumbRadius = 8 * density;
        trackPaint.setColor(Color.parseColor("#4D999999"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackHeight);
        progressPaint.setColor(Color.parseColor("#999999"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(trackHeight);
    }

    public void setMaxProgress(int maxProgress) {
        // A negative maximum becomes 0. With 0 the thumb stays at the left end and drags are
        // ignored.
        this.maxProgress = Math.max(maxProgress, 0);
        if (progress > this.maxProgress) {
            progress = this.maxProgress;
        }
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    /**
     * 轨道颜色
     */
    public void setProgressBarColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    /**
     * 已走过的部分和滑块的颜色
     */
    public void setCacheProgressBarColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setDragProgressListener(DragProgressListener dragProgressListener) {
        this.dragProgressListener = dragProgressListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the gesture once the drag has
                    // started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragProgressListener != null) {
                    dragProgressListener.onStart();
                }
                // Returning true for DOWN is what makes the view receive the MOVE and UP events
                // that follow.
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before onStop, so the listener sees the last value
                // first.
                moveTo(event.getX());
                if (dragProgressListener != null) {
                    dragProgressListener.onStop();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float start = thumbRadius;
        // The usable length leaves out one thumb radius on each side, the same as onDraw. Example:
        // width 200px at density 2 gives radius 16 and length 168; x = 100 maps to round(84 / 168
        // * 100) = 50.
        float length = getWidth() - thumbRadius * 2;
        // Before layout (width 0) or with a zero maximum there is nothing to map to, so the touch
        // is ignored.
        if (length <= 0 || maxProgress == 0) {
            return;
        }
        int newProgress = Math.round((x - start) / length * maxProgress);
        newProgress = Math.max(0, Math.min(newProgress, maxProgress));
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (dragProgressListener != null) {
                dragProgressListener.onProgressChanged(progress);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float start = thumbRadius;
        float end = getWidth() - thumbRadius;
        canvas.drawLine(start, cy, end, cy, trackPaint);
        // Avoids dividing by zero when the maximum is 0.
        float x = maxProgress == 0 ? start : start + (end - start) * progress / maxProgress;
        canvas.drawLine(start, cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, thumbRadius, progressPaint);
    }
}
