/*
 * Plain event object with a playback position, its total, and two flags.
 */
package com.syravan.module.eventbus;

/**
 * 播放进度：有声书 progress/duration 为毫秒，听书为句子序号/句子数
 */
public class AudioProgressRefresh {
    public boolean isPlayer;
    public boolean isSound;
    public int progress;
    public int duration;
}
