/*
 * Bottom sheet with two radio groups, sex and chat type, for filtering the friends home list. The
 * current choice arrives as the byte arguments "mainHomeSex" and "chatType" and is turned into
 * checked buttons. Confirm turns the checked buttons back into the same codes and passes them to
 * the ActionListener before closing; close only dismisses.
 */
package com.syravan.module.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.syravan.module.R;

/**
 * 交友首页筛选：性别（全部、女、男）和通话方式（全部、视频、语音）
 */
public class LiveFilterDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private RadioButton mBtnSexAll;
    private RadioButton mBtnSexFemale;
    private RadioButton mBtnSexMale;
    private RadioButton mBtnChatAll;
    private RadioButton mBtnChatVideo;
    private RadioButton mBtnChatVoice;
    /**
     * Receives the chosen filter; cleared in onDestroy, so a destroyed dialog keeps no reference
     * to its host.
     */
    private ActionListener mActionListener;

    public interface ActionListener {
        /**
         * @param sex      0 全部 1 女 2 男
         * @param chatType 0 全部 1 视频 2 语音
         */
        void onFilter(byte sex, byte chatType);
    }

    @Override
    protected boolean isDismissible() {
        return true;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected int getDialogTheme() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_filter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBtnSexAll = findView(R.id.btn_sex_all);
        mBtnSexFemale = findView(R.id.btn_sex_female);
        mBtnSexMale = findView(R.id.btn_sex_male);
        mBtnChatAll = findView(R.id.btn_chat_all);
        mBtnChatVideo = findView(R.id.btn_chat_video);
        mBtnChatVoice = findView(R.id.btn_chat_voice);
        findView(R.id.btn_confirm).setOnClickListener(this);
        findView(R.id.btn_close).setOnClickListener(this);
        // Both default to 0, which checks the "all" buttons when no arguments were given.
        byte sex = 0;
        byte chatType = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            sex = arguments.getByte("mainHomeSex", (byte) 0);
            chatType = arguments.getByte("chatType", (byte) 0);
        }
        // Any code other than 1 or 2, including out-of-range bytes, selects "all".
        if (sex == 1) {
            mBtnSexFemale.setChecked(true);
        } else if (sex == 2) {
            mBtnSexMale.setChecked(true);
        } else {
            mBtnSexAll.setChecked(true);
        }
        if (chatType == 1) {
            mBtnChatVideo.setChecked(true);
        } else if (chatType == 2) {
            mBtnChatVoice.setChecked(true);
        } else {
            mBtnChatAll.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_close) {
            dismiss();
        } else if (i == R.id.btn_confirm) {
            // Mirrors the mapping used when opening: female gives 1, male gives 2, anything else
            // gives 0. With female and video checked, the listener gets (1, 1).
            byte sex = 0;
            if (mBtnSexFemale.isChecked()) {
                sex = 1;
            } else if (mBtnSexMale.isChecked()) {
                sex = 2;
            }
            byte chatType = 0;
            if (mBtnChatVideo.isChecked()) {
                chatType = 1;
            } else if (mBtnChatVoice.isChecked()) {
                chatType = 2;
            }
            // Without a listener, confirm only closes the sheet.
            if (mActionListener != null) {
                mActionListener.onFilter(sex, chatType);
            }
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        mActionListener = null;
        super.onDestroy();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
