/*
 * Runs on the Timer's background thread and posts the hide call onto the player view's message
 * queue, so the control bar is only touched on the UI thread.
 */
package com.syravan.module.ui.view.jzvideo;

import java.util.TimerTask;

/**
 * 播放时一段时间不操作就隐藏播放控制栏
 */
public class DismissControlViewTimerTask extends TimerTask {

    private final MyJzvd mJzvd;

    public DismissControlViewTimerTask(MyJzvd jzvd) {
        mJzvd = jzvd;
    }

    @Override
    public void run() {
        mJzvd.post(new Runnable() {
            @Override
            public void run() {
                mJzvd.dissmissControlView();
            }
        });
    }
}
