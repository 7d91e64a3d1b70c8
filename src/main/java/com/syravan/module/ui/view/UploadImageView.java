/*
 * A square upload slot built entirely in code from three layers: a full-size cropped ImageView, a
 * full-size "+" label over it, and a small delete badge pinned to the top-end corner.
 * showImageData switches between the empty state (image cleared, "+" shown, badge hidden) and the
 * filled state (image loaded by Glide, badge shown). The badge reports taps through the
 * ActionListener. The view never changes its own state on a tap, so the listener's owner must call
 * showImageData again to reflect the result.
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

import com.bumptech.glide.Glide;
import com.syravan.module.model.UploadBean;

/**
 * 上传图片的格子：空时显示“+”，选好后显示图片和删除按钮
 */
public class UploadImageView extends FrameLayout {

    /**
     * Each callback receives the slot itself, so one listener can serve several slots.
     */
    public interface ActionListener {
        void onAddClick(UploadImageView uploadImageView);

        void onDelClick(UploadImageView uploadImageView);
    }

    private final ImageView mImageView;
    private final TextView mAddView;
    private final TextView mDelView;
    /**
     * Null until setActionListener is called; badge taps are ignored while it is null.
     */
    private ActionListener mActionListener;
    private UploadBean mBean;

    public UploadImageView(@NonNull Context context) {
        this(context, null);
    }

    public UploadImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mAddView = new TextView(context);
        mAddView.setText("+");
        mAddView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mAddView.setTextColor(Color.parseColor("#999999"));
        mAddView.setGravity(Gravity.CENTER);
        addView(mAddView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 22 dp converted to pixels for the screen density and truncated to whole pixels; at
        // density 3 this gives 66 px.
        int delSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        mDelView = new TextView(context);
        mDelView.setText("×");
        mDelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDelView.setTextColor(Color.WHITE);
        mDelView.setGravity(Gravity.CENTER);
        mDelView.setBackgroundColor(Color.parseColor("#80000000"));
        // Added last so it draws above the image and the "+" label. It starts hidden because the
        // slot begins empty.
        addView(mDelView, new LayoutParams(delSize, delSize, Gravity.TOP | Gravity.END));
        mDelView.setVisibility(GONE);

        // Only notifies the listener; nothing is cleared here.
        mDelView.setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.onDelClick(this);
            }
        });

    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * 按 bean 显示：空则回到“+”状态，否则显示所选文件（或已上传的地址）
     */
    public void showImageData(UploadBean bean) {
        mBean = bean;
        if (bean == null || bean.isEmpty()) {
            // Clearing the drawable drops the previous picture, so a reused slot does not keep
            // showing old content.
            mImageView.setImageDrawable(null);
            mAddView.setVisibility(VISIBLE);
            mDelView.setVisibility(GONE);
            return;
        }
        mAddView.setVisibility(GONE);
        mDelView.setVisibility(VISIBLE);
        // A local file takes priority over the remote url. Glide's load accepts either object.
        Object source = bean.getOriginFile() != null ? bean.getOriginFile() : bean.url;
        Glide.with(getContext()).load(source).into(mImageView);
    }
}
