/*
 * Shows a centred purchase popup for one video, built from a PurchaseOption that holds a title,
 * description lines and clickable option rows. The option comes either from a "video/BuyOption"
 * request made by the first constructor or directly from the caller through the second one.
 * showPop dims the activity, inflates and fills the layout through ViewHolder, and wires each row
 * either to a "video/BuyConfirm" request or to a purchase screen. The VideoBuySuccess callback is
 * invoked when the server reports the video needs no purchase, or after a confirm request returns.
 * Dismissal restores the background alpha and hides downBuyView.
 */
package com.syravan.module.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.model.MineModel;
import com.syravan.module.model.PurchaseOption;
import com.syravan.module.model.VideoDownBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.SizeAnmotionTextview;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

public class VideoBuyPopWindow {
    private Activity activity;
    private int type;
    private long video_id;
    private PurchaseOption purchaseOption;
    private PopupWindow popupWindow;
    private ViewHolder viewHolder;

    /**
     * When null, showPop anchors the popup to the activity's decor view. Only the second
     * constructor sets it.
     */
    private View RootView;

    /**
     * True when the second constructor received no downBuyView, which makes the popup centre on
     * RootView instead of sitting at its top.
     */
    private boolean Full;

    public interface VideoBuySuccess {

        void BuySuccess();
    }


