/*
 * An ImageView whose display is driven by a single Matrix. fitCenter rebuilds the matrix to fit
 * and center the image whenever the drawable or the view size changes, and the pinch, double-tap
 * and drag gestures post further scale and translate steps onto it. After every change,
 * checkBounds centers the image on any axis where it is smaller than the view and removes gaps on
 * any axis where it is larger. onTouchEvent feeds the scale detector first and the gesture
 * detector only when no pinch is in progress. While zoomed in, it tells the parent not to
 * intercept touches.
 */
package com.syravan.module.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、拖动、双击放大的图片（大图查看）
 */
public class ZoomView extends AppCompatImageView {

    /**
     * A multiple of mBaseScale, not an absolute scale.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * The only image transform: every gesture changes it and then pushes it with setImageMatrix.
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * 图片刚好适应控件时的缩放
     */
    private float mBaseScale = 1f;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getCurrentScale();
                float factor = detector.getScaleFactor();
                // Clamps the desired scale to between mBaseScale and four times mBaseScale, then
                // recomputes the factor. For example, with base 0.5, current 1.8 and a pinch
                // factor of 1.5, the desired 2.7 is capped at 2.0, so the factor applied is
                // 2.0/1.8 ≈ 1.11.
                float target = Math.max(mBaseScale, Math.min(scale * factor, mBaseScale * MAX_SCALE));
                factor = target / scale;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkBounds();
                setImageMatrix(mMatrix);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after a double tap has been ruled out, then goes
                // to the normal click listener.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getCurrentScale();
                // The 1% margin absorbs float drift so a freshly fitted image counts as not
                // zoomed. A zoomed image returns to base; otherwise it doubles around the tap
                // point.
                float target = scale > mBaseScale * 1.01f ? mBaseScale : mBaseScale * 2;
                mMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkBounds();
                setImageMatrix(mMatrix);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are previous minus current position, hence the negation so the
                // image follows the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                checkBounds();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every new drawable resets the zoom to the fitted state.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    /**
     * 图片按比例缩放到控件内并居中
     */
    private void fitCenter() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Before layout, or with a drawable that has no intrinsic size, there is nothing to fit,
        // so the matrix is left as it is.
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit. For a 2000x1000 image in a 1000x1000 view,
        // min(0.5, 1.0) = 0.5, and the translate below offsets it by (0, 250) to center it.
        mBaseScale = Math.min(width / (float) dw, height / (float) dh);
        mMatrix.reset();
        mMatrix.postScale(mBaseScale, mBaseScale);
        mMatrix.postTranslate((width - dw * mBaseScale) / 2, (height - dh * mBaseScale) / 2);
        setImageMatrix(mMatrix);
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Only scale and translate are ever applied, so the X scale entry equals the current zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片比控件小时居中，比控件大时不留空白
     */
    private void checkBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the drawable's own bounds through the matrix to find where the image currently sits
        // in the view.
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float dx = 0, dy = 0;
        int width = getWidth();
        int height = getHeight();
        // If the image is narrower than the view, center it horizontally. If it is wider, pull
        // back whichever edge has moved inside the view so no blank strip shows. The vertical axis
        // below follows the same rule.
        if (mRect.width() <= width) {
            dx = (width - mRect.width()) / 2 - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < width) {
            dx = width - mRect.right;
        }
        if (mRect.height() <= height) {
            dy = (height - mRect.height()) / 2 - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < height) {
            dy = height - mRect.bottom;
        }
        // Only changes mMatrix; callers must still call setImageMatrix afterwards.
        mMatrix.postTranslate(dx, dy);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        if (getParent() != null) {
            // Above the fitted scale the parent is kept from taking drags, so panning works; at
            // base scale, swipes can pass to the parent.
            getParent().requestDisallowInterceptTouchEvent(getCurrentScale() > mBaseScale * 1.01f);
        }
        // Always consumes the event so the detectors see the whole gesture from its first down
        // event.
        return true;
    }
}
