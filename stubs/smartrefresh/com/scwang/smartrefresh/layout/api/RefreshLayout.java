/** Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served here). */
package com.scwang.smartrefresh.layout.api;

/**
 * Only three of the library's methods; the real interface also has setters and finishRefresh()
 * without arguments.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout closeHeaderOrFooter();
}
