/*
 * A simpler upload slot with no listener or state. A grey "+" label sits underneath a full-size
 * cropped ImageView. Callers load pictures into that ImageView through getImageView and attach any
 * clicks themselves. Because the ImageView is added after the label it draws on top, so a loaded
 * drawable hides the "+" and an empty one lets the label show through.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 上传图片的格子：底层“+”提示，上层显示所选图片（点击由页面处理）
 */
public class UploadImageView2 extends FrameLayout {

    private final ImageView mImageView;

    public UploadImageView2(@NonNull Context context) {
        this(context, null);
    }

    public UploadImageView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImageView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView addView = new TextView(context);
        addView.setText("+");
        addView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addView.setTextColor(Color.parseColor("#999999"));
        addView.setGravity(Gravity.CENTER);
        addView(addView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Exposes the child directly: whatever is loaded into it covers the "+", and clearing it
     * reveals the label again.
     */
    public ImageView getImageView() {
        return mImageView;
    }
}
