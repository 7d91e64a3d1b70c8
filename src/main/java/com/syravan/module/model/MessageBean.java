/*
 * The paging counters come from PublicPage, and list holds the items of this one page.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 系统消息列表（一页）
 */
public class MessageBean extends PublicPage {
    public List<MessageListBean> list;
}
