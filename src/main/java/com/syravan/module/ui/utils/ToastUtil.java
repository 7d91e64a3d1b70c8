/*
 * Shows short, centered toasts with a custom layout, using one shared Toast and its TextView.
 * Repeats of the same text within 2 s are dropped; different text replaces the toast at once.
 */
package com.syravan.module.ui.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.utils.LanguageUtil;

/**
 * @noinspection all
 */
@SuppressLint("ShowToast")
public class ToastUtil {

    /**
     * Built when the class loads, so BWNApplicationLike.applicationContext must already be set.
     */
    private static Toast sToast = makeToast();
    /**
     * Replaced by every makeToast call, so it always belongs to the current sToast.
     */
    private static TextView mTv;
    private static long sLastTime = 0;
    private static String sLastString = null;



    private static Toast makeToast() {
        Toast toast = new Toast(BWNApplicationLike.applicationContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(BWNApplicationLike.applicationContext).inflate(R.layout.view_toast, null);
        mTv = view.findViewById(R.id.tost_tv);
        toast.setView(view);
        return toast;
    }

    public static void show(int stringRes) {
        show(LanguageUtil.getString(stringRes));
    }

    /**
     * Example: "A" at 0 ms is shown; "A" at 1500 ms is dropped; "B" at 1800 ms gets a new toast;
     * "B" at 3000 ms is dropped; "B" at 4000 ms is shown, because only shown toasts update
     * sLastTime.
     */
    public static void show(String s) {
        if (TextUtils.isEmpty(s)) return;
        long curTime = System.currentTimeMillis();
        if (curTime - sLastTime > 2_000) {
            sLastTime = curTime;
            sLastString = s;
            mTv.setText(s);
            sToast.show();
        } else if (!s.equals(sLastString)) {
            sLastTime = curTime;
            sLastString = s;
            sToast = makeToast();
            mTv.setText(s);
            sToast.show();
        }
    }
}
