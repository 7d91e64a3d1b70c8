/*
 * A bottom sheet that shows the user's gold balance, how much of it a purchase would use, and the
 * money that gold takes off the price, with a checkbox to apply it. The deduction is worked out
 * once when the activity is created, from the bean's gold_remain and point and the total price
 * passed in. Confirming reports the checkbox state to the listener, if there is one, and then
 * always dismisses.
 */
package com.syravan.module.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syravan.module.R;
import com.syravan.module.model.ShopPursureBean;
import com.syravan.module.utils.LanguageUtil;

public class GoodsGlodReduceDialogFragment extends AbsDialogFragment implements View.OnClickListener {


    private TextView mTvGlodTotal, mTvGlodUsed, mTvGlodToMoney;
    private CheckBox mCb;
    /**
     * The amount of gold shown as spent; it is computed in onActivityCreated and only displayed.
     */
    private int usedGlod;
    /**
     * The money value of the gold used, never above totalPrice.
     */
    private double reducePrice;
    private boolean isSelect;
    private ShopPursureBean mShopPursureBean;
    private double totalPrice;
    private CompleteListener listener;
    private FragmentActivity activity;

    /**
     * isChecked sets the checkbox's starting state; shopPursureBean must carry a myuser for
     * onActivityCreated.
     */
    public GoodsGlodReduceDialogFragment(ShopPursureBean shopPursureBean, double totalPrice, boolean isChecked, FragmentActivity activity){
        this.mShopPursureBean = shopPursureBean;
        this.totalPrice = totalPrice;
        this.isSelect = isChecked;
        this.activity = activity;
    }

    /**
     * The listener is optional; without one, confirming only dismisses the sheet.
     */
    public void setCompleteListener(CompleteListener listener){
        this.listener = listener;
    }

    public interface CompleteListener{
        void onCompleteClick(boolean open);
    }


    @Override
    protected boolean isDismissible() {
        return true;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        // The window spans the full width at the bottom, sized to its content, and slides in using
        // the bottomToTopAnim style.
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowAttributes.gravity = Gravity.BOTTOM;
        window.setAttributes(windowAttributes);
    }

    @Override
    protected int getDialogTheme() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_glod_reduce;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTvGlodTotal = (TextView) findView(R.id.name);
        mTvGlodUsed = (TextView) findView(R.id.name2);
        mTvGlodToMoney = (TextView) findView(R.id.name3);
        mCb = (CheckBox) findView(R.id.cb_check);
        findView(R.id.activity_good_order_pay).setOnClickListener(this);
        // The balance is shown as the label text with the raw gold count appended.
        mTvGlodTotal.setText(LanguageUtil.getString(R.string.glod_total)+mShopPursureBean.myuser.gold_remain);
        //最大可抵扣
        if ((mShopPursureBean.myuser.gold_remain * 1.0/mShopPursureBean.myuser.point) < totalPrice){
            // When the whole balance is worth less than the price, all of it is used: with
            // gold_remain 200, point 100 and totalPrice 5, the deduction is 2.0 and 200 gold is
            // used.
            reducePrice = (mShopPursureBean.myuser.gold_remain * 1.0/mShopPursureBean.myuser.point);
            usedGlod = mShopPursureBean.myuser.gold_remain;
        }else {
            // When the balance covers the whole price, the deduction is capped at totalPrice. Gold
            // used is point times that, rounded: with point 10, 3.456 → 35.
            reducePrice = totalPrice;
            usedGlod = (int) Math.round(reducePrice*mShopPursureBean.myuser.point);
        }
        mTvGlodUsed.setText(LanguageUtil.getString(R.string.glod_used)+"-"+usedGlod);
        // The deduction is shown with a ¥ sign and two decimals, so 2.0 is shown as ¥2.00.
        mTvGlodToMoney.setText(LanguageUtil.getString(R.string.reduse_money)+String.format("¥%.2f", reducePrice));
        mCb.setChecked(isSelect);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_good_order_pay:
                if (listener != null){
                    // Only the checkbox state is passed back; the computed amounts stay inside
                    // this dialog.
                    listener.onCompleteClick(mCb.isChecked());
                }
                dismiss();
                break;
        }
    }
}
