/*
 * Carries two public flags, isFinish and isFinishAll, both set by the constructor.
 */
package com.syravan.module.eventbus;

public class BookEndRecommendRefresh {
    public boolean isFinish;
    public boolean isFinishAll;

    public BookEndRecommendRefresh(boolean isFinish, boolean isFinishAll) {
        this.isFinish = isFinish;
        this.isFinishAll = isFinishAll;
    }
}
