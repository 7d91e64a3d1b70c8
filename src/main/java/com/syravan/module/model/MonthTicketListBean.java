package com.syravan.module.model;

/**
 * enabled is an int flag. isChose is set locally and is never parsed.
 */
public class MonthTicketListBean {

    public int enabled; // 是否可选。
    public int num; // 月票数量
    public String title; // 月票描述

    // 本地，用于构造选中状态。
    public boolean isChose;
}
