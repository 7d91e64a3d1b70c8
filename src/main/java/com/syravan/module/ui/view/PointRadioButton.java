/*
 * RadioButton that can draw a red badge near its top icon, optionally holding an unread count.
 * setShowDot and setUnreadCount store state and invalidate, and onDraw paints the circle and
 * number over the normal button after super.onDraw.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.ui.read.util.ScreenUtils;

public class PointRadioButton extends AppCompatRadioButton {

    private boolean showDot = false; // 是否显示小红点
    private int unreadCount = 0; // 未读数量
    private Paint dotPaint = new Paint(); // 小红点画笔
    private Paint textPaint = new Paint();
    private int dotRadius = 0; // 小红点半径
    /**
     * A colour resource id, not a colour value; onDraw resolves it through the application context
     * on every draw.
     */
    private int dotColor = R.color.red; // 小红点颜色
    private int textColor = Color.WHITE;
    /**
     * Paint text size is in pixels, so this is 24 px whatever the screen density.
     */
    private float textSize = 24f;

    public PointRadioButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(BWNApplicationLike.applicationContext.getColor(dotColor));
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public PointRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制小红点
        if (showDot) {
            // 获取RadioButton的drawable顶部对象
            Drawable drawableTop = getCompoundDrawables()[1];
            // No badge is drawn without a top compound drawable, or while its bounds are empty.
            if (drawableTop != null) {
                Rect bounds = drawableTop.getBounds();
                if (bounds.isEmpty()) {
                    return; // Drawable的bounds为空，表示图标没有正确加载
                }
                int drawableWidth = drawableTop.getIntrinsicWidth();
                int drawableHeight = drawableTop.getIntrinsicHeight();
                // 计算红点的位置
                dotRadius = ScreenUtils.dpToPx(8);// 红点半径
                // Puts the circle's right edge a quarter radius inside the icon's right side; e.g.
                // width 200, icon 72, radius 24 gives 100 + 36 - 24 - 6 = 106.
                int dotX = getWidth() / 2 + drawableWidth / 2 - dotRadius - dotRadius / 4; // x坐标
                // Measured from the view's top, not the icon's, so the circle's top sits a quarter
                // radius below that edge: radius 24 gives 24 + 6 = 30.
                int dotY = dotRadius + dotRadius / 4; // y坐标
                dotPaint.setColor(BWNApplicationLike.applicationContext.getColor(dotColor)); // 红色小红点
                // 绘制小红点
                canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);
                // 绘制数字
                if (unreadCount > 0) {
                    // Counts above 99 show "99+"; zero or negative counts leave an empty dot.
                    String messageCountText = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
                    Rect textBounds = new Rect(); // 矩形
                    // The measured height lowers the baseline by half below, centring the digits
                    // vertically on dotY; Align.CENTER handles the horizontal centring.
                    textPaint.getTextBounds(messageCountText, 0, messageCountText.length(), textBounds);
                    // 绘制文字
                    canvas.drawText(messageCountText, dotX, dotY + textBounds.height() / 2f, textPaint);
                }
            }
        }
    }

    // 显示小红点
    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        invalidate();
    }

    // 设置未读数量
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        invalidate();
    }
}
