/*
 * onCreate binds the views, pins the window to the bottom at full width and requests the options.
 * initInfo then builds one radio button per option, with the option as its tag. Checking a button
 * shows that option's prices through setChoose. The buy button sends the chosen option's num for
 * the current book and chapter; on success the dialog closes and RefreshMine(2) is posted on the
 * EventBus. The auto-buy switch is a separate setting sent to "user/autosub". It is copied into
 * purchaseInfo only after the server answers.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 批量购买章节
 * Bottom dialog that buys several chapters of a book from the current one on, paid with gold. The
 * options (number of chapters, price, original price, discount) come from "chapter/buy-index";
 * the purchase itself is decided by the server ("chapter/actionBuy"). Not enough gold (802) leads
 * to the recharge screen.
 */
@SuppressLint("NonConstantResourceId")
public class PublicPurchaseDialog extends android.app.Dialog {

    @BindView(R.id.dialog_purchase_some_remain)
    TextView dialog_purchase_some_remain;
    @BindView(R.id.dialog_purchase_some_auto_buy)
    SwitchButton dialog_purchase_some_auto_buy;
    @BindView(R.id.dialog_purchase_some_total_price)
    TextView dialog_purchase_some_total_price;
    @BindView(R.id.dialog_purchase_some_original_price)
    TextView dialog_purchase_some_original_price;
    @BindView(R.id.dialog_purchase_some_buy)
    TextView dialog_purchase_some_buy;
    @BindView(R.id.dialog_purchase_some_tite)
    TextView dialog_purchase_some_tite;
    @BindView(R.id.dialog_purchase_auto)
    RelativeLayout purchaseAutoLayout;
    @BindView(R.id.dialog_purchase_HorizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.dialog_purchase_some_select_rgs)
    RadioGroup radioGroup;
    @BindView(R.id.dialog_discount_tv)
    TextView dialog_discount_tv;
    @BindView(R.id.dialog_purchase_some_original_price_layout)
    View dialog_purchase_some_original_price_layout;
    /**
     * Separator lines, tinted with the theme's line colour in onCreate.
     */
    @BindViews({R.id.dialog_purchase_line2, R.id.dialog_purchase_line3})
    List<View> lines;

    private Activity activity;
    /**
     * Sent both with the options request and with the purchase.
     */
    private long book_id, chapter_id;
    /**
     * Null until "chapter/buy-index" answers; initInfo and setAutoBuy read it.
     */
    private PurchaseInfo purchaseInfo;
    /**
     * Option of the checked radio button; buy does nothing while it is null.
     */
    private PurchaseItem chooseItem;

