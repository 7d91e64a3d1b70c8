/** Stand-in for Tencent IM (TIM, a cloud service; not runnable here): result of an operation on several users at once. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMBatchOprDetailInfo {
    private final List<String> failedIds = new ArrayList<>();

    public List<String> getFailedIds() {
        return failedIds;
    }
}