    /**
     * The waiting dialog is closed on both error and response. An error response does not call the
     * callback, so the caller hears nothing in that case.
     */
    public VideoBuyPopWindow(Activity context, long vid, VideoBuySuccess callback) {
        WaitDialogUtils.showDialog(context, 1);
        video_id = vid;
        this.activity = context;
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("video_id", vid);
        HttpUtils.getInstance().sendRequestRequestParams(context, "video/BuyOption", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                VideoDownBeen data = HttpUtils.getGson().fromJson(response, VideoDownBeen.class);
                // Status 0 means a purchase is needed, and the server's alter option is shown. Any
                // other status is treated as already purchased, and the callback fires without
                // showing a popup.
                if (data.status == 0) {
                    showPop(data.alter, context, callback);
                } else {
                    callback.BuySuccess();
                }
            }
        });

    }

    /**
     * Shown while the popup is open and set to GONE when it is dismissed; it stays null when the
     * first constructor is used.
     */
    View downBuyView;

    public void showPop(PurchaseOption purchaseOption, Activity context, VideoBuySuccess callback) {
        // Dims the activity to 70% alpha; the dismiss listener below restores it to 1.
        ScreenSizeUtils.getInstance(context).setBackgroundAlpha(0.7f, context);
        View popupView = LayoutInflater.from(context).inflate(
                R.layout.dialog_videoinfo_buydialog, null);
        viewHolder = new ViewHolder(popupView);
        popupView.setBackground(MyShape.setMyshape(ImageUtil.dp2px(context, 10), Color.WHITE));
        viewHolder.dialogVideoinfoButtomClose.setImageResource(R.mipmap.activity_login_close);
        // The title's layout params are cast to RelativeLayout params, so the layout must give the
        // title a RelativeLayout parent.
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) viewHolder.dialogVideoinfoButtomTitle.getLayoutParams();
        leftParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.dialogVideoinfoButtomTitle.setLayoutParams(leftParams);
        viewHolder.dialogVideoinfoButtomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewHolder.dialogVideoinfoButtomTitle.setText(purchaseOption.title);

        // The 20dp value is used as the left padding of each description line.
        int margin_25_s = ImageUtil.dp2px(context, 20);

        String[] desc = purchaseOption.desc;
        // A null or empty desc array leaves the description container empty.
        if (desc != null && desc.length > 0) {
            for (String des : desc) {
                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(context, 30));
                SizeAnmotionTextview sgt = new SizeAnmotionTextview(context);
                sgt.setMyText(des, Typeface.BOLD, ContextCompat.getColor(context, R.color.videoinfo_trysee_text_text));
                sgt.setTextSize(14);
                sgt.setPadding(margin_25_s, 0, 0, 0);
                sgt.setGravity(Gravity.CENTER_VERTICAL);
                viewHolder.dialogVideoinfoBuydialogDes.addView(sgt, textViewParams);
            }
        }
        List<MineModel> lists = purchaseOption.items;

        if (lists != null && !lists.isEmpty()) {
            // The counter is 1-based so that it equals items.size() on the final row; for three
            // items, only the third row matches.
            int index = 0;
            for (final MineModel item : purchaseOption.items) {
                index += 1;
                // A 1px grey divider is added before every row, including the first.
                View view = new View(context);
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.grayline));
                viewHolder.dialogVideoinfoBuydialogButton.addView(view, viewParams);
                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(context, 45));
                SizeAnmotionTextview sgt = new SizeAnmotionTextview(context);
                sgt.setMyText(item.title, Typeface.BOLD, ContextCompat.getColor(context, R.color.videoinfo_trysee_text_text));
                sgt.setTextSize(15);
                sgt.setGravity(Gravity.CENTER);
                // Only the last row gets its own white shape background, with 10dp as the last two
                // arguments.
                if (index == purchaseOption.items.size()) {
                    sgt.setBackground(MyShape.setMyshape(0, 0, ImageUtil.dp2px(context, 10), ImageUtil.dp2px(context, 10), Color.WHITE));
                }
                viewHolder.dialogVideoinfoBuydialogButton.addView(sgt, textViewParams);
                sgt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed after any click, whether or not goToLogin returns
                        // true.
                        if (LoginUtils.goToLogin(context)) {
                            // Because this check is followed by a separate if rather than an
                            // else-if, a "ticket" item is also tested against the other actions.
                            if (item.action.equals("ticket")) {
                                ReaderParams params = new ReaderParams(context);
                                params.putExtraParams("video_id", video_id);
                                // A "ticket" item confirms with pay_type 2, and a "cost_coupon"
                                // item with pay_type 1; both call the same endpoint with the same
                                // video_id.
                                params.putExtraParams("pay_type", 2);
                                HttpUtils.getInstance().sendRequestRequestParams(context, "video/BuyConfirm", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                    @Override
                                    public void onErrorResponse(String error) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        // Any server reply counts as success here; the response
                                        // body is not parsed.
                                        if (callback != null) callback.BuySuccess();
                                    }
                                });

                            }
                            if (item.action.equals("cost_coupon")) {
                                ReaderParams params = new ReaderParams(context);
                                params.putExtraParams("video_id", video_id);
                                params.putExtraParams("pay_type", 1);
                                HttpUtils.getInstance().sendRequestRequestParams(context, "video/BuyConfirm", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                    @Override
                                    public void onErrorResponse(String error) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        if (callback != null) callback.BuySuccess();
                                    }
                                });
                            } else if (item.action.equals("buy_coupon")) {
                                // "buy_coupon" and "buy_vip" only open a purchase screen; they
                                // send no request and do not call the callback.
                                context.startActivity(new Intent(context, BuyGlodActivity.class));
                            } else if (item.action.equals("buy_vip")) {
                                context.startActivity(new Intent(context, VIPActivity.class));
                            }
                        }
                        popupWindow.dismiss();
                    }
                });

            }
        }


        // The width is the screen width minus 80dp in pixels, leaving a 40dp margin on each side.
        // The final true makes the popup focusable.
        popupWindow = new PopupWindow(
                popupView,
                ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(context, 80),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.sign_pop_anim);
        // downBuyView becomes visible before the popup is shown and goes GONE in the dismiss
        // listener below.
        if (downBuyView != null) downBuyView.setVisibility(View.VISIBLE);

        // With no RootView, the popup is centred on the whole window. Otherwise Full picks CENTER,
        // or TOP when a downBuyView was given.
        if (RootView == null) popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        else popupWindow.showAtLocation(RootView, Full ? Gravity.CENTER : Gravity.TOP, 0, 0);
        popupWindow.update();

        // The listener is installed after showAtLocation, which comes first in this method.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (downBuyView != null) downBuyView.setVisibility(View.GONE);
                ScreenSizeUtils.getInstance(context).setBackgroundAlpha(1, context);
            }

        });
    }

    /**
     * Skips the network request and shows the given option at once. A null downBuyView sets Full
     * and centres the popup on rootView.
     */
    public VideoBuyPopWindow(View downBuyView, Activity context, View rootView, PurchaseOption option, long video_id, VideoBuySuccess callback) {
        this.activity = context;
        this.video_id = video_id;
        this.downBuyView = downBuyView;
        this.Full = (downBuyView == null);
        this.RootView = rootView;
        this.showPop(option, context, callback);
    }

    /**
     * Inner class so that onClick can reach the enclosing popupWindow, which is assigned in
     * showPop only after this holder is created.
     */
    class ViewHolder {
        @BindView(R.id.dialog_videoinfo_buttom_title)
        TextView dialogVideoinfoButtomTitle;
        @BindView(R.id.dialog_videoinfo_buttom_close)
        ImageView dialogVideoinfoButtomClose;
        @BindView(R.id.dialog_videoinfo_buydialog_des)
        LinearLayout dialogVideoinfoBuydialogDes;
        @BindView(R.id.dialog_videoinfo_buydialog_button)
        LinearLayout dialogVideoinfoBuydialogButton;


        ViewHolder(View view) {
            // Binds the annotated fields and the close-layout click through ButterKnife; every
            // listed view must exist in the inflated layout.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.dialog_videoinfo_buttom_close_layout})
        public void onClick(View view) {
            if (view.getId() == R.id.dialog_videoinfo_buttom_close_layout) {
                // Dismissing here also runs the dismiss listener, which restores the alpha and
                // hides downBuyView.
                popupWindow.dismiss();
            }
        }

    }

}
