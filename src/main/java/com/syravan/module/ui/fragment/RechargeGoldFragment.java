/*
 * Loads the gold packs from "pay/center" with product_type "gold", fills a grid of packs and,
 * under it, a list of the chosen pack's pay channels. initView wires each adapter's OnChoose
 * callback before any data arrives. initInfo then shows the balance, refills the packs and picks
 * the first one through setItem. setItem sets mGoodsId, writes the price on the host's pay button
 * and replaces the channel list, choosing its first channel. Both adapters mark their choice by
 * object identity, so the chosen values are always references taken from the lists they show.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.PayBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币充值
 * Gold packs of "pay/center" with the pay channels of the chosen pack. The host screen pays for
 * mGoodsId through palChannelBean; the pay button shows the chosen price.
 */
@SuppressLint("NonConstantResourceId")
public class RechargeGoldFragment extends BaseFragment {

    @BindView(R.id.fragment_recharge_gold_pay_recyclerView)
    RecyclerView payRecyclerView;
    @BindView(R.id.fragment_movieticket_rcy)
    RecyclerView fragmentMovieticketRcy;
    @BindView(R.id.activity_recharge_instructions)
    LinearLayout activity_recharge_instructions;
    @BindView(R.id.fragment_recharge_gold)
    TextView fragment_recharge_gold;
    @BindView(R.id.MineNewFragment_app_install_desc)
    TextView appInstallDesc;
    @BindView(R.id.fragment_recharge_gold_ll_notic)
    View llNotic;
    @BindView(R.id.fragment_recharge_gold_coin)
    TextView tvCoin;
    @BindViews({R.id.fragment_recharge_gold_male_title, R.id.fragment_recharge_gold_pay_title, R.id.fragment_recharge_gold_info_title})
    List<TextView> textViews;
    @BindViews({R.id.fragment_recharge_gold_male_line, R.id.public_list_line_id, R.id.fragment_recharge_gold_pay_line, R.id.fragment_recharge_gold_info_line})
    List<View> lines;
    @BindViews({R.id.fragment_recharge_gold, R.id.fragment_recharge_gold_name})
    List<TextView> rechargeTexts;

    /**
     * Read by the host when paying. It is null when the chosen pack has no channels or before any
     * data has loaded.
     */
    public PayBeen.ItemsBean.PalChannelBean palChannelBean;
    /**
     * goods_id of the pack chosen last, read together with palChannelBean.
     */
    public String mGoodsId;

    /**
     * Belongs to the host screen and is not saved in the bundle, which is why initView looks it up
     * again.
     */
    private TextView payButton;
    /**
     * When null, the notice above the packs is hidden.
     */
    private String chapterPrice;
    private List<PayBeen.ItemsBean> itemsList = new ArrayList<>();
    private List<PayBeen.ItemsBean.PalChannelBean> channelList = new ArrayList<>();
    private ItemAdapter itemAdapter;
    private ChannelAdapter channelAdapter;

    public RechargeGoldFragment() {
    }

    /**
     * chapterPrice may be null when no chapter notice is wanted. Only chapterPrice survives
     * recreation through the saved state.
     */
    public RechargeGoldFragment(TextView payButton, String chapterPrice) {
        this.payButton = payButton;
        this.chapterPrice = chapterPrice;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the price so the notice still shows after the system recreates the fragment.
        if (savedInstanceState != null) {
            chapterPrice = savedInstanceState.getString("chapterPrice");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("chapterPrice", chapterPrice);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_recharge_gold;
    }

    @Override
    public void initView() {
        // A fragment the system recreates gets no pay button passed in, so it takes the host's.
        if (payButton == null) {
            payButton = activity.findViewById(R.id.pay_recharge_tv);
        }
        // A chapter price passed by the reader is shown above the packs.
        if (chapterPrice != null) {
            llNotic.setVisibility(View.VISIBLE);
            tvCoin.setText(chapterPrice);
        } else {
            llNotic.setVisibility(View.GONE);
        }
        fragmentMovieticketRcy.setLayoutManager(new GridLayoutManager(activity, 3));
        itemAdapter = new ItemAdapter(itemsList, activity);
        fragmentMovieticketRcy.setAdapter(itemAdapter);
        payRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        channelAdapter = new ChannelAdapter(channelList, activity);
        payRecyclerView.setAdapter(channelAdapter);
        // Both callbacks must be set before the lists are shown, because the adapters call
        // onChoose on tap without a null check.
        itemAdapter.onChoose = new OnChoose() {
            @Override
            public void choose(int position) {
                setItem(itemsList.get(position));
            }
        };
        // Choosing a channel changes only palChannelBean. The pack, goods id and price stay as
        // they were.
        channelAdapter.onChoose = new OnChoose() {
            @Override
            public void choose(int position) {
                palChannelBean = channelList.get(position);
                channelAdapter.choose = palChannelBean;
                channelAdapter.notifyDataSetChanged();
            }
        };
        // Must come after both adapters exist, since onThemeChanged calls notifyDataSetChanged on
        // them.
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("product_type", "gold");
        HttpUtils.getInstance().sendRequestRequestParams(activity, "pay/center", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // An empty reply leaves the balance, packs and current choice untouched.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        PayBeen payBeen = gson.fromJson(json, PayBeen.class);
        fragment_recharge_gold.setText(payBeen.gold_remain);
        itemsList.clear();
        if (payBeen.items != null) {
            itemsList.addAll(payBeen.items);
        }
        // With no packs setItem is not called, so mGoodsId, palChannelBean and the pay-button text
        // keep their earlier values.
        if (!itemsList.isEmpty()) {
            setItem(itemsList.get(0));
        }
        setInstructions(activity, activity_recharge_instructions, payBeen.about);
    }

    /**
     * The chosen pack decides the goods id, the price on the pay button and the channels offered.
     */
    private void setItem(PayBeen.ItemsBean item) {
        // The adapter compares its choice with ==, so the pack passed in must be an element of
        // itemsList.
        itemAdapter.choose = item;
        itemAdapter.notifyDataSetChanged();
        mGoodsId = item.goods_id;
        if (payButton != null) {
            // For example, a pack priced 30 makes the host button read "¥30".
            payButton.setText("¥" + item.price);
        }
        channelList.clear();
        if (item.pal_channel != null) {
            channelList.addAll(item.pal_channel);
        }
        // Each new pack resets the channel to its first one, so a channel chosen for an earlier
        // pack never carries over.
        palChannelBean = channelList.isEmpty() ? null : channelList.get(0);
        channelAdapter.choose = palChannelBean;
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the instructions block, one text line per entry.
     */
    static void setInstructions(Activity activity, LinearLayout layout, List<String> about) {
        // Clearing first stops repeated loads from stacking the lines. A null list leaves the
        // block empty.
        layout.removeAllViews();
        if (about == null) {
            return;
        }
        for (String line : about) {
            TextView textView = new TextView(activity);
            textView.setText(line);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_a9));
            layout.addView(textView);
        }
    }

    @OnClick(R.id.fragment_recharge_gold_buy_vip)
    public void onClick(View view) {
        startActivity(new Intent(activity, VIPActivity.class));
    }

    /**
     * Recolours the titles, divider lines and balance texts, then rebinds both lists so their rows
     * pick up the current font and line colours.
     */
    public void onThemeChanged() {
        for (TextView textView : textViews) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        for (View line : lines) {
            line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        }
        for (TextView textView : rechargeTexts) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        itemAdapter.notifyDataSetChanged();
        channelAdapter.notifyDataSetChanged();
    }

    interface OnChoose {
        void choose(int position);
    }

    /**
     * Packs in a grid; the chosen one is outlined.
     */
    static class ItemAdapter extends BaseRecAdapter<PayBeen.ItemsBean, ItemAdapter.ViewHolder> {
        PayBeen.ItemsBean choose;
        OnChoose onChoose;

        ItemAdapter(List<PayBeen.ItemsBean> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_recharge_item));
        }

