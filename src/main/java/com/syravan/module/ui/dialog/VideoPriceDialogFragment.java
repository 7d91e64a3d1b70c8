/*
 * Shows a bottom sheet where the user turns video and voice calls on or off and opens a price
 * picker for each. A switch change posts the new flag to the server, and after a response the flag
 * is stored in the shared UserInfoItem. Tapping a row opens a MainPriceDialogFragment with that
 * row's price list and current price, then dismisses this sheet. The picker reports back through
 * onPriceSelected, which posts the chosen coin value and caches it in the same item.
 */
package com.syravan.module.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.PhotoFree;
import com.syravan.module.model.UserInfoItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

/**
 * Serves as the click listener for both rows and as the picker's ActionListener.
 */
public class VideoPriceDialogFragment extends AbsDialogFragment implements View.OnClickListener, MainPriceDialogFragment.ActionListener {
    /**
     * Shared with the caller and changed in place by the server callbacks.
     */
    private UserInfoItem userInfoItem;
    /**
     * Used for every request and ReaderParams, separately from the context the picker is shown in.
     */
    private FragmentActivity activity;
    private SwitchButton mBtnVideo;
    private SwitchButton mBtnVoice;
    private TextView mTextVideo;
    private TextView mTextVoice;

    private String videoPrice;
    private String voicePrice;

    /**
     * Null when the item has no list; the matching row then opens nothing.
     */
    private List<PhotoFree.ChatPriceBean> videoList;
    private List<PhotoFree.ChatPriceBean> voiceList;

    public VideoPriceDialogFragment(UserInfoItem userInfoItem, FragmentActivity activity) {
        this.userInfoItem = userInfoItem;
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_price_video;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.dialog;
    }

    @Override
    protected boolean isDismissible() {
        return true;
    }

    /**
     * Sends 1 for on and 0 for off, and copies that value into userInfoItem only after the server
     * answers; on an error nothing changes locally, though the switch keeps the state the user
     * set.
     */
    private void setVideoSwitch(final boolean checked) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("isvideo", checked ? 1 : 0);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "anuser/setVideoSwitch",
                params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        userInfoItem.isvideo = checked ? 1 : 0;
                        ToastUtil.show(response);
                    }

                    @Override
                    public void onErrorResponse(String ex) {
                    }
                });
    }

    /**
     * Follows the same flow as setVideoSwitch, using the voice flag and endpoint.
     */
    private void setVoiceSwitch(final boolean checked) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("isvoice", checked ? 1 : 0);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "anuser/setVoiceSwitch",
                params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        userInfoItem.isvoice = checked ? 1 : 0;
                        ToastUtil.show(response);
                    }

                    @Override
                    public void onErrorResponse(String ex) {
                    }
                });
    }

    private void videoPriceClick() {
        if (videoList == null) {
            return;
        }
        MainPriceDialogFragment fragment = new MainPriceDialogFragment();
        fragment.setPriceList(videoList);
        fragment.setNowPrice(videoPrice);
        // onPriceSelected treats code 6 as video and 7 as voice, so these codes must match its
        // cases.
        fragment.setFrom(6);
        // Depends on the inherited context being a BaseActivity; any other host throws
        // ClassCastException here.
        fragment.show(((BaseActivity) context).getSupportFragmentManager(), "MainPriceDialogFragment");
        fragment.setActionListener(this);
    }

    private void voicePriceClick() {
        if (voiceList == null) {
            return;
        }
        MainPriceDialogFragment fragment = new MainPriceDialogFragment();
        fragment.setPriceList(voiceList);
        fragment.setNowPrice(voicePrice);
        fragment.setFrom(7);
        fragment.show(((BaseActivity) context).getSupportFragmentManager(), "MainPriceDialogFragment");
        fragment.setActionListener(this);
    }

    @Override
    protected void setupWindow(Window window) {
        // Makes the sheet span the full width, size to its content and sit at the bottom, entering
        // with the bottom-to-top animation.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both rows go to onClick, which tells them apart by id.
        findView(R.id.rl_video).setOnClickListener(this);
        findView(R.id.rl_voice).setOnClickListener(this);

        mBtnVideo = (SwitchButton) findView(R.id.btn_radio_video);
        mBtnVoice = (SwitchButton) findView(R.id.btn_radio_voice);
        mTextVideo = (TextView) findView(R.id.text_video);
        mTextVoice = (TextView) findView(R.id.text_voice);

        mBtnVideo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setVideoSwitch(isChecked);
            }
        });
        mBtnVoice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setVoiceSwitch(isChecked);
            }
        });

        videoPrice = userInfoItem.video_value;
        // Uses the first list entry's coin when no price is stored; for example, an empty
        // video_value and a first entry with coin "20" show "20". With no list, the stored value
        // is kept as it is.
        if (TextUtils.isEmpty(videoPrice) && userInfoItem.videolist != null && !userInfoItem.videolist.isEmpty()) {
            videoPrice = userInfoItem.videolist.get(0).getCoin();
        }
        voicePrice = userInfoItem.voice_value;
        if (TextUtils.isEmpty(voicePrice) && userInfoItem.voicelist != null && !userInfoItem.voicelist.isEmpty()) {
            voicePrice = userInfoItem.voicelist.get(0).getCoin();
        }

        videoList = userInfoItem.videolist;
        voiceList = userInfoItem.voicelist;

        // Both rows use the main_price_video format, filled with the price and the gold unit
        // string.
        mTextVideo.setText(String.format(LanguageUtil.getString(R.string.main_price_video), videoPrice, LanguageUtil.getString(R.string.glod)));
        mTextVoice.setText(String.format(LanguageUtil.getString(R.string.main_price_video), voicePrice, LanguageUtil.getString(R.string.glod)));

        // A flag of 1 turns the switch on; any other value leaves it off.
        mBtnVideo.setChecked(userInfoItem.isvideo == 1);
        mBtnVoice.setChecked(userInfoItem.isvoice == 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The picker opens before this sheet is dismissed, through the activity's fragment manager
        // rather than this fragment's.
        if (id == R.id.rl_video) {
            videoPriceClick();
            dismiss();
        } else if (id == R.id.rl_voice) {
            voicePriceClick();
            dismiss();
        }
    }

    @Override
    public void onPriceSelected(final int position, final PhotoFree.ChatPriceBean price) {
        // Only positions 6 and 7 set a url and a value parameter; the value is the chosen entry's
        // coin string.
        String url = "";
        ReaderParams params = new ReaderParams(activity);
        switch (position) {
            case 6: {
                params.putExtraParams("value", price.getCoin());
                url = "anuser/setVideoValue";
            }
            break;
            case 7: {
                params.putExtraParams("value", price.getCoin());
                url = "anuser/setVoiceValue";
            }
            break;
        }

        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // An empty response counts as no result, so there is no toast and no price update.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ToastUtil.show(response);
                // Storing the coin in userInfoItem means a later sheet built from this item opens
                // with the new price.
                switch (position) {
                    case 6: {
                        userInfoItem.video_value = price.getCoin();
                    }
                    break;
                    case 7: {
                        userInfoItem.voice_value = price.getCoin();
                    }
                    break;
                }
            }

            @Override
            public void onErrorResponse(String ex) {

            }
        });
    }
}
