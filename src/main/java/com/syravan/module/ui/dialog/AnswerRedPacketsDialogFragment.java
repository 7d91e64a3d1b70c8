/*
 * Shows the answer reward as a red-packet card. The card is scaled to a 765:972 width-to-height
 * ratio, and each text row sits at a fixed fraction of that height, so proportions hold across
 * screen sizes. The amount and unit come from the constructor as strings. The single button closes
 * the dialog, finishes the host activity and posts AnswerRefresh.
 */
package com.syravan.module.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.eventbus.AnswerRefresh;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题红包弹窗
 */

public class AnswerRedPacketsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_answer_red_packets_layout)
    FrameLayout dialogLayout;
    /**
     * List order follows the id order: index 0 is the title, 1 the subtitle and 2 the description.
     */
    @BindViews({R.id.dialog_answer_red_packets_title, R.id.dialog_answer_red_packets_subTitle, R.id.dialog_answer_red_packets_desc})
    List<TextView> textViews;

    /**
     * Index 0 holds the amount and index 1 the unit.
     */
    @BindViews({R.id.dialog_answer_red_packets_num, R.id.dialog_answer_red_packets_unit})
    List<TextView> packetsTexts;
    @BindView(R.id.dialog_answer_red_packets_btn)
    Button button;
    @BindView(R.id.dialog_answer_red_packets_num_layout)
    LinearLayout linearLayout;


    private String num, unit;

    /**
     * With this constructor num and unit are null, and setText(null) shows empty text.
     */
    public AnswerRedPacketsDialogFragment() {
    }

    public AnswerRedPacketsDialogFragment(FragmentActivity context, String num, String unit) {
        super(Gravity.CENTER, context);
        setCancelable(false);
        this.num = num;
        this.unit = unit;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_answer_red_packets;
    }

    @Override
    public void initInfo(String ids) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // 设置宽度
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 120);

        // Integer arithmetic multiplies first, so 972 * 720 / 765 gives 914, keeping the 765:972
        // ratio.
        int height = 972 * width / 765;

        ViewGroup.LayoutParams lp = dialogLayout.getLayoutParams();
        lp.width = width;
        lp.height = height;
        dialogLayout.setLayoutParams(lp);

        // These casts require each view's parent to be a RelativeLayout, or they throw
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textViews.get(0).getLayoutParams();
        // Top margins are 100, 200, 330 and 550 out of 972 design units; with a height of 914, the
        // first is 100 * 914 / 972 = 94.
        params.topMargin = 100 * height / 972;
        textViews.get(0).setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) textViews.get(1).getLayoutParams();
        params.topMargin = 200 * height / 972;
        textViews.get(1).setLayoutParams(params);


        params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        params.topMargin = 330 * height / 972;
        linearLayout.setLayoutParams(params);

        packetsTexts.get(0).setText(num);
        packetsTexts.get(1).setText(unit);

        params = (RelativeLayout.LayoutParams) textViews.get(2).getLayoutParams();
        params.topMargin = 550 * height / 972;
        textViews.get(2).setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        // The button is placed from the bottom: 62 * 914 / 972 = 58px for the example height.
        params.bottomMargin = 62 * height / 972;
        button.setLayoutParams(params);

        button.setBackground (MyShape.setMyshape(ImageUtil.dp2px(activity, 30), ContextCompat.getColor(activity, R.color.welfare_text)));


    }

    @OnClick({R.id.dialog_answer_red_packets_btn})
    public void onClick(View view) {
        // The dialog is dismissed and the activity finished before AnswerRefresh is posted.
        dismissAllowingStateLoss();
        activity.finish();
        EventBus.getDefault().post(new AnswerRefresh());
    }


}
