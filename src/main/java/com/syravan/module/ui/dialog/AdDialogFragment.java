/*
 * Shows an advertisement image in a centred dialog that cannot be cancelled. The AnnouncementBean
 * constructor loads the image from a URL with Glide, and a tap on it reports the click to the
 * server and opens the ad's URL in WebViewActivity. The resource-id constructor only displays a
 * drawable, and taps on it do nothing. The close button dismisses the dialog and notifies
 * BackOnClickListener. A static timestamp shared by every instance drops any click that comes less
 * than 700ms after the last accepted one.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.AnnouncementBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.ScreenSizeUtils;

@SuppressLint("NonConstantResourceId")
public class AdDialogFragment extends BaseDialogFragment {

    @BindView(R.id.sign_reward_dialog_layout)
    FrameLayout signLayout;
    @BindView(R.id.dialog_ad_fragment_iv)
    ImageView dialog_ad_fragment_iv;
    public BackOnClickListener listener; // 回调接口

    public AnnouncementBean bean;
    /**
     * This field is static, so the 700ms window covers all instances: a tap in a new dialog just
     * after a tap in another one is ignored.
     */
    private static long ClickTime = 0;
    int imageResId;

    public abstract static class BackOnClickListener {
        public abstract void dismiss();
    }

    /**
     * After the no-argument constructor, bean and imageResId keep their defaults, so initView
     * shows no image and a tap on the panel does nothing.
     */
    public AdDialogFragment() {
    }

    /**
     * Sends the click report and does not wait for it; both callbacks ignore the result, so a
     * failed request does not stop the page from opening.
     */
    private static void adClickUp(Activity context, String advert_id) {
        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("id", advert_id);
        HttpUtils.getInstance().sendRequestRequestParams(context, "Advert/ggClick", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {

            }

            @Override
            public void onResponse(String response) {

            }
        });

    }

    public AdDialogFragment(FragmentActivity context, AnnouncementBean bean, BackOnClickListener listener) {
        super(Gravity.CENTER, context);
        this.listener = listener;
        this.bean = bean;
        setCancelable(false);
    }

    public AdDialogFragment(FragmentActivity context, int imgId, BackOnClickListener listener) {
        super(Gravity.CENTER, context);
        this.listener = listener;
        this.imageResId = imgId;
        setCancelable(false);
    }


    @Override
    public int initContentView() {
        return R.layout.dialog_ad_fragment;
    }

    @Override
    public void initInfo(String ids) {

    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {

        // The panel is the screen width minus 20dp by half the screen height. For example, on a
        // 1080x2340 screen where 20dp is 60px, it is 1020x1170.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        int height = ScreenSizeUtils.getInstance(activity).getScreenHeight() / 2;
        ViewGroup.LayoutParams lp = signLayout.getLayoutParams();
        lp.width = width;
        lp.height = height;
        signLayout.setLayoutParams(lp);
        // An announcement bean takes priority over a resource id, and an imageResId of 0 means no
        // image.
        if (bean != null) {
            MyGlide.GlideImageNoSize(activity, bean.image, dialog_ad_fragment_iv);
        } else if (imageResId != 0) {
            dialog_ad_fragment_iv.setImageResource(imageResId);
        }
    }


    @OnClick({R.id.dialog_ad_fragment_clcose, R.id.sign_reward_dialog_layout})
    public void signRewardClick(View view) {
        long t = System.currentTimeMillis();
        // For example, accepted taps at 1000ms and 1500ms: 500 < 700, so the second returns here.
        // ClickTime moves only when a click is accepted.
        if (t - ClickTime < 700) {
            return;
        }
        ClickTime = t;
        switch (view.getId()) {
            case R.id.dialog_ad_fragment_clcose:
                // The dialog is dismissed before the listener is notified.
                dismiss();

                if (null != listener) {
                    listener.dismiss();
                }
                break;

            case R.id.sign_reward_dialog_layout:
                if (null != bean) {
                    adClickUp(activity, bean.id);

                    Intent intent = new Intent();
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtra("url", bean.url);
                    intent.putExtra("title", bean.title);
                    // An action value of 2 sets is_otherBrowser to true; any other value sets it
                    // to false.
                    intent.putExtra("is_otherBrowser", bean.action == 2);
                    activity.startActivity(intent);
                } else {
                    // Without a bean, a tap on the panel is ignored and the dialog stays open.
                    return;
                }

                break;
        }
    }
}
