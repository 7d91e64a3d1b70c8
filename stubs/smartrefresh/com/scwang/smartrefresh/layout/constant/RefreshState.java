/** Stand-in for SmartRefreshLayout 1.x's RefreshState (not served here). */
package com.scwang.smartrefresh.layout.constant;

/**
 * Only five states here, while the library's enum has more, such as ReleaseToRefresh and
 * RefreshFinish.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    Refreshing,
    Loading
}
