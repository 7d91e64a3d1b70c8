package com.syravan.module.eventbus;

/**
 * IM未读消息数变化（数量从ImMessageUtil读取）
 */
public class ImUnReadCountEvent {
}
