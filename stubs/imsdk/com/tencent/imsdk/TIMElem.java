/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): one element (text, image, sound...) of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
