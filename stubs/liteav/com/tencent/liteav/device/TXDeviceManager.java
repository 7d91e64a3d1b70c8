/** Stand-in for LiteAVSDK's TXDeviceManager (not runnable on a JVM): there is no camera; the torch
 *  never turns on. */
package com.tencent.liteav.device;

public class TXDeviceManager {

    public int switchCamera(boolean frontCamera) {
        // Answers 0 (success) although no camera switches; the SDK answers 0 only when the switch
        // is made.
        return 0;
    }

    public boolean enableCameraTorch(boolean enable) {
        return false;
    }
}
