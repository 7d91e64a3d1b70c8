/*
 * Carries a type code with either a PagentListAdapter or a UserInfoItem, depending on the
 * constructor; no constructor sets position, so it stays 0 until assigned.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.UserInfoItem;
import com.syravan.module.ui.adapter.PagentListAdapter;

/**
 * 发布页面的刷新
 */
public class RefreshPagent {
    public int type;
    public int position;
    public PagentListAdapter adapter;
    public UserInfoItem userBean;
    public RefreshPagent(int type, PagentListAdapter adapter){
        this.type = type;
        this.adapter = adapter;
    }
    public RefreshPagent(int type, UserInfoItem userBean){
        this.type = type;
        this.userBean= userBean;
    }

}
