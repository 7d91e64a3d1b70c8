/*
 * Plays a raw sound resource through one lazily built SoundPool that all calls share; it allows
 * two streams at once and uses notification attributes. Each call loads the resource again and
 * starts playback from the load-complete callback, because a sample cannot be played until its
 * load finishes.
 */
package com.syravan.module.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays a short sound from res/raw.
 */
public class SoundPoolUtil {
    private static SoundPool soundPool;

    /**
     * @param loop 0 播放一次，-1 循环
     */
    public static void play(Context context, int rawId, final int loop) {
        // The pool is built on the first call only; later calls reuse it together with its
        // two-stream limit.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
        }
        // The listener is replaced on every call and fires for whichever sample finishes loading;
        // only status 0, which means success, leads to playback.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                if (status == 0) {
                    // Plays at full volume on both channels, with priority 1 and the normal rate
                    // of 1.
                    pool.play(sampleId, 1, 1, 1, loop, 1);
                }
            }
        });
        soundPool.load(context.getApplicationContext(), rawId, 1);
    }
}
