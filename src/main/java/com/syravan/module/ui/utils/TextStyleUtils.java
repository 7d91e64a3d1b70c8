/*
 * Wraps text, with null turned into an empty string, in a SpannableStringBuilder. Chained calls
 * add absolute-size spans to it, and the result appears only when setSpanner assigns it to the
 * TextView.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * 给一段文字的局部设置样式，链式调用，最后 setSpanner() 显示到 TextView
 */
public class TextStyleUtils {

    private final Activity activity;
    private final TextView textView;
    private final SpannableStringBuilder builder;

    public TextStyleUtils(Activity activity, String text, TextView textView) {
        this.activity = activity;
        this.textView = textView;
        this.builder = new SpannableStringBuilder(text == null ? "" : text);
    }

    /**
     * @param size  字号 dp
     * @param start 起始位置（含）
     * @param end   结束位置（不含）
     */
    public TextStyleUtils setSizeSpan(int size, int start, int end) {
        // Bad ranges are skipped without error; for text of length 5, (3,3) and (2,6) add nothing.
        // Size is converted from dp to px first.
        if (start >= 0 && start < end && end <= builder.length()) {
            builder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(activity, size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public void setSpanner() {
        textView.setText(builder);
    }
}
