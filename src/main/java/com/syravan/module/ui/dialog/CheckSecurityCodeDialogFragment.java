/*
 * Shows a centred dialog where the user types a security code and checks it with the server once
 * the input view reports the entry finished. One of four constructors sets the mode through the
 * flags modifyCode, isUpSecurityCode and isWithDraw. When the check succeeds, its handler reads
 * these flags to pick the next step: a withdrawal request, a SecurityCodeEvent on the EventBus, or
 * opening SecurityCodeActivity for a result. initData asks whether a code exists and shows the
 * forget link only if that request succeeds, while initView sizes the panel and hands each
 * finished entry to checkSafeCode.
 */
package com.syravan.module.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.eventbus.CashOutRefarsh;
import com.syravan.module.eventbus.SecurityCodeEvent;
import com.syravan.module.model.CashOutBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.SecurityCodeActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.SoftInputUtil;
import com.syravan.module.ui.view.PayPsdInputView;
import com.syravan.module.utils.ScreenSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class CheckSecurityCodeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_security_code_layout)
    LinearLayout dialogLayout;
    @BindView(R.id.dialog_security_code_input)
    PayPsdInputView payPsdInputView;
    @BindView(R.id.dialog_security_code_forget_psd)
    View dialog_security_code_forget_psd;

    /**
     * Defaults to false, so the no-argument constructor takes the same path as the other
     * non-modify modes; only the single-activity constructor sets it true.
     */
    private boolean modifyCode;//true修改密码，false输入密码进行其他操作

    public CheckSecurityCodeDialogFragment() {
    }

    /**
     * Modify mode: a correct code opens SecurityCodeActivity with modify_code set to true.
     */
    public CheckSecurityCodeDialogFragment(FragmentActivity activity) {
        super(Gravity.CENTER, activity);
        modifyCode = true;
    }
    private boolean isUpSecurityCode=false;//判断时候是否是上市确认密码
    private CashOutBean.CashBean cashBean;
    /**
     * Set only by the CashBean constructor, and checked before isUpSecurityCode in checkSafeCode.
     */
    private boolean isWithDraw=false;
    /**
     * Withdrawal mode: a correct code submits the given bean as a cash or coin application.
     */
    public CheckSecurityCodeDialogFragment(FragmentActivity activity,CashOutBean.CashBean cashBean) {
        super(Gravity.CENTER, activity);
        this.isWithDraw=true;
        this.cashBean=cashBean;
        modifyCode=false;
    }
    /**
     * Passing false here behaves the same as the no-argument constructor.
     */
    public CheckSecurityCodeDialogFragment(FragmentActivity activity,boolean isUpSecurityCode) {
        super(Gravity.CENTER, activity);
        this.isUpSecurityCode = isUpSecurityCode;
        modifyCode = false;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_security_code;
    }

    @Override
    public void initData() {
        // Only a successful reply makes the forget-code link visible; the reply body is ignored,
        // and an error leaves the link as the layout set it.
        httpUtils.sendRequestRequestParams(activity, "user/safe-code-exist", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String s) {
                dialog_security_code_forget_psd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    @Override
    public void initView() {
        SoftInputUtil.showSoftInputFrom(payPsdInputView);
        // The panel width is the screen width less 20dp on each side.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20 * 2);
        ViewGroup.LayoutParams params1 = dialogLayout.getLayoutParams();
        params1.width = width;
        // The height keeps a 646:456 ratio to the width; multiplying before dividing keeps integer
        // precision, e.g. a 960px width gives 960*456/646 = 677px.
        params1.height = width * 456 / 646;
        dialogLayout.setLayoutParams(params1);
        dialogLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        ViewGroup.LayoutParams params2 = payPsdInputView.getLayoutParams();
        // The input is a further 15dp narrower on each side than the panel.
        params2.width = width - ImageUtil.dp2px(activity, 15 * 2);
        payPsdInputView.setLayoutParams(params2);

        payPsdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                // Every completed entry triggers a server check; the difference and equality
                // callbacks do nothing here.
                checkSafeCode(activity,inputPsd);
            }
        });
    }

    @Override
    public void initInfo(String json) {

    }

    @OnClick({R.id.dialog_security_code_forget_psd, R.id.dialog_security_code_close})
    public void securityClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_security_code_forget_psd:
                // SecurityType 1 is passed on to SecurityCodeActivity, and then the dialog closes.
                activity.startActivity(new Intent(activity,SecurityCodeActivity.class).putExtra("SecurityType",1));
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_security_code_close:
                dismissAllowingStateLoss();
                break;
        }
    }


    /**
     * 检查输入的安全码是否正确
     */
    private void checkSafeCode(final Activity activity, final String safeCode) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("safe_code", safeCode);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/check-safe-code", params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String result) {
                        /**
                         * 提现
                         */
                        if(isWithDraw){
                            // With a null bean nothing is submitted, but the dialog is still
                            // dismissed below.
                            if (cashBean != null) {
                                getWithDraw(activity,safeCode);
                            }
                        }else if (isUpSecurityCode)
                            EventBus.getDefault().post(new SecurityCodeEvent());
                        else
                            activity.startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", true)
                                    .putExtra("modify_code", modifyCode), 111);
                        // Dismissal follows every successful check, whatever the branch; the
                        // withdrawal request keeps running through the captured activity after the
                        // dialog is gone.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // A wrong code or a failed request clears the entry so the user can type
                        // it again.
                        payPsdInputView.resertPsd(activity);
                    }
                });
    }

    /**
     * Picks the endpoint by which id the bean carries: a non-null cash_id goes to cash-apply,
     * otherwise coin_id goes to coin-apply even when coin_id is null.
     */
    private void getWithDraw(final Activity activity, String safeCode) {
        ReaderParams params = new ReaderParams(activity);
        String path = null;
        if(cashBean.cash_id!=null){
            params.putExtraParams("cash_id", cashBean.cash_id);
            path= "withdraw/cash-apply";
        }else{
            params.putExtraParams("coin_id", cashBean.coin_id);
            path="withdraw/coin-apply";
        }

        // The verified code is sent again together with the application.
        params.putExtraParams("safe_code", safeCode);
        HttpUtils.getInstance().sendRequestRequestParams(activity, path, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                MyToash.ToashSuccess(activity, R.string.activity_withdraw_success);
                // On success, CashOutRefarsh is posted to notify any EventBus subscribers.
                EventBus.getDefault().post(new CashOutRefarsh());
            }

            // Apply failures show the returned error text.
            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(activity, error);
            }
        });
    }
}
