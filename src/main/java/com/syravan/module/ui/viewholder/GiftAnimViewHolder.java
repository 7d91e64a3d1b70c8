/*
 * Shows received gifts one at a time in the middle of the screen. showGiftAnim queues a gift, and
 * if none is showing, showNext takes it. showNext fills the icon, name and count, scales the group
 * in and posts hideGift after SHOW_TIME. hideGift fades the group out and calls showNext again
 * when the fade ends, so each gift takes about 3.3 seconds and the chain stops when the queue is
 * empty. mShowing is true from the first showNext until the queue runs dry.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.model.ChatReceiveGiftBean;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.GiftTextRender;

import java.util.LinkedList;

/**
 * 收到礼物时在页面中间放大显示礼物，多个礼物依次显示
 */
public class GiftAnimViewHolder extends AbsViewHolder {

    private static final long SHOW_TIME = 3000;
    private View mGiftGroup;
    private ImageView mGiftIcon;
    private TextView mGiftName;
    private TextView mGiftCount;
    private Handler mHandler;
    /**
     * Gifts waiting to be shown, in arrival order.
     */
    private final LinkedList<ChatReceiveGiftBean> mQueue = new LinkedList<>();
    private boolean mShowing;

    public GiftAnimViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gift_anim;
    }

    @Override
    public void init() {
        mGiftGroup = findView(R.id.gift_group);
        mGiftIcon = (ImageView) findView(R.id.gift_icon);
        mGiftName = (TextView) findView(R.id.gift_name);
        mGiftCount = (TextView) findView(R.id.gift_count);
        // Runs from the base constructor, so mHandler must not get a field initializer.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void showGiftAnim(ChatReceiveGiftBean bean) {
        if (bean == null) {
            return;
        }
        mQueue.add(bean);
        // While a gift is on screen, a new one just waits; the fade-out callback picks it up.
        if (!mShowing) {
            showNext();
        }
    }

    private void showNext() {
        ChatReceiveGiftBean bean = mQueue.poll();
        // A null handler means release has run. The chain stops here, and any gift polled at this
        // point is dropped.
        if (bean == null || mHandler == null) {
            mShowing = false;
            return;
        }
        mShowing = true;
        // Assumes the context is an Activity.
        MyGlide.GlideImageNoSize((Activity) mContext, bean.getGiftIcon(), mGiftIcon);
        mGiftName.setText(bean.getGiftName());
        mGiftCount.setText(GiftTextRender.renderGiftCount2(bean.getGiftCount()));
        mGiftGroup.setVisibility(View.VISIBLE);
        ScaleAnimation scale = new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        mGiftGroup.startAnimation(scale);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideGift();
            }
        }, SHOW_TIME);
    }

    private void hideGift() {
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(300);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mGiftGroup.setVisibility(View.INVISIBLE);
                showNext();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mGiftGroup.startAnimation(alpha);
    }

    @Override
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Removing callbacks cancels a pending hide. Setting the handler to null also makes any
        // later showNext stop at once.
        mHandler = null;
        mQueue.clear();
    }
}
