/*
 * Callback that receives a generated share bitmap.
 */
package com.syravan.module.ui.read.readertextselect;

import android.graphics.Bitmap;

/**
 * 分享图片生成后的回调
 */
public interface GetShareImage {
    void getShareImage(Bitmap bitmap);
}
