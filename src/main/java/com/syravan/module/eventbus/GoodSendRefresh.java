/*
 * Wraps one ImMessageBean reference, stored as passed with no copy or null check.
 */
package com.syravan.module.eventbus;

import com.syravan.module.model.ImMessageBean;

/**
 * 发送聊天消息提示
 */
public class GoodSendRefresh {
    public ImMessageBean imMessageBean;
    public GoodSendRefresh(ImMessageBean imMessageBean){
        this.imMessageBean = imMessageBean;
    }
}