        @Override
        public void onHolder(ViewHolder holder, PayBeen.ItemsBean item, final int position) {
            holder.title.setText(item.title);
            holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            holder.price.setText("¥" + item.price);
            holder.tag.setText(item.tag);
            // An empty tag hides its badge instead of showing a blank one.
            holder.tag.setVisibility(TextUtils.isEmpty(item.tag) ? View.GONE : View.VISIBLE);
            int color = ContextCompat.getColor(activity, R.color.main_color);
            // Only the pack that is the same object as choose gets the main-colour outline with a
            // tinted fill. All others get a plain gray outline.
            holder.itemView.setBackground(item == choose
                    ? MyShape.setMyshapeStroke(activity, 6, 2, color, ColorsUtil.getAlphaColor(0.1f, color))
                    : MyShape.setMyshapeStroke(activity, 6, 1, ContextCompat.getColor(activity, R.color.gray_b0)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time indexes itemsList in the fragment's
                    // callback. Every bind sets a fresh listener, so it matches the current data.
                    onChoose.choose(position);
                }
            });
        }

        static class ViewHolder extends BaseRecViewHolder {
            TextView title;
            TextView price;
            TextView tag;

            ViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.item_recharge_item_title);
                price = view.findViewById(R.id.item_recharge_item_price);
                tag = view.findViewById(R.id.item_recharge_item_tag);
            }
        }
    }

    /**
     * Pay channels of the chosen pack; the chosen one is ticked.
     */
    static class ChannelAdapter extends BaseRecAdapter<PayBeen.ItemsBean.PalChannelBean, ChannelAdapter.ViewHolder> {
        PayBeen.ItemsBean.PalChannelBean choose;
        OnChoose onChoose;

        ChannelAdapter(List<PayBeen.ItemsBean.PalChannelBean> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_recharge_channel));
        }

        @Override
        public void onHolder(ViewHolder holder, PayBeen.ItemsBean.PalChannelBean channel, final int position) {
            MyGlide.GlideImageNoSize(activity, channel.getIcon(), holder.icon);
            holder.title.setText(channel.getTitle());
            holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // The description view is always hidden. Only the icon, title and tick are shown.
            holder.desc.setVisibility(View.GONE);
            // The tick follows identity with choose, which setItem and the channel callback always
            // set to an element of channelList.
            holder.choose.setImageResource(channel == choose ? R.mipmap.pay_selected : R.mipmap.pay_unselected);
            holder.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChoose.choose(position);
                }
            });
        }

        static class ViewHolder extends BaseRecViewHolder {
            ImageView icon;
            TextView title;
            TextView desc;
            ImageView choose;
            View line;

            ViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.item_recharge_channel_icon);
                title = view.findViewById(R.id.item_recharge_channel_title);
                desc = view.findViewById(R.id.item_recharge_channel_desc);
                choose = view.findViewById(R.id.item_recharge_channel_choose);
                line = view.findViewById(R.id.item_recharge_channel_line);
            }
        }
    }
}
