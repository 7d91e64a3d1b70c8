/*
 * Lets the user send a gift to the book whose id was passed in. initData asks "reward/gift-option"
 * for the gifts, the gold left, the tips and the recent rewards. initInfo rebuilds the gift pages
 * from scratch on each answer and chooses the first gift. setChoose keeps exactly one Gift flagged
 * isChose and redraws every page, and the send button posts the chosen gift to "reward/gift-send".
 * A successful send posts EventBus refreshes and then reloads, which rebuilds the pages again.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.BookBottomTabRefresh;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.MarqueeTextView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 打赏
 * Gift panel for a book: the gifts of "reward/gift-option" in pages of eight with page dots, the
 * latest rewards in a marquee, the gold left and a send button ("reward/gift-send", paid with
 * gold; 802 means not enough gold and opens the recharge screen).
 */
@SuppressLint("NonConstantResourceId")
public class RewardFragment extends BaseFragment {

    @BindView(R.id.dialog_total_month_ticket)
    TextView dialogTotalMonthTicket;
    @BindView(R.id.dialog_directions_img)
    ImageView dialogDirectionsImg;
    @BindView(R.id.dialog_month_ticket_content)
    TextView dialogMonthTicketContent;
    @BindView(R.id.fragment_reward_mqTV)
    MarqueeTextView fragmentRewardMqTV;
    @BindView(R.id.fragment_reward_Indicator)
    LinearLayout fragmentRewardIndicator;
    @BindView(R.id.fragment_reward_viewpager)
    ViewPager fragmentRewardViewpager;
    @BindView(R.id.dialog_month_foot_layout)
    LinearLayout dialog_month_foot_layout;
    @BindView(R.id.dialog_month_yue_money)
    TextView dialog_month_yue_money;
    @BindView(R.id.dialog_month_yue_money_layout)
    LinearLayout dialog_month_yue_money_layout;
    @BindView(R.id.fragment_reward_mqlayout)
    RelativeLayout fragment_reward_mqlayout;
    @BindView(R.id.dialog_month_ticket_btn)
    TextView dialog_month_ticket_btn;

    /**
     * Eight gifts in four columns give two rows on each full page.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Zero when the fragment is made through the no-argument constructor; it is sent as is in both
     * requests.
     */
    private long book_id;
    /**
     * The single source for the gifts. Every page adapter wraps a subList of it, so the pages are
     * rebuilt after each refill.
     */
    private List<Gift> giftList = new ArrayList<>();
    /**
     * One GridView per page, in order; both the pager and setChoose read this list.
     */
    private List<GridView> pages = new ArrayList<>();
    /**
     * Null until a non-empty gift list arrives; the send button does nothing while it is null.
     */
    private Gift chooseGift;

    /**
     * Answer of "reward/gift-option".
     */
    public static class RewardInfo {
        public List<Gift> list;
        public String gold_remain;
        public List<String> reward_list;
        public String tips;
    }

    /**
     * Answer of "reward/gift-send": the book's counts.
     */
    public static class RewardCount {
        public String reward_num;
        public String ticket_num;
    }

    /**
     * gson fills these fields from JSON keys of the same names.
     */
    public static class Gift {
        public long gift_id;
        public String title;
        public String icon;
        public String gift_price;
        // 本地，选中状态
        public boolean isChose;
    }

    public RewardFragment() {
    }

    public RewardFragment(long book_id) {
        this.book_id = book_id;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_reward;
    }

