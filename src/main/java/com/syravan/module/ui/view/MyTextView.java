/*
 * TextView with two helpers that style part of a string: one enlarges a single character, the
 * other strips "###" markers and enlarges, colours or makes clickable the marked piece. Both build
 * a SpannableStringBuilder and hand it to setText.
 */
package com.syravan.module.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.PublicCallBackSpan;

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyText(Activity activity, String content, int setSize, int index) {
        // Empty or null content leaves the current text unchanged; index must lie inside content
        // or setSpan throws IndexOutOfBoundsException.
        if(TextUtils.isEmpty(content)) return;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ImageUtil.dp2px(activity, setSize));
        builder.setSpan(absoluteSizeSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(builder);
    }

    /**
     * 内容以"###"分段
     *
     * @param type：1放大中间一段字号；2主题色可点击；3红色
     */
    public void setMyText(Activity activity, String content, int type) {
        if (content == null) return;
        SpannableStringBuilder builder = null;
        // split drops trailing empty pieces, so "abc###" gives one piece and is shown unchanged,
        // markers included.
        String[] arr = content.split("###");
        float[] size = {18f, 30f};
        if (arr.length >= 2) {
            // Example: "a###b###c" becomes "abc" with the span on "b" from 1 to 2; type 1 with any
            // other piece count falls to the plain branch.
            if (type == 1 && arr.length == 3) {
                content = arr[0] + arr[1] + arr[2];//修改后的内容
                builder = new SpannableStringBuilder(content);
                AbsoluteSizeSpan extraSizeSpan = new AbsoluteSizeSpan(ImageUtil.dp2px(activity, size[type == 1 ? 0 : 1]));
                builder.setSpan(extraSizeSpan, arr[0].length(), arr[0].length() + arr[1].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (type == 2 || type == 3) {
                // Only the first two pieces are kept: "Tap ###here" becomes "Tap here" with the
                // spans over "here", from 4 to 8.
                content = arr[0] + arr[1];
                builder = new SpannableStringBuilder(content);
                ForegroundColorSpan colorSpan = type == 2 ? new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)) : new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red));
                if (type == 2) builder.setSpan(new PublicCallBackSpan(activity, 6, false), arr[0].length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(colorSpan, arr[0].length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Other types, or type 1 without exactly three pieces, remove the markers and join
                // all pieces with no styling.
                content = "";
                for (String s : arr) content += s;
            }
            if (builder != null) {
                // LinkMovementMethod lets taps reach the clickable span; it is set only when spans
                // were built.
                setMovementMethod(LinkMovementMethod.getInstance());
                setText(builder);
            } else setText(content);
        } else setText(content);
    }
}
