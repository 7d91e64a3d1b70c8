/*
 * Carries the work type code and the work id, so a receiver can check whether a new comment
 * concerns the work it shows.
 */
package com.syravan.module.eventbus;

/**
 * 评论后刷新作品详情：productType 0 小说 1 漫画 2 有声，id 作品id
 */
public class CommentRefresh {
    public int productType;
    public long id;

    public CommentRefresh(int productType, long id) {
        this.productType = productType;
        this.id = id;
    }
}