    @Override
    public void initView() {
        // Gives the send button a main-colour shape background set in code.
        dialog_month_ticket_btn.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, R.color.main_color)));
        // Keeps the dots in step with swipes. With one page there are no dots, so setIndicator has
        // nothing to colour.
        fragmentRewardViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // book_id decides which gift options and counts come back; the answer reaches initInfo
        // through responseListener.
        readerParams.putExtraParams("book_id", book_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "reward/gift-option", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        RewardInfo rewardInfo = gson.fromJson(json, RewardInfo.class);
        dialog_month_yue_money.setText(rewardInfo.gold_remain);
        dialogMonthTicketContent.setText(rewardInfo.tips);
        // Recent rewards are joined with four spaces into one line; with none, the whole marquee
        // row is hidden.
        if (rewardInfo.reward_list != null && !rewardInfo.reward_list.isEmpty()) {
            fragment_reward_mqlayout.setVisibility(View.VISIBLE);
            fragmentRewardMqTV.setText(TextUtils.join("    ", rewardInfo.reward_list));
            fragmentRewardMqTV.setSelected(true);
        } else {
            fragment_reward_mqlayout.setVisibility(View.GONE);
        }
        giftList.clear();
        if (rewardInfo.list != null) {
            giftList.addAll(rewardInfo.list);
        }
        // The old pages show the old list: dropped before the new choice is drawn.
        pages.clear();
        // The choice is reset, so an empty gift list leaves nothing to send.
        chooseGift = null;
        // setChoose runs here while pages is still empty, so it only sets the flag and the price.
        // The new pages read isChose when they are first drawn.
        if (!giftList.isEmpty()) {
            setChoose(giftList.get(0));
        }
        // One grid page per eight gifts.
        for (int start = 0; start < giftList.size(); start += PAGE_SIZE) {
            GridView gridView = new GridView(activity);
            gridView.setNumColumns(4);
            gridView.setVerticalSpacing(ImageUtil.dp2px(activity, 10));
            // subList is a view of giftList, not a copy, and both hold the same Gift objects, so
            // flags set in setChoose are seen by this page's adapter.
            final List<Gift> pageGifts = giftList.subList(start, Math.min(start + PAGE_SIZE, giftList.size()));
            final GiftAdapter giftAdapter = new GiftAdapter(pageGifts);
            gridView.setAdapter(giftAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position is the index within this page, so it is looked up in pageGifts, not
                    // giftList; on the second page, position 0 is giftList index 8.
                    setChoose(pageGifts.get(position));
                }
            });
            pages.add(gridView);
        }
        // A new adapter on every load makes the pager let go of the old pages and show the list
        // just built.
        fragmentRewardViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page serves as its own key, so a view matches exactly the object
                // instantiateItem returned for it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Old dots are always removed. New ones are added only for two or more pages, each 6dp
        // square with 3dp margins on both sides. The first dot is lit because a new adapter starts
        // at page 0.
        fragmentRewardIndicator.removeAllViews();
        if (pages.size() > 1) {
            for (int i = 0; i < pages.size(); i++) {
                View dot = new View(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ImageUtil.dp2px(activity, 6), ImageUtil.dp2px(activity, 6));
                params.leftMargin = ImageUtil.dp2px(activity, 3);
                params.rightMargin = ImageUtil.dp2px(activity, 3);
                fragmentRewardIndicator.addView(dot, params);
            }
            setIndicator(0);
        }
    }

    /**
     * The dot at position gets the main colour and all others gray; out-of-range positions leave
     * every dot gray.
     */
    private void setIndicator(int position) {
        for (int i = 0; i < fragmentRewardIndicator.getChildCount(); i++) {
            fragmentRewardIndicator.getChildAt(i).setBackground(MyShape.setMyShape(activity, 3,
                    i == position ? ContextCompat.getColor(activity, R.color.main_color) : ContextCompat.getColor(activity, R.color.gray_b0)));
        }
    }

    /**
     * Clears the flag on every gift first so exactly one stays set. It then shows the chosen price
     * in the total line and redraws each page, since any page may hold the old or the new choice.
     * Example: choosing the third gift on page two clears the flag on the first gift on page one,
     * and both pages rebind.
     */
    private void setChoose(Gift gift) {
        for (Gift g : giftList) {
            g.isChose = false;
        }
        gift.isChose = true;
        chooseGift = gift;
        dialogTotalMonthTicket.setText(gift.gift_price);
        for (GridView gridView : pages) {
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    @OnClick(R.id.dialog_month_ticket_btn)
    public void onClick(View view) {
        // Nothing is sent before a gift list has arrived, or when that list was empty.
        if (chooseGift == null) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("gift_id", chooseGift.gift_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "reward/gift-send", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, "打赏成功");
                // Tells other screens through EventBus to refresh after a gift. The count post is
                // skipped when the answer has no reward_num or cannot be parsed.
                EventBus.getDefault().post(new RefreshMine(3));
                // 阅读页章末的打赏、月票数
                RewardCount count = gson.fromJson(response, RewardCount.class);
                if (count != null && count.reward_num != null) {
                    EventBus.getDefault().post(new BookBottomTabRefresh(1, count.reward_num, count.ticket_num));
                }
                // Reloads the options so the gold left and the recent rewards include this gift.
                // This also rebuilds the pages and resets the choice to the first gift.
                initData();
            }

            @Override
            public void onErrorResponse(String ex) {
                // 802: not enough gold.
                if ("802".equals(ex)) {
                    // Opens the gold purchase screen, titled with the recharge string. Any other
                    // error code gets no handling in this listener.
                    activity.startActivity(new Intent(activity, BuyGlodActivity.class)
                            .putExtra("RechargeTitle", LanguageUtil.getString(activity, R.string.MineNewFragment_chongzhi)));
                }
            }
        });
    }

    /**
     * An inner class so it can use the fragment's activity and getLayoutInflater; each instance
     * holds the gifts of one page.
     */
    private class GiftAdapter extends BaseAdapter {
        private List<Gift> gifts;

        GiftAdapter(List<Gift> gifts) {
            this.gifts = gifts;
        }

        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int position) {
            return gifts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every call rebinds the icon, title, price and background. The
            // background is cleared for unchosen gifts so that a reused view never keeps an old
            // outline.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_reward_gift, parent, false);
            }
            Gift gift = gifts.get(position);
            MyGlide.GlideImageNoSize(activity, gift.icon, (ImageView) convertView.findViewById(R.id.item_reward_gift_icon));
            TextView title = convertView.findViewById(R.id.item_reward_gift_title);
            title.setText(gift.title);
            title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            ((TextView) convertView.findViewById(R.id.item_reward_gift_price)).setText(gift.gift_price);
            if (gift.isChose) {
                convertView.setBackground(MyShape.setMyshapeStroke(activity, 6, 1, ContextCompat.getColor(activity, R.color.main_color)));
            } else {
                convertView.setBackground(null);
            }
            return convertView;
        }
    }
}
