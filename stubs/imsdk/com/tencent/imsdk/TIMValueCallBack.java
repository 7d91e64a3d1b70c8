/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): callback of an operation that yields a value. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
