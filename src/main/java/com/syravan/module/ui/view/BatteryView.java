/*
 * Draws a small battery icon: an outlined body, an inner bar whose width follows a 0–100 level,
 * and a filled terminal nub on the right. Sizes are fixed in the constructor from dp values, and
 * callers change level and colour through setLevelAndColor, which triggers a redraw.
 */
package com.syravan.module.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.syravan.module.ui.utils.ImageUtil;

public class BatteryView extends View {
    private RectF headRect;
    private Paint paint;
    private Paint insidePaint;
    // 边的宽度
    private int height, width, borderWidth, mMargin=4;
    // 背景色
    private int backgroundColor;
    // 电池容量
    private int batteryLevel = 0;


    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        insidePaint = new Paint();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderWidth = ImageUtil.dp2px(context,2f);
        height = ImageUtil.dp2px(context,10f);
        width = height*2;
        init(context);
    }
    private void init(Context context) {
        paint.setAntiAlias(true);
        insidePaint.setAntiAlias(true);

        // The nub spans x from width to width + borderWidth and is vertically centred at half the
        // height; with height 30px, integer division gives top (30 - 15) / 2 = 7 and bottom 22.
        headRect = new RectF(width, (height - (height / 2)) / 2,
                width + borderWidth, (height - (height / 2)) / 2 + (height / 2));

    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At level 0 nothing is drawn, so an empty battery shows no outline either.
        if (width == 0 || mMargin == 0 ||
                batteryLevel == 0) {
            return;
        }
        //绘制边框
        paint.setColor(backgroundColor == 0 ? Color.BLACK : backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(new RectF(0,
                0, width, height), paint);
        //绘制电量
        insidePaint.setColor(paint.getColor());
        // Multiplying before dividing keeps integer precision; with width 60, mMargin 4 and level
        // 50, (56 * 50) / 100 = 28, so the bar's right edge is 29.
        int insideWidth = (width - mMargin) * batteryLevel / 100;
        canvas.drawRect(new Rect(mMargin, mMargin,
                insideWidth + 1, height - mMargin + 1), insidePaint);
        //绘制头部电极
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(headRect, paint);
    }

    public void setLevelAndColor(int batteryLevel, int backgroundColor) {
        // The level is stored as given, without clamping to the 0–100 range that the fill formula
        // uses.
        this.batteryLevel = batteryLevel;
        this.backgroundColor = backgroundColor;
        invalidate();
    }
}
