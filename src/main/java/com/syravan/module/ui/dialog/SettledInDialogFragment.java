/*
 * Shows a non-cancelable centered prompt whose body text can come from a stored preference, and
 * sends the user on to MyRealActivity when the prompt is tapped. initView sizes the main layout
 * from the screen width with a fixed 6:5 ratio. initView also replaces the layout's default text
 * only when the stored string under "im_apply_tan" is non-empty. The dismiss button closes the
 * dialog. A tap on the layout opens the activity only when LoginUtils.goToLogin returns true, and
 * closes the dialog either way.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.activity.MyRealActivity;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;

@SuppressLint("NonConstantResourceId")
public class SettledInDialogFragment extends BaseDialogFragment {
    @BindView(R.id.sign_reward_dialog_layout)
    LinearLayout signLayout;
    @BindView(R.id.sign_reward_dialog_watchTv)
    TextView signWatchTv;
    @BindView(R.id.dialog_settled_in_content)
    TextView mTvContent;
    public SettledInDialogFragment() {

    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public int initContentView() {
        return R.layout.dialog_settled_in;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth()
                - ImageUtil.dp2px(activity, 70);
        // For a 1080px screen at density 3: 1080 - 210 = 870 wide, and 870 * 5 / 6 = 725 high,
        // with the integer division rounding down.
        int height = (width * 5) / 6;
        ViewGroup.LayoutParams params = signLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        signLayout.setLayoutParams(params);
        String key = ShareUitls.getString(activity,"im_apply_tan","");
        // An empty or missing preference keeps the text set in the layout.
        if(!TextUtils.isEmpty(key)){
            mTvContent.setText(key);
        }
    }

    @OnClick({R.id.sign_reward_dialog_dismiss,
            R.id.sign_reward_dialog_layout})
    public void signRewardClick(View view) {
        switch (view.getId()) {
            case R.id.sign_reward_dialog_dismiss:
                dismissAllowingStateLoss();
                break;
            case R.id.sign_reward_dialog_layout:
                // The dialog is dismissed whether or not the activity was started.
                if (LoginUtils.goToLogin(activity)) {
                    startActivity(new Intent(getActivity(), MyRealActivity.class));
                }
                dismissAllowingStateLoss();
                break;
        }

    }

    public SettledInDialogFragment(FragmentActivity activity) {
        super(Gravity.CENTER, activity);
        // Back presses and outside taps do not close it, so only the two click handlers can
        // dismiss it.
        setCancelable(false);
    }
}
