/*
 * A six-digit numeric password field that hides its own text and draws a rounded box split into
 * six cells, filling one dot per entered digit. Every text change triggers a redraw. When the
 * sixth digit is added, the listener set through setComparePassword(onPasswordListener) is told
 * that input finished, or, if a first password was stored through setComparePassword(String),
 * whether the two match. resertPsd clears both the input and the stored password to start over.
 */
package com.syravan.module.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.syravan.module.ui.utils.SoftInputUtil;

/**
 * 6 位数字密码输入框：每位显示为圆点
 * 第一次输完回调 inputFinished；设置了对比密码（setComparePassword(String)）后再次输完回调 onEqual / onDifference
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int MAX_COUNT = 6;

    public interface onPasswordListener {
        /**
         * 两次输入不一致
         */
        void onDifference(String oldPsd, String newPsd);

        /**
         * 两次输入一致
         */
        void onEqual(String psd);

        /**
         * 输入满 6 位（没有对比密码时）
         */
        void inputFinished(String inputPsd);
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final float density;
    private onPasswordListener listener;
    /**
     * Empty or null means the next full entry is treated as a first entry rather than a
     * confirmation.
     */
    private String comparePassword;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PayPsdInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#333333"));
        // Background, cursor and text color are cleared so that only the cells drawn in onDraw are
        // visible. Long click is turned off so a long press does not offer the text selection
        // menu.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter blocks a seventh digit, so the length checks below never see more than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
    }

    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * 设置第一次输入的密码，之后输满 6 位时与它比较
     */
    public void setComparePassword(String psd) {
        this.comparePassword = psd;
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    /**
     * 清空输入
     */
    public void cleanPsd() {
        setText("");
    }

    /**
     * 清空输入和对比密码，重新开始第一次输入，并弹出键盘
     */
    public void resertPsd(Activity activity) {
        comparePassword = null;
        setText("");
        if (!activity.isFinishing()) {
            SoftInputUtil.showSoftInputFrom(this);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Callbacks fire only when the text grows to exactly six characters; deleting from six or
        // clearing leaves early. Example: typing the sixth digit gives lengthBefore 0, lengthAfter
        // 1 and length 6, so the method goes on.
        if (text == null || text.length() != MAX_COUNT || lengthAfter <= lengthBefore || listener == null) {
            return;
        }
        String psd = text.toString();
        // Example: comparePassword "123456" and input "123450" call onDifference("123456",
        // "123450").
        if (TextUtils.isEmpty(comparePassword)) {
            listener.inputFinished(psd);
        } else if (comparePassword.equals(psd)) {
            listener.onEqual(psd);
        } else {
            listener.onDifference(comparePassword, psd);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so none of EditText's own drawing appears; only the box,
        // dividers and dots do.
        int width = getWidth();
        int height = getHeight();
        float half = density / 2;
        float radius = 4 * density;
        rectF.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rectF, radius, radius, borderPaint);
        // Example: a 300 px wide view has 50 px cells. Dividers go at 50, 100, 150, 200 and 250,
        // and the third dot is centered at x 125.
        float cell = width / (float) MAX_COUNT;
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // The dot radius is one eighth of the smaller of cell width and height, so dots stay
        // inside their cells on narrow or short views.
        float circleRadius = Math.min(cell, height) / 8f;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2f, circleRadius, circlePaint);
        }
    }
}
