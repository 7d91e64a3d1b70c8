/*
 * Bottom-anchored dialog that shows one list of audio options chosen by type: timer entries passed
 * in by the caller, or speed or voice entries loaded when the view is built. The first constructor
 * fills list at once and leaves type at 0; the second stores type, the selected value and a
 * listener and lets initView fill list. initView needs the bound views, picks title and adapter
 * from type, and for speed or voice forwards the picked name and value to the listener.
 */
package com.syravan.module.ui.audio.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.AudioPronunciationBean;
import com.syravan.module.model.AudioSpeedBean;
import com.syravan.module.ui.audio.adapter.AudioSpeechSpeedAdapter;
import com.syravan.module.ui.audio.adapter.AudioSpeedAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.PublicStaticMethod;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
   速度、定时
*/
public class AudioSpeedDialogFragment extends BaseDialogFragment{

	@BindView(R.id.dialog_audio_speed_layout)
	LinearLayout speedLayout;
	@BindView(R.id.dialog_audio_speed_title)
	TextView speedTitle;
	@BindView(R.id.dialog_audio_speed_rcy)
	RecyclerView recyclerView;
	
	/**
	   已经选中的定时bean
	*/
	private AudioSpeedBean audioSpeedBean;
	/**
	   0：定时，1：播放速度，2：发音
	*/
	private int type;
	private String value;
	/**
	 * Typed as Object so timer, speed and voice beans can share one field and go to either
	 * adapter.
	 */
	private List<Object> list;
	
	public AudioSpeedDialogFragment() {
	}

	/**
	   audioSpeedBean = 已经选中的定时bean
	*/
	public AudioSpeedDialogFragment(FragmentActivity activity,List<AudioSpeedBean> audioTimeDate, AudioSpeedBean audioSpeedBean) {
		super(Gravity.BOTTOM, activity);
		// The entries are copied into a new list, so later changes to the caller's list do not
		// reach this dialog.
		if(list == null)list = new ArrayList<>();
		if(!list.isEmpty())list.clear();
		list.addAll(audioTimeDate);
		this.audioSpeedBean = audioSpeedBean;
	}

	/**
	  选择发音和语速
	  type = 1:语速，2：发音
	  value = 当前选中的值
	  onSpeechSpeedListener 回调选中的值
	*/
	public AudioSpeedDialogFragment(FragmentActivity activity,int type,String value,OnSpeechSpeedListener onSpeechSpeedListener) {
		super(Gravity.BOTTOM, activity);
		this.type = type;
		this.value = value;
		this.onSpeechSpeedListener = onSpeechSpeedListener;
	}
	
	@Override
	public int initContentView() {
		return R.layout.dialog_autio_speed;
	}
	
	@Override
	public void initData() {
	}

	@Override
	public void initInfo(String msg) {
	}

	@Override
	public void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		speedLayout.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 8, 8, 0, 0, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
		if(type == 0) {
			/**
			   音频定时
			*/
			speedTitle.setText(LanguageUtil.getString(activity, R.string.audio_timing));
			// The timer adapter receives this dialog itself rather than a listener, and
			// onSpeechSpeedListener stays unset on this path.
			AudioSpeedAdapter audioSpeedAdapter = new AudioSpeedAdapter(list, audioSpeedBean, activity, this);
			recyclerView.setAdapter(audioSpeedAdapter);
		}else{
			// Clearing before loading keeps entries from an earlier initView call from piling up
			// when the view is rebuilt.
			if(list == null)list = new ArrayList<>();
			if(!list.isEmpty())list.clear();
			if(type == 1) {
				speedTitle.setText(LanguageUtil.getString(activity, R.string.audio_speed));
	        	List<AudioSpeedBean> audioSpeedDateList = PublicStaticMethod.getAudioSpeedDate(activity);
				list.addAll(audioSpeedDateList);
			}else if(type == 2) {
				speedTitle.setText(LanguageUtil.getString(activity, R.string.audio_voice));
				List<AudioPronunciationBean> audioPronunciationDateList = PublicStaticMethod.getPronunciationDate(activity);
				list.addAll(audioPronunciationDateList);
			}
			// value marks the currently selected entry; a type other than 1 or 2 leaves the list
			// empty and the title unset.
			AudioSpeechSpeedAdapter audioSpeedAdapter = new AudioSpeechSpeedAdapter(activity, list, value);
			recyclerView.setAdapter(audioSpeedAdapter);
			audioSpeedAdapter.setSpeechSpeedListener(new AudioSpeechSpeedAdapter.OnSpeechSpeedListener() {

				@Override
				public void onClick(String name, String value) {
					// Without a listener a pick neither dismisses nor reports, so the dialog stays
					// open until closed.
					if(onSpeechSpeedListener != null) {
						// Dismissing before the callback, with state loss allowed, lets the dialog
						// close even after the activity has saved its state.
						dismissAllowingStateLoss();
						onSpeechSpeedListener.onClick(name, value);
					}
				}
			});
		}
	}
	
	@OnClick({R.id.dialog_audio_speed_close})
	 public void speedClick(View v) {
		dismissAllowingStateLoss();
	}
	private OnSpeechSpeedListener onSpeechSpeedListener;
	
	public interface OnSpeechSpeedListener{
		void onClick(String name,String value);
	}
}
