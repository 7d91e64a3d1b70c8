/*
 * A Drawable that paints a rounded rectangle with a drop shadow, created only through
 * setShadowDrawable, which also installs it as a View's background. onBoundsChange shrinks and
 * shifts the shape so the shadow fits inside the bounds. draw paints the shadow pass first and the
 * solid fill over it.
 */
package com.syravan.module.ui.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带阴影的圆角背景
 */
public class ShadowDrawable extends android.graphics.drawable.Drawable {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    /**
     * Null until bounds are first set; draw does nothing before that.
     */
    private RectF rectF;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint.setColor(android.graphics.Color.TRANSPARENT);
        // The shadow paint's own color is transparent, so its pass leaves only the blurred shadow
        // layer, and the fill is painted separately with bgPaint.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /**
     * 给 View 设置带阴影的圆角背景（会关闭该 View 的硬件加速以绘制阴影）
     *
     * @param bgColor      背景色
     * @param shapeRadius  圆角 px
     * @param shadowColor  阴影颜色
     * @param shadowRadius 阴影宽度 px
     * @param offsetX      阴影水平偏移 px
     * @param offsetY      阴影垂直偏移 px
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insetting by shadowRadius on each side leaves room for the blur, and subtracting the
        // offset moves the shape the other way so the offset shadow still ends inside the bounds.
        // Example: bounds 0,0,200,100 with shadowRadius 10, offsetX 0 and offsetY 4 give a shape
        // of 10,6,190,86, whose shadow reaches 86 + 4 + 10 = 100.
        rectF = new RectF(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (rectF == null) {
            return;
        }
        canvas.drawRoundRect(rectF, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rectF, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter reach only the shadow paint; the fill drawn with bgPaint is
        // unaffected by them.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
