/*
 * Shows a message with an optional icon in a toast-like dialog at the top of the screen. Callers
 * set the icon and message with the chained setters, then call show(Activity, dialog), which sets
 * up ImmersionBar and shows the dialog only while the activity is not finishing. dismiss(Activity,
 * dialog) tears both down under the same check. onCreate picks a dark or light layout, binds the
 * views and sizes the bar, and onStart makes the window full width at the top. show then fills the
 * views, so setters called after show only take effect on the next show.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.utils.SystemUtil;

@SuppressLint("NonConstantResourceId")
public class ToastDialog extends Dialog {

    @BindView(R.id.dialog_toast_layout)
    RelativeLayout toast_layout;
    @BindView(R.id.iv_icon)
    ImageView toast_icon;
    @BindView(R.id.tv_content)
    TextView toast_content;

    /**
     * A drawable resource id, where 0 means no icon and hides the image view.
     */
    private int icon;
    private String msg;

    public ToastDialog(@NonNull Context context) {
        super(context, R.style.ToastDialog);
    }

    /**
     * Nothing happens for a null or finishing activity, and any exception from teardown or
     * dismissal is swallowed silently.
     */
    public void dismiss(Activity mContext, ToastDialog dialog) {
        try {
            if (mContext != null && !mContext.isFinishing()) {
                ImmersionBar.destroy(mContext, dialog);
                dismiss();
            }
        } catch (Exception e) {

        }
    }

    private void initView() {
        if (icon != 0) {
            toast_icon.setVisibility(View.VISIBLE);
            toast_icon.setImageResource(icon);
        } else {
            toast_icon.setVisibility(View.GONE);
        }

        toast_content.setText(msg);
    }

    public int getIcon() {
        return icon;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SystemUtil.isAppDarkMode(getContext())) {
            setContentView(R.layout.dialog_toast_black);
        } else {
            setContentView(R.layout.dialog_toast_white);
        }
        setCanceledOnTouchOutside(false);
        // Binding must follow setContentView so the three views exist, because toast_layout is
        // used right after.
        ButterKnife.bind(this);
        //加上刘海高度
        ViewGroup.LayoutParams params = toast_layout.getLayoutParams();
        // Height grows by the notch so the content clears it. For example, if NotchHeight is 80
        // and dp2px returns 180 for 60, the bar is 260 px tall.
        params.height = Constant.NotchHeight + ImageUtil.dp2px(getContext(), 60);
        toast_layout.setLayoutParams(params);
        //点击消失
        toast_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window mWin = getWindow();
        if (mWin != null) {
            final WindowManager.LayoutParams params = mWin.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.TOP;
            // Assigning replaces the window's existing flags rather than adding to them.
            params.flags = (WindowManager.LayoutParams.FLAG_FULLSCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE); //不获取焦点，弹框以外的控件也可以点击
            mWin.setAttributes(params);
        }
    }


    public ToastDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public ToastDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * Returns this whether or not the dialog was actually shown.
     */
    public ToastDialog show(Activity mContext, ToastDialog dialog) {
        if (mContext != null && !mContext.isFinishing()) {
            ImmersionBar.with(mContext, dialog).init();
            show();
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        // initView must follow super.show(), which runs onCreate and binds the views on the first
        // show; calling it earlier would meet null views.
        initView();
    }
}
