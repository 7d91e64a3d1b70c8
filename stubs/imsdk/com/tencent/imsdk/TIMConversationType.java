/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): kind of conversation. */
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
