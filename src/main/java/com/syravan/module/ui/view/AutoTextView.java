/*
 * Shows a block of text either collapsed to a set number of lines with an ending ellipsis or fully
 * expanded. It tells a SetAutoTextOver callback whether an expand button is needed and which state
 * is shown. The collapsed form must wait for layout to count lines, so its callback arrives later.
 * The expanded form reports at once.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可收起/展开的简介文字：收起时最多显示 CLOSE_LINES 行
 */
public class AutoTextView extends AppCompatTextView {

    private static final int CLOSE_LINES = 3;

    public interface SetAutoTextOver {
        /**
         * @param isShowBtn 文字是否超过收起的行数（需要展开按钮）
         * @param isClose   当前是否为收起状态
         */
        void setAutoTextOver(boolean isShowBtn, boolean isClose);
    }

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 收起显示
     *
     * @param maxLines 收起时的行数，不大于 0 时用 CLOSE_LINES
     */
    public void setAutoText(String text, int maxLines, SetAutoTextOver setAutoTextOver) {
        final int lines = maxLines > 0 ? maxLines : CLOSE_LINES;
        // Lines and ellipsis are reset first so that the line count measured below is that of the
        // whole text, not of an earlier collapsed state.
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        setText(text);
        post(() -> {
            boolean isShowBtn = getLineCount() > lines;
            if (isShowBtn) {
                setMaxLines(lines);
                setEllipsize(TextUtils.TruncateAt.END);
            }
            if (setAutoTextOver != null) {
                setAutoTextOver.setAutoTextOver(isShowBtn, true);
            }
        });
    }

    /**
     * 展开显示全部文字
     */
    public void setAutoText(String text, SetAutoTextOver setAutoTextOver) {
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        setText(text);
        // The expanded form always reports isShowBtn as true, so the button stays visible to
        // collapse the text again.
        if (setAutoTextOver != null) {
            setAutoTextOver.setAutoTextOver(true, false);
        }
    }
}
