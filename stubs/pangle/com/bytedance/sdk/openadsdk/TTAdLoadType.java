/** Stand-in for Pangle's TTAdLoadType (not served here). */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
