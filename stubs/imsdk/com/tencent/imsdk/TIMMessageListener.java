/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): receives new messages. Nothing arrives from the cloud here, so only the messages this
 *  process sends are known. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
