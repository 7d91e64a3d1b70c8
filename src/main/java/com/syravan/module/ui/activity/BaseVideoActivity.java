/*
 * Adds a full-screen landscape mode to a video-playing activity. setLandscape inflates a landscape
 * overlay into the content view once, wires its back button and seek bar, and requests landscape
 * orientation. onConfigurationChanged then moves the current play view into the overlay's
 * container, remembering its old parent, and moves it back when the screen returns to portrait. A
 * back press first leaves landscape; only in portrait does it release playback and close. A
 * TimeUtils instance, created when the stored sens_id is 2, is restarted on each resume and
 * stopped on destroy, and uploadTime passes ids to it.
 */
package com.syravan.module.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.syravan.module.R;
import com.syravan.module.ui.read.util.TimeUtils;
import com.syravan.module.ui.viewholder.VideoPlayViewHolder;
import com.syravan.module.ui.viewholder.VideoScrollViewHolder;
import com.syravan.module.utils.ShareUitls;

public abstract class BaseVideoActivity extends AbsVideoPlayActivity {

	private View mGroupLandscape;
	private TimeUtils mTimeUtils;
	private FrameLayout mContainerLandscape;
	private SeekBar mSeekBarLandscape;
	/**
	 * True while the user drags the landscape seek bar, so playback progress does not overwrite
	 * the thumb position during the drag.
	 */
	private boolean mSeekBarTouching;
	/**
	 * The parent the play view had before it moved into the landscape container; it is restored
	 * and then cleared when the orientation returns to portrait.
	 */
	private ViewGroup mOriginVideoContainer;

	private void setPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	public void onBackPressed() {
		if (isLandscape()) {
			setPortrait();
		} else {
			release();
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		VideoPlayViewHolder playView = scrollViewHolder.getPlayView();

		if (isLandscape) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			if (mGroupLandscape != null && mGroupLandscape.getVisibility() != View.VISIBLE) {
				mGroupLandscape.setVisibility(View.VISIBLE);
			}
			if (playView != null) {
				mOriginVideoContainer = playView.getParentContainer();
				playView.addToParent(mContainerLandscape);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			if (playView != null) {
				playView.addToParent(mOriginVideoContainer);
				mOriginVideoContainer = null;
			}
			if (mGroupLandscape != null && mGroupLandscape.getVisibility() == View.VISIBLE) {
				mGroupLandscape.setVisibility(View.INVISIBLE);
			}
		}
		if (playView != null) {
			playView.changeVideoLandscape(isLandscape);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing sens_id reads as 2, so the timer is created by default. Any other stored value
		// leaves mTimeUtils null, and onResume, onDestroy and uploadTime then skip it.
		int sens_id = ShareUitls.getInt(this, "sens_id", 2);
		if (sens_id == 2) {
			mTimeUtils = new TimeUtils(this, 5, 0L);
			mTimeUtils.longClick();
		}
	}

	@Override
	protected void onDestroy() {
		release();
		super.onDestroy();
		if (mTimeUtils != null) {
			mTimeUtils.stop();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onPlayProgress(float progress) {
		if (mSeekBarTouching) {
			return;
		}
		if (mSeekBarLandscape != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// progress is a fraction of the video, so 0.375 times 100 truncates to 37. The
				// animated setProgress overload exists only from Android N, which is why the
				// version is checked.
				mSeekBarLandscape.setProgress((int) (progress * 100), true);
			} else {
				mSeekBarLandscape.setProgress((int) (progress * 100));
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mTimeUtils != null) {
			mTimeUtils.longClick();
		}
	}

	public void setLandscape() {
		ViewGroup decorViewGroup = (ViewGroup) findViewById(android.R.id.content);
		// The overlay is looked up by id first so that repeated calls do not inflate and add a
		// second copy.
		View viewGroupLandscape = decorViewGroup.findViewById(R.id.group_landscape);
		if (viewGroupLandscape == null) {
			View view = LayoutInflater.from(context).inflate(R.layout.view_video_landscape, decorViewGroup, false);
			mGroupLandscape = view.findViewById(R.id.group_landscape);
			mContainerLandscape = (FrameLayout) view.findViewById(R.id.container_landscape);
			view.findViewById(R.id.btn_landscape_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setPortrait();
				}
			});
			mSeekBarLandscape = (SeekBar) view.findViewById(R.id.seekbar_landscape);
			mSeekBarLandscape.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					mSeekBarTouching = true;
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					mSeekBarTouching = false;
					VideoScrollViewHolder holder = scrollViewHolder;
					if (holder != null) {
						// The seek bar's integer progress is handed to the holder only once the
						// drag ends; intermediate values in onProgressChanged are ignored.
						holder.seekPlay(seekBar.getProgress());
					}
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				}
			});
			decorViewGroup.addView(view);
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public void uploadTime(String user_id, String video_id) {
		if (mTimeUtils != null && !TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(video_id)) {
			// Both ids must be non-empty decimal strings; Long.parseLong throws
			// NumberFormatException for anything else, such as "12a".
			mTimeUtils.uploadTime(this, Long.parseLong(user_id), Long.parseLong(video_id));
		}
	}

}
