/*
 * Shows a centered confirmation dialog before a withdrawal. It displays the given title, a
 * description formatted with the cash item's name, and the chosen payout account as "name:
 * account". Close only dismisses the dialog. Change-pay dismisses it and opens
 * WithDrawManageActivity with withDrawType 0. Confirm dismisses it and opens
 * CheckSecurityCodeDialogFragment for the same cash item. The four-argument constructor supplies
 * every value that initView reads.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.CashOutBean;
import com.syravan.module.model.WithDrawalPayBeen;
import com.syravan.module.ui.activity.WithDrawManageActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

@SuppressLint("NonConstantResourceId")
public class WithdrawDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_withdrawal_pay_layout)
    View dialogLayout;
    @BindView(R.id.dialog_withdrawal_pay_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_withdrawal_pay_des)
    TextView dialogDes;
    @BindView(R.id.dialog_withdrawal_pay_user)
    TextView dialogUser;
    @BindView(R.id.dialog_withdrawal_pay_change_pay)
    TextView dialogChangePay;
    @BindView(R.id.dialog_withdrawal_pay_sure)
    TextView dialogSure;

    /**
     * The title, cashBean and withDrawalPayBeen must be set before initView runs, since it reads
     * them directly; only the four-argument constructor sets them.
     */
    private String viewTitle;
    private CashOutBean.CashBean cashBean;
    private WithDrawalPayBeen withDrawalPayBeen;

    public WithdrawDialogFragment() {
    }

    public WithdrawDialogFragment(FragmentActivity activity, String viewTitle, CashOutBean.CashBean cashBean, WithDrawalPayBeen withDrawalPayBeen) {
        super(Gravity.CENTER, activity);
        this.viewTitle = viewTitle;
        this.cashBean = cashBean;
        this.withDrawalPayBeen = withDrawalPayBeen;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_withdrawal_pay;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        // Only the width is changed, to the screen width less dp2px(80); the height stays as the
        // layout defines it.
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));

        dialogTitle.setText(viewTitle);
        // The localized string acts as a format pattern, and its placeholder receives the cash
        // item's name.
        dialogDes.setText(String.format(LanguageUtil.getString(activity, R.string.CashOut_withdraw_pay_des), cashBean.getName()));
        // For example, name "Bank" with account "1234" shows "Bank: 1234".
        dialogUser.setText(withDrawalPayBeen.name + ": " + withDrawalPayBeen.account);
        // Change-pay gets an outlined 1-width stroke in the line color, while confirm gets a
        // filled shape in the main color, both with radius 8.
        dialogChangePay.setBackground(MyShape.setMyshapeStroke(activity, 8, 1, ColorsUtil.getAppLineBgColor(activity)));
        dialogSure.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.main_color)));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String cacheData) {

    }

    @OnClick({R.id.dialog_withdrawal_pay_close, R.id.dialog_withdrawal_pay_change_pay, R.id.dialog_withdrawal_pay_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_withdrawal_pay_close:
                this.dismissAllowingStateLoss();
                break;
            case R.id.dialog_withdrawal_pay_change_pay:
                // Each branch dismisses this dialog before opening the next screen or dialog, so
                // it is not left showing behind it.
                this.dismissAllowingStateLoss();
                activity.startActivity(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 0));
                break;
            case R.id.dialog_withdrawal_pay_sure:
                this.dismissAllowingStateLoss();
                // cashBean is handed on so the security-code step acts on the same cash item. The
                // tag names the new fragment in the activity's fragment manager.
                new CheckSecurityCodeDialogFragment(activity, cashBean).show(activity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                break;
        }
    }
}
