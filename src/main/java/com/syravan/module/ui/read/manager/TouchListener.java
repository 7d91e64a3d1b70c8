package com.syravan.module.ui.read.manager;

import com.syravan.module.model.BookChapter;

/**
 * 触摸事件监听
 */

public interface TouchListener {

    /**
     * 触摸结束
     */
    boolean onTouch();

    /**
     * 中间
     */
    void center(boolean isPostUmsNote);

    /**
     * 上一页
     */
    void prePage();

    /**
     * 下一页
     */
    void nextPage(boolean isPostUmsNote, boolean isLookVideo);

    /**
     * 取消
     */
    void cancel(boolean isConsumePoint);

    /**
     * 购买
     */
    void purchase(int purchase_type, BookChapter currentChapter);

    /**
     * 去鉴赏
     */
    void onComment(BookChapter currentChapter);

    /**
     * 去打赏
     */
    void onReward(BookChapter currentChapter);

    /**
     * 去投推荐
     */
    void onTicket(BookChapter currentChapter);

    /**
     * 被浏览广告
     */
    void lookVideo();
}
