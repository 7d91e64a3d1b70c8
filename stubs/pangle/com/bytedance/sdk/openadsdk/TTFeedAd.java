/** Stand-in for Pangle's TTFeedAd (not served here). */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
