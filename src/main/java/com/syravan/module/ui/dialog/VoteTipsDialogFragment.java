/*
 * Shows a centered prompt built from a PurchaseOption JSON string: a title, one text row per desc
 * line and one tappable row per item. A recharge item opens BuyGlodActivity. An exchange item
 * spends gold on "reward/ticket-vote" for the book and count held in the static fields, then
 * announces the result over EventBus. Those static values are shared by every instance and keep
 * their last setId values between dialogs, so setId decides what an exchange tap votes for.
 */
package com.syravan.module.ui.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.BookBottomTabRefresh;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.MineModel;
import com.syravan.module.model.PurchaseOption;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.SizeAnmotionTextview;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteTipsDialogFragment extends BaseDialogFragment {
    /**
     * Static, so setId sets it for the whole process and every instance reads it; it stays 0 until
     * setId is called.
     */
    public static long book_id = 0;
    /**
     * Votes to request; 0 turns off the exchange action, whose taps then only close the dialog.
     */
    public static int num = 0;
    @BindView(R.id.dialog_vote_tips_layout)
    FrameLayout dialogLayout;
    @BindView(R.id.dialog_vote_tips_tips)
    TextView dialogTips;
    @BindView(R.id.dialog_vote_tips_des)
    LinearLayout dialogDes;
    @BindView(R.id.dialog_vote_tips_buy)
    LinearLayout dialogButton;
    /**
     * Parsed in the two-argument constructor; the empty constructor leaves it null.
     */
    private PurchaseOption purchaseOption;

    public VoteTipsDialogFragment() {
    }

    public static void setId(long _book_id,int _num) {
        book_id = _book_id;
        num = _num;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reward_buydialog;
    }

    @Override
    public void initInfo(String showTitle) {
    }

    @Override
    public void initData() {

    }

    /**
     * Parses info with the shared Gson, so info must be JSON matching the PurchaseOption title,
     * desc and items that initView reads.
     */
    public VoteTipsDialogFragment(FragmentActivity activity, String info) {
        super(Gravity.CENTER, activity);
        purchaseOption = HttpUtils.getGson().fromJson(info, PurchaseOption.class);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        // Dialog width is the screen width minus 80 dp, leaving 40 dp on each side when centered.
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyShape(activity, 5, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        dialogTips.setText(purchaseOption.title);
        String[] desc = purchaseOption.desc;
        // Each desc line becomes a 25 dp row indented 38 dp in the theme font color; a null or
        // empty array adds nothing.
        if (desc != null && desc.length > 0){
            for (String s : desc) {
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(activity, 25));
                SizeAnmotionTextview tv = new SizeAnmotionTextview(activity);
                tv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                tv.setMyText(activity, s, 1, ContextCompat.getColor(activity, R.color.main_color), 0);
                tv.setTextSize(15);
                tv.setPadding(ImageUtil.dp2px(activity, 38), 0, 0, 0);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                dialogDes.addView(tv, linearLayoutParams);
            }
        }
        List<MineModel> items = purchaseOption.items;
        // Each item becomes a 45 dp centered row in main_color; with no items only the close
        // button can be tapped.
        if (items != null && !items.isEmpty()){
            for (MineModel item : items) {
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(activity, 45));
                SizeAnmotionTextview tv = new SizeAnmotionTextview(activity);
                tv.setMyText(activity, item.title, 1, ContextCompat.getColor(activity, R.color.main_color), 0);
                tv.setTextSize(15);
                tv.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                tv.setGravity(Gravity.CENTER);
                dialogButton.addView(tv, linearLayoutParams);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recharge works only when Constant.USE_Recharge() allows it; the extras
                        // give the recharge screen a title made of the currency unit plus a label,
                        // a records title and type gold.
                        if (item.action.equals("recharge") && Constant.USE_Recharge()) {//充值
                            Intent intent = new Intent(activity, BuyGlodActivity.class);
                            intent.putExtra("RechargeTitle", Constant.getCurrencyUnit(activity) + LanguageUtil.getString(activity, R.string.MineNewFragment_chongzhi));
                            intent.putExtra("RechargeRightTitle", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu));
                            intent.putExtra("RechargeType", "gold");
                            activity.startActivity(intent);
                        } else if (item.action.equals("exchange") && num != 0) {//兑换
                            ReaderParams params = new ReaderParams(activity);
                            params.putExtraParams("book_id", book_id);
                            params.putExtraParams("num", num);
                            params.putExtraParams("use_gold", 1);
                            HttpUtils.getInstance().sendRequestRequestParams(activity, "reward/ticket-vote", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                @Override
                                public void onErrorResponse(String ex) {
                                    // Only errors starting with 902 are shown, as the
                                    // not-enough-tickets toast; other errors stay silent.
                                    if (!TextUtils.isEmpty(ex) && ex.startsWith("902")) {
                                        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.monthly_ticket_enough));
                                    }
                                }

                                @Override
                                public void onResponse(String response) {
                                    // On success a toast is shown and RefreshMine(3) is posted.
                                    // When the body is JSON with ticket_num,
                                    // BookBottomTabRefresh(2, ticket_num) follows; unparsable JSON
                                    // is ignored.
                                    MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.dialog_vote_success));
                                    EventBus.getDefault().post(new RefreshMine(3));
                                    if (!TextUtils.isEmpty(response)){
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            if (jsonObject.has("ticket_num")){
                                                EventBus.getDefault().post(new BookBottomTabRefresh(2,jsonObject.getString("ticket_num")));
                                            }
                                        } catch (JSONException e) {
                                            return;
                                        }
                                    }
                                }
                            });
                        }
                        // Every tap closes the dialog at once, whatever the action and before any
                        // request returns; the request callbacks still use activity afterwards.
                        dismissAllowingStateLoss();
                    }
                });
            }
        }
    }

    @OnClick({R.id.dialog_vote_tips_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_vote_tips_close:
                dismissAllowingStateLoss();
                break;
        }
    }
}
