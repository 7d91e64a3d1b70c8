/*
 * Centred notice dialog that shows the message of a LockBean and closes on its single confirm
 * button. initView sizes the card to the screen width minus 80 dp and gives it rounded corners in
 * the app background colour. It also colours the text and the button for the current theme.
 */
package com.syravan.module.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.LockBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.ScreenSizeUtils;

/**
 * 解锁提示
 * Tells the user the lock state changed after more invited friends joined (LockBean.msg).
 */
public class LockDialogFragment extends BaseDialogFragment {

    /**
     * Only its msg is read; when it is null the message view keeps the text from the layout.
     */
    private LockBean lockBean;

    /**
     * Leaves lockBean null, so the message view keeps the text from the layout.
     */
    public LockDialogFragment() {
    }

    public LockDialogFragment(FragmentActivity activity, LockBean lockBean) {
        super(Gravity.CENTER, activity);
        this.lockBean = lockBean;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_lock;
    }

    @Override
    public void initView() {
        View view = getView();
        View layout = view.findViewById(R.id.dialog_lock_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // On a screen 1080 px wide at density 3, 80 dp is 240 px and the card is 840 px wide,
        // which leaves 40 dp on each side.
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80);
        layout.setLayoutParams(params);
        layout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        TextView msg = view.findViewById(R.id.dialog_lock_msg);
        msg.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        if (lockBean != null) {
            msg.setText(lockBean.msg);
        }
        TextView sure = view.findViewById(R.id.dialog_lock_sure);
        sure.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, R.color.main_color)));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the dialog close even after the activity has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }
}
