/** Stand-in for OpenInstall's SharePlatform (not served here). */
package com.fm.openinstall;

public enum SharePlatform {
    QQ,
    Qzone,
    WechatSession,
    WechatTimeline
}
