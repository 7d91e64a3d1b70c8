/*
 * A modal progress dialog. The constructor builds an inner Dialog from dialog_httping, and
 * showDialog and dismissDialog show and hide only that inner one, not the outer Dialog from the
 * superclass. Type 1 gives the plain waiting look; any other type shows the payment waiting text
 * and a finish control that closes the dialog. After dismissDialog the inner dialog is dropped, so
 * that instance cannot be shown again.
 */
package com.syravan.module.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wang.avi.AVLoadingIndicatorView;
import com.syravan.module.R;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.SystemUtil;

public class WaitDialog extends Dialog {
    private Dialog waitDialog = null;

    public WaitDialog(Context context, int type) {
        super(context);
        waitDialog = new Dialog(context, R.style.NormalDialogStyle);
        waitDialog.setContentView(R.layout.dialog_httping);
        // The back key closes it, but taps outside do not.
        waitDialog.setCancelable(true);
        waitDialog.setCanceledOnTouchOutside(false);

        RelativeLayout bg = (RelativeLayout) waitDialog.findViewById(R.id.dialog_httping_layout);
        AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) waitDialog.findViewById(R.id.dialog_httping_AVLoadingIndicatorView);

        TextView id_tv_loadingmsg = (TextView) waitDialog.findViewById(R.id.id_tv_loadingmsg);
        RelativeLayout dialog_httping_finish = (RelativeLayout) waitDialog.findViewById(R.id.dialog_httping_finish);
        // The background follows the app's dark mode setting.
        if (SystemUtil.isAppDarkMode(context)) {
            bg.setBackground(MyShape.setMyShape(context, 4, ContextCompat.getColor(context, R.color.black_bg)));
        } else {
            bg.setBackground(MyShape.setMyShape(context, 4, ContextCompat.getColor(context, R.color.gray_bg)));
        }

        // Type 1 hides the finish control and uses main_color with the waiting text; any other
        // value shows the finish control with a grey indicator and the payment waiting text.
        if (type == 1) {
            dialog_httping_finish.setVisibility(View.GONE);
            avLoadingIndicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.main_color));
            id_tv_loadingmsg.setText(LanguageUtil.getString(context, R.string.app_waiting));
        } else {
            dialog_httping_finish.setVisibility(View.VISIBLE);
            avLoadingIndicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.gray_a9));
            id_tv_loadingmsg.setText(LanguageUtil.getString(context, R.string.app_pay_waiting));
        }

        dialog_httping_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismissDialog();
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * Errors from show are swallowed; returns this so that creating and showing can be chained.
     */
    public WaitDialog showDialog() {
        if (waitDialog != null) {
            try {
                waitDialog.show();
            } catch (Exception e) {
            }
        }
        return this;
    }

    public void dismissDialog() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                try {
                    waitDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
        // Cleared even if the dialog was not showing, so later showDialog calls do nothing.
        waitDialog = null;
    }
}
