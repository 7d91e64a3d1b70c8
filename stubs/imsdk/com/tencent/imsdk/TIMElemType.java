/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): kind of a message element. */
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, Location, Video
}
