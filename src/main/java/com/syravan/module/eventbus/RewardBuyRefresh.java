/*
 * Has only public fields, which hold their defaults of null, 0 or a null array until assigned.
 */
package com.syravan.module.eventbus;

/**
 * 阅读付费打赏返回更新
 */
public class RewardBuyRefresh {
    public String title;
    public long book_id;
    public long chapter_id;
    public long [] data;
}
