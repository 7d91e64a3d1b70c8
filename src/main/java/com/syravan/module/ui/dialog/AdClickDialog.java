/*
 * Shows a standalone Dialog, not a fragment, that offers a VIP upgrade. showDialog inflates the
 * layout, gives it a background from ColorsUtil, sizes the window, wires the two buttons and shows
 * the dialog. The Dialog is never returned, so only its own buttons, an outside touch or the back
 * key can close it.
 */
package com.syravan.module.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

public class AdClickDialog {
    public static void showDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
        /*填充对话框的布局*/
        View inflate = View.inflate(activity, R.layout.dialog_ad_click, null);
        // The background shape takes its colour from ColorsUtil and uses 5dp converted to pixels.
        inflate.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width; for example, a 1080px screen gives (int)(1080 * 0.8f)
        // = 864px.
        lp.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.8f); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // setCancelable is left at its default of true, so the back key also closes the dialog.
        dialog.setCanceledOnTouchOutside(true);

        TextView mSvipTv = inflate.findViewById(R.id.ad_click_goto_vip);
        View dialogAdClickFinish = inflate.findViewById(R.id.dialog_ad_click_finish);


        // Gradient between two fixed colours, with 30dp converted to pixels as its radius
        // argument.
        mSvipTv.setBackground(MyShape.setGradient(Color.parseColor("#f4d2b2"), Color.parseColor("#cc986e"), ImageUtil.dp2px(activity, 30), 0));
        mSvipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens VIPActivity with a localised title and the type "vip", then closes this
                // dialog.
                activity.startActivity(new Intent(activity, VIPActivity.class).putExtra("RechargeTitle", LanguageUtil.getString(activity,R.string.BaoyueActivity_title)).putExtra("RechargeType", "vip"));
                dialog.dismiss();
            }
        });

        dialogAdClickFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
