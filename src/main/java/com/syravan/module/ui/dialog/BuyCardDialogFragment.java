/*
 * A centered purchase dialog that cannot be cancelled with back. It sizes its panel from the
 * screen width, puts the price on the buy button, and picks a title image by type. The buy button
 * posts a purchase request. On success it posts a BlindDateRefresh event carrying the type and
 * closes. On error code "802" it opens a confirm dialog that can start BuyGlodActivity; any other
 * code is shown as a toast.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.eventbus.BlindDateRefresh;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class BuyCardDialogFragment extends BaseDialogFragment {
    @BindView(R.id.dialog_buy_card_iv_title)
    ImageView mIvTitle;
    @BindView(R.id.dialog_settled_in_content)
    TextView mTvContent;
    @BindView(R.id.sign_reward_dialog_layout)
    LinearLayout signLayout;
    @BindView(R.id.sign_reward_dialog_watchTv)
    TextView signWatchTv;

    /**
     * Set only by the four-argument constructor, so both are null after the no-argument one. The
     * price labels the buy button.
     */
    private String content,price;
    /**
     * Chooses the title image, is sent as the "type" request parameter, and travels in the refresh
     * event.
     */
    private int type;

    public BuyCardDialogFragment() {
    }

    public BuyCardDialogFragment(FragmentActivity activity, String content,String price, int type) {
        super( android.view.Gravity.CENTER,activity);
        setCancelable(false);
        this.content = content;
        this.type = type;
        this.price = price;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_buy_card;
    }

    @Override
    public void initInfo(String cinfo) {
    }

    @Override
    public void initView() {
        // Width is the screen width minus 70dp, and height keeps a 6:8 ratio. For example, a
        // 1080px screen at 3x density gives 1080 - 210 = 870 wide and 870*8/6 = 1160 high. The
        // multiply happens before the integer divide.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 70);
        int height = width*8/6;
        ViewGroup.LayoutParams layoutParams = signLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        signLayout.setLayoutParams(layoutParams);
        signWatchTv.setText(price);
        // Any type other than 1, including 0 from the no-argument constructor, shows the second
        // slogan image.
        if(type == 1){
            mIvTitle.setImageResource(R.mipmap.buy_card_slogon1);
        }else{
            mIvTitle.setImageResource(R.mipmap.buy_card_slogon2);
        }
        // A null or empty content leaves the text already in the layout.
        if(!TextUtils.isEmpty(content)){
            mTvContent.setText(content);
        }
    }

    @OnClick({R.id.sign_reward_dialog_dismiss, R.id.sign_reward_dialog_watchTv})
    public void signRewardClick(View v){
        switch (v.getId()){
            case R.id.sign_reward_dialog_dismiss:
                dismissAllowingStateLoss();
                break;
            case R.id.sign_reward_dialog_watchTv:
               buyCard();
                break;
        }
    }

    //购买卡
    private void buyCard() {
        // The wait dialog is shown before the request and dismissed first in both the success and
        // error callbacks.
        WaitDialogUtils.showDialog(activity, 1);
        // Replaces the inherited readerParams on every purchase attempt.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type",type);
        HttpUtils.getInstance().sendRequestRequestParams(activity,"anuser/buyruzhuka", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String s) {
                WaitDialogUtils.dismissDialog();
                // The response body is not read; any success posts the refresh event and closes
                // this dialog.
                EventBus.getDefault().post(new BlindDateRefresh(type));
                dismiss();
            }

            @Override
            public void onErrorResponse(String code) {
                WaitDialogUtils.dismissDialog();
                // The constant is compared first, so a null code goes to the toast branch without
                // throwing.
                if("802".equals(code)){
                    showPayDialog();
                }else {
                    ToastUtil.show(code);
                }
            }
        });
    }


    private void showPayDialog(){
        // Title, message and button labels come from string resources. Only a confirm opens
        // BuyGlodActivity with chapterType 0, and this purchase dialog stays open behind it.
        PublicDialog.publicPayDialog(activity,
                LanguageUtil.getString(R.string.app_tips),
                LanguageUtil.getString(R.string.live_notic),
                LanguageUtil.getString(R.string.app_cancel),
                LanguageUtil.getString(R.string.confirm),
                new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean ifconfirm) {
                        if(ifconfirm) {
                            Intent intent = new Intent(activity, BuyGlodActivity.class);
                            intent.putExtra("chapterType", 0);
                            activity.startActivity(intent);
                        }
                    }
                    @Override
                    public void onClose() {

                    }
                });
    }

    /**
     * Both initData and initInfo are left empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

}
