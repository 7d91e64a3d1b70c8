/*
 * Bottom sheet shown during auto reading that lets the reader lengthen or shorten the seconds per
 * page, or stop auto reading. Each speed change is saved in ReadSettingManager and also pushed to
 * AutoProgress, which runs the timer. Dismissing the dialog any way other than the exit button
 * resumes auto reading. In scroll mode it re-posts message 0 on the vertical adapter's
 * autoHandler; in other modes it restarts AutoProgress. The isExit flag, cleared by show, tells
 * the dismiss listener which case applies.
 */
package com.syravan.module.ui.read.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.ui.read.ReadActivity;
import com.syravan.module.ui.read.manager.ReadSettingManager;
import com.syravan.module.ui.read.page.PageMode;
import com.syravan.module.ui.read.page.PageStyle;

/**
 * 自动阅读时的设置：调整速度、退出自动阅读；关闭后继续自动阅读
 */
public class AutoSettingDialog extends Dialog {

    /**
     * Bounds in seconds per page; setSpeed clamps every requested value into 5..60.
     */
    private static final int SPEED_MIN = 5;
    private static final int SPEED_MAX = 60;

    private final ReadActivity mContext;
    private final ReadSettingManager config;
    private SettingDialog settingDialog;
    private TextView speedText;
    /**
     * Set by the exit button so the dismiss listener does not resume; cleared again at the start
     * of every show.
     */
    private boolean isExit;

    public AutoSettingDialog(ReadActivity context) {
        super(context, R.style.setting_dialog);
        mContext = context;
        config = ReadSettingManager.getInstance();
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Nothing resumes after exit, or when AutoProgress is no longer started.
                if (isExit || !AutoProgress.getInstance().isStarted()) {
                    return;
                }
                //继续自动阅读
                if (config.getPageMode() == PageMode.SCROLL) {
                    // When the adapter is null, scroll mode resumes nothing.
                    if (mContext.readBookVerAdapter != null) {
                        // Any pending message 0 is removed before a fresh one is sent, so this
                        // code leaves at most one queued tick.
                        mContext.readBookVerAdapter.autoHandler.removeMessages(0);
                        mContext.readBookVerAdapter.autoHandler.sendEmptyMessage(0);
                    }
                } else {
                    AutoProgress.getInstance().restart();
                }
            }
        });
    }

    /**
     * 自动阅读是从这个设置弹窗开启的
     */
    public void setSettingDialog(SettingDialog settingDialog) {
        this.settingDialog = settingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_auto_setting);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        speedText = findViewById(R.id.dialog_auto_setting_speed);
        findViewById(R.id.dialog_auto_setting_slow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored speed is seconds per page, so slow adds 5 and fast subtracts 5; at 5,
                // a fast press asks for 0, which setSpeed raises back to 5.
                setSpeed(config.getAutoSpeed() + 5);
            }
        });
        findViewById(R.id.dialog_auto_setting_fast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(config.getAutoSpeed() - 5);
            }
        });
        findViewById(R.id.dialog_auto_setting_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss below so that the dismiss listener sees it and skips
                // resuming.
                isExit = true;
                AutoProgress.getInstance().stop();
                if (mContext.readBookVerAdapter != null) {
                    // In scroll mode auto reading is resumed through this handler, so its pending
                    // message is removed as well as stopping AutoProgress.
                    mContext.readBookVerAdapter.autoHandler.removeMessages(0);
                }
                // The setting dialog that opened auto reading is closed too, so exiting leaves
                // neither dialog on screen.
                if (settingDialog != null && settingDialog.isShowing()) {
                    settingDialog.dismiss();
                }
                dismiss();
            }
        });
    }

    /**
     * 每页的秒数，越小越快
     */
    private void setSpeed(int speed) {
        // Worked example: 60 + 5 = 65 is stored as 60, and 5 - 5 = 0 is stored as 5.
        if (speed < SPEED_MIN) {
            speed = SPEED_MIN;
        }
        if (speed > SPEED_MAX) {
            speed = SPEED_MAX;
        }
        // The clamped value is saved, sent to the running timer and shown, so all three stay in
        // agreement.
        config.setAutoSpeed(speed);
        AutoProgress.getInstance().setTime(speed);
        speedText.setText(speed + "秒/页");
    }

    @Override
    public void show() {
        // Cleared on each show so that an exit during an earlier showing does not block resuming
        // after the next dismiss.
        isExit = false;
        // super.show() runs first because on the first showing it triggers onCreate, which sets up
        // speedText and the content view used below.
        super.show();
        // Night mode overrides the chosen page style, so the dialog's colours match the page being
        // read.
        int fontColor = (BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT : config.getPageStyle()).getFontColor();
        int bgColor = (BWNApplicationLike.applicationLike.isUseNightMode() ? PageStyle.NIGHT : config.getPageStyle()).getDialogColor();
        findViewById(R.id.dialog_auto_setting_layout).setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
        speedText.setText(config.getAutoSpeed() + "秒/页");
        speedText.setTextColor(ContextCompat.getColor(mContext, fontColor));
    }
}
