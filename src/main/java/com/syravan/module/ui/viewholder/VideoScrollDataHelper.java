/*
 * Callback that loads a given page of short videos for VideoScrollViewHolder.
 */
package com.syravan.module.ui.viewholder;

import com.syravan.module.net.HttpUtils;

/**
 * 短视频上下滑动时加载下一页数据
 */
public interface VideoScrollDataHelper {
    void loadData(int page, HttpUtils.ResponseListener listener);
}
