/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): callback of an operation without a value. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
