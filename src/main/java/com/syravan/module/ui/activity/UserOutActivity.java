/*
 * A single agree flag drives the screen, and setAgree applies it to the checkbox image and the
 * apply button colour. initView sets the flag to false and then calls onThemeChanged, so the first
 * display is already themed. onViewClicked handles the agreement link, two toggle targets, and the
 * apply button, which leads through a confirmation dialog to cancelAccount. Only a successful
 * response signs the user out and closes the screen.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.util.List;

/**
 * 注销账号
 * Lists what cancelling the account means; the apply button works only after the cancellation
 * agreement is ticked and confirmed once more. The server cancels the account
 * ("user/CancelAccount"), after which the user is signed out.
 */
@SuppressLint("NonConstantResourceId")
public class UserOutActivity extends BaseActivity {

    @BindView(R.id.activity_user_out_layout)
    FrameLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_userout_layout)
    LinearLayout activityUseroutLayout;
    @BindView(R.id.activity_user_out_title)
    TextView title;
    @BindView(R.id.activity_userout_img)
    ImageView activityUseroutImg;
    @BindView(R.id.activity_userout_xieyi)
    TextView activityUseroutXieyi;
    @BindView(R.id.activity_userout_apply)
    TextView activityUseroutApply;
    @BindViews({R.id.activity_user_out_safe_img, R.id.activity_user_out_status_img, R.id.activity_user_out_list_img})
    List<ImageView> imageViews;
    @BindViews({R.id.activity_user_out_safe_title, R.id.activity_user_out_status_title, R.id.activity_user_out_list_title, R.id.activity_userout_text})
    List<TextView> textViews;

    /**
     * Changed only through setAgree, so the icon and the button colour always match it.
     */
    private boolean agree;

    @Override
    public int initContentView() {
        showTitleBar = true;
        showBackButton = true;
        return R.layout.activity_user_out;
    }

    @Override
    public void initView() {
        titleView.setText("注销账号");
        setAgree(false);
        onThemeChanged();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    private void setAgree(boolean agree) {
        this.agree = agree;
        activityUseroutImg.setImageResource(agree ? R.mipmap.pay_selected : R.mipmap.pay_unselected);
        // The apply button is redrawn as a shape of radius 22, in the main colour when agreed and
        // gray otherwise. It stays clickable either way, and the apply case checks the flag.
        activityUseroutApply.setBackground(MyShape.setMyShape(activity, 22, agree
                ? ContextCompat.getColor(activity, R.color.main_color) : ContextCompat.getColor(activity, R.color.gray_b0)));
    }

    @OnClick({R.id.activity_userout_xieyi, R.id.activity_userout_apply, R.id.activity_userout_img_layout, R.id.activity_userout_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_userout_xieyi:
                // The agreement URL comes from the stored string app_logoff, and the page title
                // reuses the link's own text.
                startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", ShareUitls.getString(activity, "app_logoff", ""))
                        .putExtra("title", activityUseroutXieyi.getText().toString()));
                break;
            case R.id.activity_userout_img_layout:
            case R.id.activity_userout_text:
                // The image row and the text beside it flip the same flag.
                setAgree(!agree);
                break;
            case R.id.activity_userout_apply:
                // Nothing is sent before the agreement is ticked.
                if (!agree) {
                    MyToash.ToashError(activity, "请先阅读并同意注销协议");
                    return;
                }
                PublicDialog.publicDialogVoid(activity, "注销后账号将无法恢复，确定注销吗？", LanguageUtil.getString(activity, R.string.app_tips), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean isSure) {
                        // Declining or closing the dialog does nothing, so the request is sent
                        // only after an explicit confirm.
                        if (isSure) {
                            cancelAccount();
                        }
                    }

                    @Override
                    public void onClose() {
                    }
                });
                break;
        }
    }

    private void cancelAccount() {
        // Sends the base readerParams with no extra fields.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/CancelAccount", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, "账号已注销");
                // exitUser clears the local session and posts the refresh events, then this screen
                // closes.
                SettingActivity.exitUser(activity);
                finish();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // textViews includes the clickable agreement text, so it follows the theme as well.
        for (TextView textView : textViews) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }
}
