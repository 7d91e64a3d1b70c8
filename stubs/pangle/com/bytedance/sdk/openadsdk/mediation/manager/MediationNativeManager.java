/** Stand-in for Pangle mediation's MediationNativeManager (not served here). */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {

    boolean isExpress();
}
