/*
 * Inherits the paging counters from PublicPage and adds this page's Comment list.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 我的评论（一页）
 */
public class MyCommentItem extends PublicPage {
    public List<Comment> list;
}
