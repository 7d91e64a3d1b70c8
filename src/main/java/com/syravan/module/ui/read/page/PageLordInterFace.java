package com.syravan.module.ui.read.page;

/**
 * 章节内容加载状态的回调
 */
public interface PageLordInterFace {
    /**
     * 章节加载结束，isSuccess 为 false 时显示重试页
     */
    void lordFinish(boolean isSuccess);
}
