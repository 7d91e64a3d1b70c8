/*
 * Builds a centred card showing title, date and repairInfo.desc, then inflates one button per
 * entry of repairInfo.items. Each button's click passes that entry's repair_way to repair. repair
 * either calls sendRepair straight away or waits for a verified reward video first. sendRepair
 * posts the date and the way; on success it toasts, closes the dialog and then calls
 * SignResultListener.result. The dialog keeps no state beyond what the constructor receives, and
 * initData and initInfo fetch nothing.
 */
package com.syravan.module.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.SignExtraAwardBean;
import com.syravan.module.model.SignExtraAwardListBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.bwad.TTAdShow;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ScreenSizeUtils;

/**
 * 补签
 * Makes up a missed sign-in day. repairInfo lists the ways the server accepts (repair_way, e.g.
 * "video" for a reward video or "gold" to pay with gold); the server decides on
 * "welfare/repair-sign", and only its answer counts. A video way asks the server only after the
 * video's reward is verified.
 */
public class RepairSignDialogFragment extends BaseDialogFragment {

    /**
     * Both are shown as given; date is also sent as the date parameter of the repair request.
     */
    private String title, date;
    /**
     * When null, the description stays unset and no way buttons appear; with null items only the
     * buttons are skipped, leaving just the close control.
     */
    private SignExtraAwardBean repairInfo;
    /**
     * Called at most once per successful request, after the dialog is dismissed; it may be null.
     */
    private SignResultListener signResultListener;

    /**
     * Leaves every field null, so initView shows empty texts and no buttons; the framework uses
     * this constructor when it recreates a fragment.
     */
    public RepairSignDialogFragment() {
    }

    public RepairSignDialogFragment(FragmentActivity activity, String title, String date, SignExtraAwardBean repairInfo, SignResultListener signResultListener) {
        super(Gravity.CENTER, activity);
        this.title = title;
        this.date = date;
        this.repairInfo = repairInfo;
        this.signResultListener = signResultListener;
    }

    public interface SignResultListener {
        void result();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_repair_sign;
    }

    @Override
    public void initView() {
        View view = getView();
        View layout = view.findViewById(R.id.dialog_repair_sign_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The card is screen width less 80dp; for example, if 80dp comes to 240px on a 1080px-wide
        // screen, the card is 840px wide.
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80);
        layout.setLayoutParams(params);
        layout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        TextView titleView = view.findViewById(R.id.dialog_repair_sign_title);
        titleView.setText(title);
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ((TextView) view.findViewById(R.id.dialog_repair_sign_date)).setText(date);
        TextView desc = view.findViewById(R.id.dialog_repair_sign_desc);
        LinearLayout ways = view.findViewById(R.id.dialog_repair_sign_ways);
        if (repairInfo != null) {
            desc.setText(repairInfo.desc);
            if (repairInfo.items != null) {
                // Each button's listener captures its own item, so a list of two ways gives two
                // buttons in list order, each sending its own repair_way.
                for (final SignExtraAwardListBean item : repairInfo.items) {
                    // Inflating with ways as the parent but not attaching gives the button ways'
                    // layout params; addView below does the attaching.
                    TextView button = (TextView) getLayoutInflater().inflate(R.layout.item_repair_sign_way, ways, false);
                    button.setText(item.title);
                    button.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, R.color.main_color)));
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            repair(item.repair_way);
                        }
                    });
                    ways.addView(button);
                }
            }
        }
        view.findViewById(R.id.dialog_repair_sign_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener and without any request.
                dismissAllowingStateLoss();
            }
        });
    }

    private void repair(final String repairWay) {
        // Only the exact string "video" takes the ad path; any other value, including null, is
        // sent to the server unchanged, and the server judges it.
        if ("video".equals(repairWay)) {
            // The wait dialog covers the ad load and is dismissed in onReward whether or not a
            // reward was granted.
            WaitDialogUtils.showDialog(activity, 1);
            TTAdShow.loadRewardAd(activity, 16, new TTAdShow.OnRewardVerify() {
                @Override
                public void onReward(boolean isHas, String count) {
                    WaitDialogUtils.dismissDialog();
                    // Without a verified reward no request is made and the repair dialog stays
                    // open.
                    if (isHas) {
                        sendRepair(repairWay);
                    }
                }
            });
        } else {
            sendRepair(repairWay);
        }
    }

    private void sendRepair(String repairWay) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("date", date);
        params.putExtraParams("repair_way", repairWay);
        // The response body is not read: any onResponse counts as success.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "welfare/repair-sign", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, "补签成功");
                dismissAllowingStateLoss();
                if (signResultListener != null) {
                    signResultListener.result();
                }
            }

            @Override
            public void onErrorResponse(String ex) {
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
