/*
 * Callback pair for item clicks and long clicks, each passing a caller-defined flag, the item
 * position and the item's data of type T.
 */
package com.syravan.module.ui.view.screcyclerview;

/**
 * 列表条目点击、长按回调
 *
 * @param <T> 条目数据类型
 */
public interface SCOnItemClickListener<T> {

    /**
     * @param flag     调用方自定义的标记
     * @param position 条目位置
     * @param O        条目数据
     */
    void OnItemClickListener(int flag, int position, T O);

    void OnItemLongClickListener(int flag, int position, T O);
}
