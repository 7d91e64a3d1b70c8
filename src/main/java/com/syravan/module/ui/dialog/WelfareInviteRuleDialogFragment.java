/*
 * Shows a centered dialog of invite rules: the first string of the given list becomes the title,
 * and each later string is added as its own text row below it. initView sizes the card from the
 * screen width and styles the card and title backgrounds. initData fills the card from the rule
 * list. The close button dismisses the dialog.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class WelfareInviteRuleDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_welfare_invite_rule_layout)
    FrameLayout frameLayout;
    @BindView(R.id.dialog_welfare_invite_rule_title)
    TextView title;
    @BindView(R.id.dialog_welfare_invite_rule_desc_layout)
    LinearLayout ruleDescLayout;

    private List<String> rules;

    /**
     * Leaves rules null, so initData adds no text.
     */
    public WelfareInviteRuleDialogFragment() {
    }

    public WelfareInviteRuleDialogFragment(FragmentActivity activity, List<String> rules) {
        super(Gravity.CENTER, activity);
        this.rules = rules;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_welfare_invite_rule;
    }

    @Override
    public void initView() {

        // Card width is the screen width less dp2px(80), and the height is 6/5 of that width. For
        // example, if the screen is 1080 and dp2px(80) is 240, the width is 840 and the height is
        // 840*6/5 = 1008. Multiplying before dividing keeps the integer result exact here.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width * 6 / 5;
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getPayBgColor(activity)));
        title.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30), Color.parseColor("#fd5c05")));
    }

    @Override
    public void initData() {
        // A null or empty list leaves the title and rows as the layout defines them.
        if (null != rules && !rules.isEmpty()) {
            for (int i = 0; i < rules.size(); i++) {
                String s = rules.get(i);
                // Index 0 fills the title instead of a row, so a one-item list shows a title and
                // no rule rows.
                if (i == 0) {
                    title.setText(s);
                } else {
                    TextView descView = new TextView(activity);
                    descView.setText(s);
                    descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    descView.setTextColor(Color.parseColor("#a3710d"));

                    // Each row spans the container's width, wraps to its text height, and gets 5dp
                    // above and below it.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.topMargin = param.bottomMargin = ImageUtil.dp2px(activity, 5);
                    ruleDescLayout.addView(descView, param);
                }
            }
        }
    }

    @Override
    public void initInfo(String cacheData) {

    }

    @OnClick(R.id.dialog_welfare_invite_rule_dismiss)
    public void onWelfareDialogClick(View view) {
        // dismissAllowingStateLoss avoids the exception that dismiss() throws when the fragment's
        // state has already been saved.
        this.dismissAllowingStateLoss();
    }
}
