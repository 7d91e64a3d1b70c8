/*
 * Turns a string marked with ### separators into styled text and sets it on the view. Both
 * setMyText overloads delegate to build, which splits on the separator and puts style and colour
 * spans, and optionally an absolute size span, on the odd-numbered pieces. The second overload
 * first converts the dp size to pixels through ImageUtil. The first always passes 0, so the
 * emphasised text keeps the view's own size.
 */
package com.syravan.module.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syravan.module.ui.utils.ImageUtil;

/**
 * 局部强调的文字：内容以 "###" 分段，第 2、4…段（即两个 ### 之间的部分）使用指定的字体样式、颜色和字号
 * 例："开通###VIP###免费看" 中 "VIP" 被强调；没有 ### 时整段原样显示
 */
public class SizeAnmotionTextview extends AppCompatTextView {

    private static final String SEPARATOR = "###";

    public SizeAnmotionTextview(Context context) {
        super(context);
    }

    public SizeAnmotionTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeAnmotionTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param style 强调部分的字体样式（Typeface.BOLD 等）
     * @param color 强调部分的颜色
     */
    public void setMyText(String content, int style, int color) {
        setText(build(content, style, color, 0));
    }

    /**
     * @param size 强调部分的字号 dp，0 表示不变
     */
    public void setMyText(Activity activity, String content, int style, int color, int size) {
        // A size of 0 or below maps to 0 pixels, which build reads as keeping the view's text
        // size.
        setText(build(content, style, color, size > 0 ? ImageUtil.dp2px(activity, size) : 0));
    }

    private CharSequence build(String content, int style, int color, int sizePx) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Text without any separator is returned as the plain String, so no spans are built.
        if (!content.contains(SEPARATOR)) {
            return content;
        }
        // The limit -1 keeps trailing empty pieces, so the odd/even alternation stays aligned with
        // the separators. For example, "a###b###" yields ["a","b",""] and only "b" is emphasised.
        // An unmatched opener such as "a###b" still emphasises "b".
        String[] parts = content.split(SEPARATOR, -1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // start is taken before appending, so the spans cover exactly this piece in the joined
            // text; the separators themselves are dropped.
            int start = builder.length();
            builder.append(parts[i]);
            // Empty odd pieces, as in "######", are skipped because a zero-length span would carry
            // no text.
            if (i % 2 == 1 && parts[i].length() > 0) {
                int end = builder.length();
                builder.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (sizePx > 0) {
                    builder.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }
}
