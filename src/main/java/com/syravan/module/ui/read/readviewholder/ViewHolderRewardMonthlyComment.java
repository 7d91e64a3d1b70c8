/*
 * Holds the reward, monthly-pass and comment blocks at the bottom of a chapter and forwards a tap
 * on any of the three layouts to a TouchListener with that chapter. The chapter and listener are
 * stored before ButterKnife.bind attaches the click handlers, so onAudioInfoClick always finds
 * them set. Taps are throttled by a 700 ms gate shared by all three layouts.
 */
package com.syravan.module.ui.read.readviewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.read.manager.TouchListener;

@SuppressLint("NonConstantResourceId")
public class ViewHolderRewardMonthlyComment {

    /**
     * Receives every accepted tap; the class never checks it for null.
     */
    private TouchListener mTouchListener;
    /**
     * Fixed at construction, since there is no setter; each callback gets this chapter.
     */
    private BookChapter bookChapter;

    /**
     * The fields must be assigned before bind, because bind attaches the handlers that read them.
     */
    public ViewHolderRewardMonthlyComment(View view, BookChapter bookChapter, TouchListener mTouchListener) {
        this.bookChapter = bookChapter;
        this.mTouchListener = mTouchListener;
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.book_bottom_reward_layout)
    public LinearLayout reward;
    @BindView(R.id.book_bottom_monthly_pass_layout)
    public LinearLayout monthlyPass;
    @BindView(R.id.book_bottom_comment_layout)
    public LinearLayout comment;
    @BindView(R.id.book_bottom_first_line)
    public View firstLine;
    @BindView(R.id.book_bottom_second_line)
    public View secondLine;
    /**
     * The top and bottom text views are bound for display only; taps are handled on the enclosing
     * layouts.
     */
    @BindView(R.id.book_bottom_reward_bottom_tv)
    public TextView rewardBottomTv;
    @BindView(R.id.book_bottom_reward_top_tv)
    public TextView rewardTopTv;
    @BindView(R.id.book_bottom_monthly_pass_bottom_tv)
    public TextView monthlyPassBottomTv;
    @BindView(R.id.book_bottom_monthly_pass_top_tv)
    public TextView monthlyPassTopTv;
    @BindView(R.id.book_bottom_comment_bottom_tv)
    public TextView commentBottomTv;
    @BindView(R.id.book_bottom_comment_top_tv)
    public TextView commentTopTv;


    /**
     * Time in ms of the last accepted tap, shared by all three layouts; it starts at 0, so the
     * first tap always passes.
     */
    private long ClickTime;

    @OnClick({

            R.id.book_bottom_comment_layout,
            R.id.book_bottom_reward_layout,
            R.id.book_bottom_monthly_pass_layout
    })
    public void onAudioInfoClick(View view) {
        long now = System.currentTimeMillis();
        // A tap within 700 ms of the last accepted one is dropped, even on a different layout. For
        // example, reward at 1000 ms is accepted, comment at 1500 ms is dropped, and comment at
        // 1800 ms is accepted.
        if (now - ClickTime > 700) {
            ClickTime = now;
            // The id picks the callback, and any other id falls through to default and is ignored.
            switch (view.getId()) {
                case R.id.book_bottom_reward_layout:
                    mTouchListener.onReward(bookChapter);
                    break;
                case R.id.book_bottom_monthly_pass_layout:
                    mTouchListener.onTicket(bookChapter);
                    break;
                case R.id.book_bottom_comment_layout:
                    mTouchListener.onComment(bookChapter);
                    break;
                default:
                    break;
            }
        }
    }
}
