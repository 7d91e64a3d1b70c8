/*
 * Process-wide holder of the 1v1 call IM state, created lazily.
 */
package com.syravan.module.ui.utils;

/**
 * 1v1 通话的 IM 状态
 */
public class ChatLiveImUtil {

    private static ChatLiveImUtil sInstance;
    /**
     * 为 true 时（如正在预览美颜）不接受通话邀请
     */
    private boolean mNoAccept;

    private ChatLiveImUtil() {
    }

    public static ChatLiveImUtil getInstance() {
        // Double-checked locking creates the instance once under the class lock.
        if (sInstance == null) {
            synchronized (ChatLiveImUtil.class) {
                if (sInstance == null) {
                    sInstance = new ChatLiveImUtil();
                }
            }
        }
        return sInstance;
    }

    public void setNoAccept(boolean noAccept) {
        mNoAccept = noAccept;
    }
}
