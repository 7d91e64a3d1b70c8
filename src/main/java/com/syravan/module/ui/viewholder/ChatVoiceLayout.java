/*
 * Lays out a voice-message bubble whose width grows with the recording length. Its first child,
 * the icon, fades through frames during playback. The view also holds the message beans it shows,
 * so callers can read them back.
 */
package com.syravan.module.ui.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syravan.module.model.ChatDataBean;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.ui.read.util.ScreenUtils;

/**
 * 语音消息的气泡：宽度随时长变化，播放时图标闪动
 */
public class ChatVoiceLayout extends LinearLayout {

    /**
     * Alpha for each animation frame. Frame numbers out of range are clamped to the first or last
     * entry.
     */
    private static final float[] FRAME_ALPHA = {0.3f, 0.6f, 1f, 1f};
    private static final int MIN_WIDTH_DP = 70;
    private static final int MAX_WIDTH_DP = 200;
    private ImMessageBean mImMessageBean;
    private ChatDataBean mChatDataBean;

    public ChatVoiceLayout(Context context) {
        super(context);
    }

    public ChatVoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatVoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImMessageBean getImMessageBean() {
        return mImMessageBean;
    }

    public void setImMessageBean(ImMessageBean imMessageBean) {
        mImMessageBean = imMessageBean;
    }

    public ChatDataBean getChatDataBean() {
        return mChatDataBean;
    }

    public void setChatDataBean(ChatDataBean chatDataBean) {
        mChatDataBean = chatDataBean;
    }

    /**
     * 时长（秒）越长气泡越宽，60 秒最宽
     */
    public void setDuration(long duration) {
        long seconds = Math.max(0, Math.min(60, duration));
        // Width rises linearly from 70dp to 200dp after the duration is clamped to 0..60. Example:
        // 30 seconds gives dp(70) + dp(130) * 30 / 60, about dp(135).
        int width = ScreenUtils.dpToPx(MIN_WIDTH_DP) + (int) (ScreenUtils.dpToPx(MAX_WIDTH_DP - MIN_WIDTH_DP) * seconds / 60);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Does nothing until the view has layout params, and skips the relayout when the width is
        // unchanged.
        if (params != null && params.width != width) {
            params.width = width;
            setLayoutParams(params);
        }
    }

    /**
     * 播放动画的第 frame 帧
     */
    public void animate(int frame) {
        // Example: frame 0 gives 0.3; frame 7 is clamped to 3 and gives 1.
        float alpha = FRAME_ALPHA[Math.max(0, Math.min(FRAME_ALPHA.length - 1, frame))];
        View icon = getIcon();
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    public void cancelAnim() {
        View icon = getIcon();
        if (icon != null) {
            icon.setAlpha(1f);
        }
    }

    private View getIcon() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
