/** Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served here); the stand-in layout has no
 *  header view and passes null where a header is expected. */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, while the library's RefreshHeader declares the methods a header view implements.
 */
public interface RefreshHeader {
}
