/** Stand-in for Pangle's TTDrawFeedAd (not served here). */
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
