/*
 * Holds one public count, and the default constructor leaves message_num at 0 until it is
 * assigned.
 */
package com.syravan.module.eventbus;

/**
 * 通知信件未读数量刷新
 */
public class NotifiactionMessageRefresh {
    public int message_num;
}
