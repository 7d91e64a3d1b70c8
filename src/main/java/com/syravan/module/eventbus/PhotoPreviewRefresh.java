/*
 * Holds one public position, which stays 0 until the creator assigns it.
 */
package com.syravan.module.eventbus;

/**
 * 返回举报图片预览
 */
public class PhotoPreviewRefresh {
    public int position;
}
