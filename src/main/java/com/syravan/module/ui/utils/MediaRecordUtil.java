/*
 * Wraps one MediaRecorder for voice notes, recording mono AAC at 44.1 kHz and 64 kbit/s into an
 * MPEG-4 container. startRecord always discards any earlier recorder first. stopRecord measures
 * duration on the monotonic elapsed clock, and release frees the native recorder. mStarted guards
 * stopping, so a second stopRecord returns 0.
 */
package com.syravan.module.ui.utils;

import android.media.MediaRecorder;
import android.os.SystemClock;

/**
 * 录音（m4a），stopRecord 返回录音时长（毫秒）
 */
public class MediaRecordUtil {

    private MediaRecorder mMediaRecorder;
    private long mStartTime;
    private boolean mStarted;

    public void startRecord(String outputPath) {
        release();
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setAudioChannels(1);
            mMediaRecorder.setAudioSamplingRate(44100);
            mMediaRecorder.setAudioEncodingBitRate(64000);
            mMediaRecorder.setOutputFile(outputPath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            mStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any setup failure the half-configured recorder is freed. mStarted is still false,
            // so a later stopRecord returns 0.
            release();
        }
    }

    /**
     * 停止录音，没有在录音时返回 0
     */
    public long stopRecord() {
        if (!mStarted) {
            return 0;
        }
        mStarted = false;
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        try {
            // MediaRecorder.stop throws when no valid audio was captured. The exception is
            // swallowed, the recorder is still reset, and the measured duration is returned.
            mMediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaRecorder.reset();
        return duration;
    }

    public void release() {
        if (mMediaRecorder != null) {
            if (mStarted) {
                stopRecord();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }
}
