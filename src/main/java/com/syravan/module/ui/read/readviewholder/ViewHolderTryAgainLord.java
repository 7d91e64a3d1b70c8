/*
 * Holds the retry prompt shown in the reader and, when its button is tapped, reopens the page
 * loader's current chapter. ButterKnife binds the tips and btn views and routes the button's
 * clicks here. The handler ignores taps within 700 ms of the last accepted one. Without network it
 * shows an error toast instead of loading.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.page.PageLoader;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;

public class ViewHolderTryAgainLord {


    private ReadActivity activity;
    private PageLoader mPageLoader;

    @BindView(R.id.book_read_try_tips)
    public TextView tips;
    @BindView(R.id.book_read_again_try)
    public TextView btn;
    /**
     * Time of the last accepted click; starting at 0 lets the first click through.
     */
    private long ClickTime;

    public ViewHolderTryAgainLord(View view, PageLoader loader, ReadActivity activity) {
        this.activity = activity;
        this.mPageLoader = loader;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.book_read_again_try})
    public void onAudioInfoClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Example: accepted click at 1000 ms, next at 1600 ms gives 600 ≤ 700, so it is ignored
        // and ClickTime stays 1000; a click at 1701 ms passes.
        if (currentTime - ClickTime <= 700) {
            return;
        }
        ClickTime = currentTime;
        switch (view.getId()) {
            case R.id.book_read_again_try:
                //点击加载重新加载
                if (InternetUtils.internet(activity)) {
                    // Reloads the chapter held by the page loader through the shared
                    // ChapterManager instance.
                    ChapterManager.getInstance().openCurrentChapter(activity,false,mPageLoader.bookChapter,mPageLoader);
                } else {
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.splashactivity_nonet));
                }
                break;
            default:
                break;
        }
    }
}
