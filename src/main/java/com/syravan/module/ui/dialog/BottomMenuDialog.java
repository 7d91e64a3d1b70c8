/*
 * Builds and shows a full-width menu pinned to the bottom of the screen, with one 45dp row per
 * string and a separate cancel row. Tapping a row reports its index and text to the listener and
 * then closes the dialog. Cancel, or a touch outside, only closes it. The dialog is kept in a
 * public field so that the row and cancel handlers can dismiss the instance most recently shown.
 */
package com.syravan.module.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.ScreenSizeUtils;

public class BottomMenuDialog {

    /**
     * Null until the first call, and reassigned on every call, so it always refers to the latest
     * dialog built.
     */
    public Dialog bottomDialog;
    public void showBottomMenuDialog(Activity actiivty, final String[] strs,
                                     final SCOnItemClickListener itemClickListener) {
        bottomDialog = new Dialog(actiivty, R.style.BottomDialog);
        View contentView = LayoutInflater.from(actiivty).inflate(
                R.layout.dialog_bottommenu, null);
        LinearLayout linearLayout = contentView.findViewById(R.id.dialog_bottommenu_layout);
        LayoutInflater inflater = LayoutInflater.from(actiivty);
        // An empty array adds no rows, leaving only the cancel button.
        for (int i = 0; i < strs.length; i++) {
            // Rows wrap their width and have a fixed height of 45dp, converted to pixels for this
            // activity.
            LinearLayout.LayoutParams p1 =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ImageUtil.dp2px(actiivty,45));
            View itemView = inflater.inflate(R.layout.item_dialog_bottommenu, null);
            TextView itemText = itemView.findViewById(R.id.dialog_bottommenu_text);
            View divider = itemView.findViewById(R.id.dialog_bottommenu_view);
            // the last item has no divider below it
            if (i == strs.length - 1) {
                divider.setVisibility(View.GONE);
            }
            itemText.setText(strs[i]);
            linearLayout.addView(itemView, p1);
            // Copied to a final local so each anonymous listener keeps its own index rather than
            // the loop counter.
            final int position = i;
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The first argument is always 0 here. For example, tapping the second row of
                    // {"A","B"} reports position 1 and text "B".
                    itemClickListener.OnItemClickListener(0,position,strs[position]);
                    // Dismissing after the callback means the listener runs while the dialog is
                    // still showing.
                    bottomDialog.dismiss();
                }
            });
        }

        // Rounded background with radius 10, in the color ColorsUtil gives for the app background;
        // the cancel row gets the same shape.
        linearLayout.setBackground(MyShape.setMyShape(actiivty,10, ColorsUtil.getAppBgWhiteOrBlackColor(actiivty)));


        TextView cancel = contentView.findViewById(R.id.dialog_bottommenu_cancle);

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        cancel.setBackground(MyShape.setMyShape(actiivty,10, ColorsUtil.getAppBgWhiteOrBlackColor(actiivty)));

        // The content view is attached first because its layout params are read next; the cast
        // expects MarginLayoutParams.
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Stretches the content to the full screen width so the bottom-gravity window spans edge
        // to edge.
        layoutParams.width = ScreenSizeUtils.getInstance(actiivty).getScreenWidth();
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.AnimBottom);
        bottomDialog.show();
        bottomDialog.onWindowFocusChanged(false);
        bottomDialog.setCanceledOnTouchOutside(true);
    }

}
