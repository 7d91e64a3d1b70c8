/*
 * Turns emoticon names in chat text into inline images by covering each name with an ImageSpan
 * while keeping the original characters underneath. renderChatMessage scans a whole message with a
 * regex and asks FaceUtil for each match's image. getFaceImageSpan wraps a single inserted name
 * for the input box. Both share getImageSpan, which sizes every image to the same 20 dp square.
 */
package com.syravan.module.ui.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.ui.read.util.ScreenUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把聊天文字里的表情名称（如 [微笑]）显示成表情图片
 */
public class ImTextRender {

    /**
     * Matches a bracket pair around one or more CJK ideographs or word characters. The whole
     * match, brackets included, is the FaceUtil key.
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
    private static final int FACE_SIZE = ScreenUtils.dpToPx(20);

    /**
     * 聊天消息，表情名称换成图片
     */
    public static CharSequence renderChatMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = FACE_PATTERN.matcher(content);
        while (matcher.find()) {
            int resId = FaceUtil.getFaceImageRes(matcher.group());
            ImageSpan span = getImageSpan(resId);
            // Text that only looks like an emoticon, such as [hello], gets resource 0, so it gets
            // no span and stays as plain text.
            if (span != null) {
                builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 输入框里插入的一个表情
     */
    public static CharSequence getFaceImageSpan(String content, int faceImageRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ImageSpan span = getImageSpan(faceImageRes);
        if (span != null) {
            // The span covers all of content, so content should be exactly one emoticon name.
            builder.setSpan(span, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static ImageSpan getImageSpan(int resId) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(BWNApplicationLike.applicationContext, resId);
        if (drawable == null) {
            return null;
        }
        drawable.setBounds(0, 0, FACE_SIZE, FACE_SIZE);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
