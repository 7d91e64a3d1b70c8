/** Stand-in for Pangle mediation's MediationExpressManager (not served here). */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationExpressManager {
}
