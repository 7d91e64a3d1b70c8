/*
 * Holds the purchase prompt shown for a chapter in the reader and forwards taps on its two buttons
 * to a TouchListener together with the chapter. The chapter and listener must be set before
 * ButterKnife.bind, because the binding attaches click handlers that call onAudioInfoClick, which
 * uses both. Repeated taps are throttled by the time gate in that handler.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.read.manager.TouchListener;
import com.syravan.module.ui.view.BorderTextView;

public class ViewHolderPurchase {
    private final TouchListener mTouchListener;
    /**
     * Public, so the chapter that is passed on purchase can be replaced after construction.
     */
    public BookChapter bookChapter;
    @BindView(R.id.activity_read_line_left)
    public View leftLine;
    @BindView(R.id.activity_read_support)
    public TextView title;
    @BindView(R.id.activity_read_line_right)
    public View rightLine;
    @BindView(R.id.activity_read_purchase_one)
    public BorderTextView singlePurchase;
    @BindView(R.id.activity_read_purchase_some)
    public BorderTextView volumePurchase;

    /**
     * Time in ms of the last accepted tap; it starts at 0, so the first tap is always accepted.
     */
    private long ClickTime;

    public ViewHolderPurchase(View view, BookChapter bookChapter, TouchListener mTouchListener) {
        this.bookChapter = bookChapter;
        this.mTouchListener = mTouchListener;
        ButterKnife.bind(this, view);
    }

    /**
     * Both buttons share this handler; the view id decides which purchase mode is sent.
     */
    @OnClick({
            R.id.activity_read_purchase_one,
            R.id.activity_read_purchase_some
    })
    public void onAudioInfoClick(View view) {
        long now = System.currentTimeMillis();
        // Taps less than 700 ms after the last accepted one are dropped, and only accepted taps
        // move ClickTime forward, so a burst of taps triggers one call.
        if (now - ClickTime > 700) {
            ClickTime = now;
            switch (view.getId()) {
                case R.id.activity_read_purchase_one:
                    // Mode 1 is sent for the single-purchase button.
                    mTouchListener.purchase(1, bookChapter);
                    break;
                case R.id.activity_read_purchase_some:
                    // Mode 2 is sent for the volume-purchase button.
                    mTouchListener.purchase(2, bookChapter);
                    break;
                default:
                    break;
            }
        }
    }
}
