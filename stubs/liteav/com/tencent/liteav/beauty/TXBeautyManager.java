/** Stand-in for LiteAVSDK's TXBeautyManager (not runnable on a JVM): there is no video to filter. */
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {

    public void setFilter(Bitmap filterImage) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }

    public void setRuddyLevel(float level) {
    }
}
