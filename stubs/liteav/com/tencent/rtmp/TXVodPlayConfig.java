/** Stand-in for LiteAVSDK's TXVodPlayConfig (not runnable on a JVM): player settings. */
package com.tencent.rtmp;

/**
 * This config has no settings; the SDK's class has setters for the player.
 */
public class TXVodPlayConfig {
}
