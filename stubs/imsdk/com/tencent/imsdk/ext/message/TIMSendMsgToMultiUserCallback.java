/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): callback of a message sent to several users. */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMBatchOprDetailInfo;

public interface TIMSendMsgToMultiUserCallback {
    void onError(int code, String desc, TIMBatchOprDetailInfo detailInfo);

    void onSuccess();
}
