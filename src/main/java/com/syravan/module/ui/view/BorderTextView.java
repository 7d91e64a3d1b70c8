/*
 * Draws a 1dp rounded outline around a TextView in whatever color the text currently has, then
 * lets TextView draw the text on top of it.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带圆角边框的文字按钮，边框颜色跟随文字颜色
 */
public class BorderTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final float strokeWidth;
    private final float radius;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, @Nullable AttributeSet attrs) {
        // Chaining with textViewStyle keeps the theme's normal TextView defaults when the view is
        // inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BorderTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = density;
        radius = 4 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The color is read on every draw, so a text color state list (pressed, disabled) changes
        // the border as well.
        paint.setColor(getCurrentTextColor());
        float half = strokeWidth / 2;
        // Insetting by half the stroke keeps the whole 1dp line inside the view; a stroke centered
        // on the exact edge would be half clipped.
        rectF.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        super.onDraw(canvas);
    }
}