    public PublicPurchaseDialog(@NonNull Activity activity, long book_id, long chapter_id) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.book_id = book_id;
        this.chapter_id = chapter_id;
    }

    /**
     * Answer of "chapter/buy-index".
     */
    public static class PurchaseInfo {
        public String title;
        public String remain;
        /**
         * 1 shows the auto-buy switch on; any other value shows it off.
         */
        public int auto_sub;
        /**
         * One radio button per entry; when null or empty, no button is added and nothing can be
         * bought.
         */
        public List<PurchaseItem> buy_option;
    }

    /**
     * One purchase option. Only num goes into the purchase request; the strings are shown as the
     * server sent them.
     */
    public static class PurchaseItem {
        public String label;
        public int num;
        public String total_price;
        public String original_price;
        public String discount;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase_some);
        // Binding has to follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        for (View line : lines) {
            line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        }
        // Strikes through the original price so it reads as the price before the discount.
        dialog_purchase_some_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag holds its PurchaseItem, set in initInfo; when no view
                // is found, the current choice stays.
                View view = group.findViewById(checkedId);
                if (view != null) {
                    setChoose((PurchaseItem) view.getTag());
                }
            }
        });
        dialog_purchase_some_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        // Options are requested once, when the dialog is first created.
        initData();
    }

    private void initData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapter_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "chapter/buy-index", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                // Gson fills fields by name; fields missing from the response stay null or 0.
                purchaseInfo = HttpUtils.getGson().fromJson(response, PurchaseInfo.class);
                initInfo();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void initInfo() {
        // An empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(purchaseInfo.title)) {
            dialog_purchase_some_tite.setText(purchaseInfo.title);
        }
        dialog_purchase_some_remain.setText(purchaseInfo.remain);
        // The switch is set before its listener is attached, so showing the stored value does not
        // send a request.
        dialog_purchase_some_auto_buy.setChecked(purchaseInfo.auto_sub == 1);
        dialog_purchase_some_auto_buy.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setAutoBuy(isChecked);
            }
        });
        // Removes the buttons of any earlier load.
        radioGroup.removeAllViews();
        if (purchaseInfo.buy_option == null || purchaseInfo.buy_option.isEmpty()) {
            return;
        }
        for (PurchaseItem item : purchaseInfo.buy_option) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_purchase_option, radioGroup, false);
            // Each inflated button needs its own id for the RadioGroup to keep one checked.
            // generateViewId gives ids that do not clash with resource ids.
            radioButton.setId(View.generateViewId());
            radioButton.setText(item.label);
            radioButton.setTag(item);
            radioGroup.addView(radioButton);
        }
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    private void setChoose(PurchaseItem item) {
        chooseItem = item;
        dialog_purchase_some_total_price.setText(item.total_price);
        // The original price shows only when it is present and differs from the total. Total "80"
        // with original "100" shows both; "80" with "80" shows only the total.
        if (TextUtils.isEmpty(item.original_price) || item.original_price.equals(item.total_price)) {
            dialog_purchase_some_original_price_layout.setVisibility(View.GONE);
        } else {
            dialog_purchase_some_original_price_layout.setVisibility(View.VISIBLE);
            dialog_purchase_some_original_price.setText(item.original_price);
        }
        if (TextUtils.isEmpty(item.discount)) {
            dialog_discount_tv.setVisibility(View.GONE);
        } else {
            dialog_discount_tv.setVisibility(View.VISIBLE);
            dialog_discount_tv.setText(item.discount);
        }
    }

    private void setAutoBuy(final boolean isChecked) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("auto_sub", isChecked ? 1 : 0);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/autosub", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The local copy follows the switch only after the server accepts the change.
                purchaseInfo.auto_sub = isChecked ? 1 : 0;
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    private void buy() {
        if (chooseItem == null) {
            return;
        }
        // Both callbacks dismiss this wait dialog.
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapter_id);
        // Only the option's num goes to the server; the displayed price is not sent.
        params.putExtraParams("num", chooseItem.num);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "chapter/actionBuy", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.PayActivity_zhifuok));
                dismiss();
                // The chapters are paid: the reader reopens the current chapter.
                EventBus.getDefault().post(new RefreshMine(2));
            }

            @Override
            public void onErrorResponse(String ex) {
                // Besides "802", errors only remove the wait dialog and leave the purchase dialog
                // open.
                WaitDialogUtils.dismissDialog();
                // 802: not enough gold.
                if ("802".equals(ex)) {
                    // The gold screen receives chapterType 1 and the chosen total price. This
                    // dialog stays open behind it.
                    activity.startActivity(new Intent(activity, BuyGlodActivity.class)
                            .putExtra("chapterType", 1)
                            .putExtra("ChapterPrice", chooseItem.total_price));
                }
            }
        });
    }

    @OnClick({R.id.dialog_purchase_head_back, R.id.dialog_purchase_head_list, R.id.dialog_purchase_head_layout, R.id.dialog_purchase_center_layout})
    public void onHeadClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_purchase_head_back:
            case R.id.dialog_purchase_head_list:
            case R.id.dialog_purchase_head_layout:
                dismiss();
                break;
            case R.id.dialog_purchase_center_layout:
                // Taps on the content stay in the dialog.
                break;
        }
    }
}
