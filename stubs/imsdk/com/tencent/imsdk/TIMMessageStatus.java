/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): state of a message. */
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
