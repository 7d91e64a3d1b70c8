/*
 * Holds the hot search words for one store channel. The no-argument constructor leaves HotWord
 * null and productType 0, which the class comment maps to novels.
 */
package com.syravan.module.eventbus;

import java.util.List;

/**
 * 书城搜索框的热词：productType 0 小说 1 漫画 2 有声，37 视频
 */
public class StoreHotWords {
    /**
     * The list is stored as given, not copied, and may be null.
     */
    public List<String> HotWord;
    public int productType;

    public StoreHotWords() {
    }

    public StoreHotWords(List<String> HotWord, int productType) {
        this.HotWord = HotWord;
        this.productType = productType;
    }
}
