/*
 * A 180 dp bottom sheet with three radio buttons for filtering users, pre-selected from the
 * "mainUserAuth" argument. Confirming turns the checked button into a code (4, 3 or 2), passes it
 * to the listener and dismisses; the close button dismisses without a callback. onDestroy drops
 * the listener.
 */
package com.syravan.module.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.syravan.module.R;
import com.syravan.module.ui.read.util.ScreenUtils;

/**
 * 直播间用户筛选弹窗
 */
public class LiveUserFilterDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private RadioButton mBtnTypeAll;
    private RadioButton mBtnTypeAuth;
    private RadioButton mBtnTypeNotAuth;

    private ActionListener mActionListener;

    /**
     * Holds the filter code: it starts as the argument value, or 0 when there are no arguments,
     * and confirmClick overwrites it.
     */
    private int mAuth ;

    public interface ActionListener {
        void onFilter(int type);
    }

    /**
     * If no button is checked, mAuth keeps its previous value and that value is still reported,
     * for example 0 when the sheet opened without arguments.
     */
    private void confirmClick() {
        if (mBtnTypeAll.isChecked()) {
            mAuth = 4;
        } else if (mBtnTypeAuth.isChecked()) {
            mAuth = 3;
        } else if (mBtnTypeNotAuth.isChecked()) {
            mAuth= 2;
        }
        if (mActionListener != null) {
            mActionListener.onFilter(mAuth);
        }
        dismiss();
    }

    @Override
    protected boolean isDismissible() {
        return true;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at 180 dp rather than fitted to the content, so the layout must fit
        // in that space.
        windowAttributes.height = ScreenUtils.dpToPx(180);
        windowAttributes.gravity = Gravity.BOTTOM;
        window.setAttributes(windowAttributes);
    }

    @Override
    protected int getDialogTheme() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_filter_user;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBtnTypeAll = (RadioButton) findView(R.id.btn_type_all);
        mBtnTypeAuth = (RadioButton) findView(R.id.btn_type_auth);
        mBtnTypeNotAuth = (RadioButton) findView(R.id.btn_type_not_auth);
        findView(R.id.btn_confirm).setOnClickListener(this);
        findView(R.id.btn_close).setOnClickListener(this);

        Bundle arguments = getArguments();

        // Without arguments no button is pre-checked and mAuth stays 0.
        if(arguments==null){
            return;
        }

        // A missing key reads as 0, and any value other than 4, 3 or 2 is stored but leaves all
        // buttons unchecked.
        int zmxy =  arguments.getInt("mainUserAuth", 0);
        mAuth = zmxy;
        if (zmxy == 4) {
            mBtnTypeAll.setChecked(true);
        } else if (zmxy == 3) {
            mBtnTypeAuth.setChecked(true);
        } else if (zmxy == 2) {
            mBtnTypeNotAuth.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_close) {
            dismiss();
        } else if (i == R.id.btn_confirm) {
            confirmClick();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listener here means the fragment no longer holds a reference to it after it
        // is destroyed.
        mActionListener = null;
        super.onDestroy();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
