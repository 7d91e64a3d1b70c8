/*
 * Shows a face-to-face invite card whose children are sized from the screen width, with the user's
 * invite code and a generated QR image. initView reads the invite data from the intent and
 * computes the QR side length. initData then uses both, so it needs initView to have run first.
 * The QR bitmap is built on a background thread and set on the UI thread. onThemeChanged recolours
 * the title bar and background for the current light or dark theme.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.ShareBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class FaceToFaceActivity extends BaseActivity {
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_facetoface_bg)
    ImageView activityFaceToFaceBg;
    @BindView(R.id.activity_facetoface_bg_1)
    TextView activityFaceToFaceBg1;
    /*
     * 二维码
     * */
    @BindView(R.id.activity_facetoface_bg_erweima)
    ImageView activityFaceToFaceBgErweima;
    @BindView(R.id.activity_facetoface_bg_2)
    TextView activityFaceToFaceBg2;
    /*
     * 邀请码
     * */
    @BindView(R.id.activity_facetoface_bg_3)
    TextView activityFaceToFaceBg3;
    @BindView(R.id.activity_facetoface_bg_4)
    TextView activityFaceToFaceBg4;
    /**
     * Comes from the "invite_info" intent extra. If that extra is absent, it is null and initData
     * fails when it reads the code.
     */
    private ShareBean invite_info;

    /**
     * Pixel side of the square QR view, set in initView and reused as the bitmap's width and
     * height.
     */
    private int bitmapwidth;

    @Override
    public int initContentView() {
        showTitleBar = true;
        showBackIcon = true;
        titleResId = R.string.WelfareInviteActivity_face_to_face;
        return R.layout.activity_facetoface;
    }

    @Override
    public void initData() {
        activityFaceToFaceBg4.setText(LanguageUtil.getString(activity, R.string.FaceToFace_5));
        activityFaceToFaceBg3.setText(invite_info.my_code);
        // Generating the QR bitmap can be slow, so it runs off the main thread. Only the
        // setImageBitmap call is posted back, because views must be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String content = invite_info.qr_code;
                final Bitmap bitmap = ImageUtil.Create2DCode(activity, true, content, bitmapwidth, bitmapwidth);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activityFaceToFaceBgErweima.setImageBitmap(bitmap);

                    }
                });
            }
        }).start();
    }

    @Override
    public void initView() {
        invite_info = (ShareBean) intent.getSerializableExtra("invite_info");

        ViewGroup.LayoutParams layoutParams = activityFaceToFaceBg.getLayoutParams();
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        // The card is the screen width minus 60dp. For a 1080px-wide screen at density 3, that is
        // 1080 − 180 = 900px.
        screenWidth = screenWidth - ImageUtil.dp2px(activity, 60.0f);
        layoutParams.width = screenWidth;
        // unrounded height, used for the margins below
        float height = screenWidth * 357.0f / 303.0f;
        layoutParams.height = (int) height;
        activityFaceToFaceBg.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) activityFaceToFaceBg1.getLayoutParams();
        // Each margin scales a position on the 357-unit design height. For example, 29 * 1060.4 /
        // 357 ≈ 86px.
        layoutParams1.topMargin = (int) (29.0f * height / 357.0f);
        activityFaceToFaceBg1.setLayoutParams(layoutParams1);

        {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) activityFaceToFaceBgErweima.getLayoutParams();
            layoutParams2.topMargin = (int) (57.0f * height / 357.0f);
            // This is integer arithmetic that truncates. For example, 900 * 133 / 303 = 395px for
            // the square QR view.
            layoutParams2.width = layoutParams.width * 133 / 303;
            bitmapwidth = layoutParams2.width;
            layoutParams2.height = layoutParams2.width;
            activityFaceToFaceBgErweima.setLayoutParams(layoutParams2);
        }

        // The name can be reused because the braced block above ended the earlier variable's
        // scope.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) activityFaceToFaceBg2.getLayoutParams();
        layoutParams2.topMargin = (int) (238.0f * height / 357.0f);
        activityFaceToFaceBg2.setLayoutParams(layoutParams2);

        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) activityFaceToFaceBg3.getLayoutParams();
        layoutParams3.topMargin = (int) (262.0f * height / 357.0f);
        activityFaceToFaceBg3.setLayoutParams(layoutParams3);

        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) activityFaceToFaceBg4.getLayoutParams();
        layoutParams4.topMargin = (int) (308.5f * height / 357.0f);
        activityFaceToFaceBg4.setLayoutParams(layoutParams4);
        // Gives the bottom text a rounded background of a fixed colour resource, with a radius
        // argument of 30.
        activityFaceToFaceBg4.setBackground(
                MyShape.setMyShape(activity, 30, ContextCompat.getColor(activity, R.color.black_f4)));
    }

    /**
     * Not used by this screen.
     */
    @Override
    public void initInfo(String info) {

    }

    /**
     * An empty EventBus subscriber, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    @Override
    public void onThemeChanged() {
        // The theme is applied first, so the colours read from ColorsUtil below match the current
        // light or dark mode.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        refreshTheme(activity);
        rootLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
