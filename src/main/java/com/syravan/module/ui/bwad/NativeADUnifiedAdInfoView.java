/*
 * Builds a horizontal info row for a GDT unified native ad entirely in code: an icon, a text
 * column with title and description, and a rounded blue action button. setAdInfo fills the row
 * from NativeUnifiedADData. getClickableViews hands the children to whoever registers clicks with
 * the SDK. updateAdAction rewrites the button text whenever the app download state changes.
 * playAnim and resetUI start and stop a pulsing animation on the button.
 */
package com.syravan.module.ui.bwad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通自渲染广告的信息栏：图标、标题、描述和操作按钮
 */
public class NativeADUnifiedAdInfoView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descView;
    private final TextView actionButton;

    public NativeADUnifiedAdInfoView(Context context) {
        this(context, null);
    }

    public NativeADUnifiedAdInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 8dp value is reused as row padding, text-column margins and the base for the button
        // padding.
        int padding = ImageUtil.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);

        iconView = new ImageView(context);
        int iconSize = ImageUtil.dp2px(context, 40);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        // Zero width with weight 1 gives the text column whatever width the icon and button leave.
        // Long single-line titles are therefore cut off instead of pushing the button off screen.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = textParams.rightMargin = padding;
        addView(textLayout, textParams);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        textLayout.addView(titleView);
        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        descView.setTextColor(Color.parseColor("#999999"));
        descView.setSingleLine(true);
        textLayout.addView(descView);

        actionButton = new TextView(context);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setGravity(Gravity.CENTER);
        // The button gets twice the base padding left and right and half of it top and bottom.
        // Integer division rounds down, so a 21px base gives 42px sides and 10px top and bottom.
        actionButton.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        actionButton.setBackground(MyShape.setMyshape(ImageUtil.dp2px(context, 15), Color.parseColor("#3A8BFF")));
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdInfo(NativeUnifiedADData ad) {
        titleView.setText(ad.getTitle());
        descView.setText(ad.getDesc());
        Glide.with(getContext()).load(ad.getIconUrl()).into(iconView);
        // Sets the button text right away, so it is correct even before any status change is
        // reported.
        updateAdAction(ad);
    }

    /**
     * 可点击（交给 SDK 处理点击）的 View
     */
    public List<View> getClickableViews() {
        // Builds a new list on each call, in the order icon, title, description, button.
        List<View> views = new ArrayList<>();
        views.add(iconView);
        views.add(titleView);
        views.add(descView);
        views.add(actionButton);
        return views;
    }

    /**
     * 按应用下载状态更新按钮文字
     */
    public void updateAdAction(NativeUnifiedADData ad) {
        // Ads that are not app ads always show 浏览, whatever their status.
        if (!ad.isAppAd()) {
            actionButton.setText("浏览");
            return;
        }
        // Each listed status value maps to one label. Status 4 shows the download percentage, so a
        // progress of 37 becomes "37%". Any unlisted value falls through to 下载.
        switch (ad.getAppStatus()) {
            case 1:
                actionButton.setText("启动");
                break;
            case 2:
                actionButton.setText("更新");
                break;
            case 4:
                actionButton.setText(ad.getProgress() + "%");
                break;
            case 8:
                actionButton.setText("安装");
                break;
            case 16:
                actionButton.setText("重新下载");
                break;
            default:
                actionButton.setText("下载");
                break;
        }
    }

    /**
     * 视频播放时按钮轻微缩放提示
     */
    public void playAnim() {
        // Scales the button from 1x to 1.1x around its own centre.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        // REVERSE with INFINITE makes the button grow for 500ms and shrink for 500ms, repeating
        // until resetUI clears it.
        animation.setRepeatCount(Animation.INFINITE);
        actionButton.startAnimation(animation);
    }

    public void resetUI() {
        // Stops only the pulse. The button text and its listeners are left as they were.
        actionButton.clearAnimation();
    }
}
