/*
 * Connects VideoPublishActivity's annotated fields and click handler to the views in its layout,
 * and undoes that in unbind. Each field is filled by a required lookup by id, which fails at bind
 * time if the view is absent or of another type. The publish and price buttons get debounced
 * listeners that forward to the activity's onClick. unbind nulls the fields and listeners and may
 * be called only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syravan.module.R;

public class VideoPublishActivity_ViewBinding implements Unbinder {
    private VideoPublishActivity target;

    private View pubButtonView;
    private View priceButtonView;
    @UiThread
    public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
        this.target = target;

        target.mInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInput'", EditText.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTvTip'", TextView.class);
        target.mCoin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'mCoin'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pub, "method 'onClick'");
        pubButtonView = view;
        // DebouncingOnClickListener swallows rapid repeat clicks, so one tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_price, "method 'onClick'");
        priceButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPublishActivity target = this.target;
        // A second unbind throws, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInput = null;
        target.mNum = null;
        target.mTXCloudVideoView = null;
        target.mSwitchButton = null;
        target.mTvTip = null;
        target.mCoin = null;

        // Listeners are removed from the kept button views so they no longer reference the
        // activity.
        pubButtonView.setOnClickListener(null);
        pubButtonView = null;
        priceButtonView.setOnClickListener(null);
        priceButtonView = null;

    }
}
