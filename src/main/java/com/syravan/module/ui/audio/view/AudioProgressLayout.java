/*
 * A compact player bar inflated from audio_progress_layout, with a cover image, a progress bar, a
 * play/pause button and a close button. Each tap goes to the single registered
 * OnProgressLayoutClickListener: the cover calls onIntoAudio, the button calls onPlayer and close
 * calls onCancel. The bar changes no state on its own. The owner pushes state in through
 * setPlayer, setProgress and setImageUrl, and calls onThemeChanged to restyle it.
 */
package com.syravan.module.ui.audio.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.syravan.module.R;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;

/**
 * 阅读页上的听书小条：封面、进度、播放/暂停、关闭
 */
public class AudioProgressLayout extends LinearLayout {

    private ImageView coverImage;
    private ProgressBar progressBar;
    private ImageView playerImage;
    /**
     * Changes only through setPlayer. Tapping the button does not flip it, so the listener must
     * call setPlayer after it toggles playback, or the icon stays stale.
     */
    private boolean isPlayer;
    private OnProgressLayoutClickListener onProgressLayoutClickListener;

    public interface OnProgressLayoutClickListener {
        void onCancel();

        void onIntoAudio();

        void onPlayer();
    }

    public AudioProgressLayout(Context context) {
        this(context, null);
    }

    public AudioProgressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout's children to this view, which is why the findViewById calls
        // below can find them.
        inflate(context, R.layout.audio_progress_layout, this);
        coverImage = findViewById(R.id.audio_progress_cover);
        progressBar = findViewById(R.id.audio_progress_bar);
        playerImage = findViewById(R.id.audio_progress_player);
        // With a max of 100, setProgress takes a percentage. For example, 30 fills about a third
        // of the bar.
        progressBar.setMax(100);
        coverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setLayoutClickListener is called are ignored rather than
                // crashing.
                if (onProgressLayoutClickListener != null) {
                    onProgressLayoutClickListener.onIntoAudio();
                }
            }
        });
        playerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onProgressLayoutClickListener != null) {
                    onProgressLayoutClickListener.onPlayer();
                }
            }
        });
        findViewById(R.id.audio_progress_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onProgressLayoutClickListener != null) {
                    onProgressLayoutClickListener.onCancel();
                }
            }
        });
        // The theme is applied at construction only when the context is an Activity. With any
        // other context the view keeps its default look until onThemeChanged is called.
        if (context instanceof Activity) {
            onThemeChanged((Activity) context);
        }
    }

    public void setLayoutClickListener(OnProgressLayoutClickListener onProgressLayoutClickListener) {
        this.onProgressLayoutClickListener = onProgressLayoutClickListener;
    }

    public void setPlayer(boolean isPlayer) {
        this.isPlayer = isPlayer;
        // Shows the pause icon while playing and the play icon otherwise.
        playerImage.setImageResource(isPlayer ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    /**
     * 进度 0..100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setImageUrl(String url) {
        // Glide loading here needs an Activity, so with any other context the cover is never
        // loaded.
        if (getContext() instanceof Activity) {
            MyGlide.GlideImageNoSize((Activity) getContext(), url, coverImage);
        }
    }

    public void onThemeChanged(Activity activity) {
        // Rebuilds the background shape in the current audio-bar colour and re-tints the play
        // icon, so this can be called again after a theme switch.
        setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getAudioProgressBgColor(activity)));
        ColorsUtil.setTintColor(playerImage, ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
