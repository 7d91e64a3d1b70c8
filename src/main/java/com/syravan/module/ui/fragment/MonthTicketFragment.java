/*
 * Lets the user vote monthly tickets for one book. initData requests the ticket info and the vote
 * options for bookId, and the reply reaches initInfo through the base class's responseListener.
 * initInfo fills the header views and rebuilds optionList, preselecting the first enabled option.
 * Taps on the grid move that single choice, and the vote button sends chooseOption.num. A
 * successful vote reloads everything through initData. An error string starting with 902 opens
 * VoteTipsDialogFragment with the rest of the string.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.BookBottomTabRefresh;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.MonthTicketBean;
import com.syravan.module.model.MonthTicketListBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.VoteTipsDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.SizeAnmotionTextview;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 给书投月票：书的月票排名，选择张数后投票；月票不够时可用金币兑换
 */
@SuppressLint("NonConstantResourceId")
public class MonthTicketFragment extends BaseFragment {

    /**
     * None of these views is looked up in this class, so they must already be assigned when
     * initView and initInfo use them.
     */
    public ImageView fragmentDialogBaseHeadCover;
    public TextView fragmentDialogBaseHeadTitle;
    public SizeAnmotionTextview fragmentDialogBaseHeadMonthTv;
    public SizeAnmotionTextview fragmentDialogBaseHeadRankTv;
    public SizeAnmotionTextview fragmentDialogBaseHeadRanking;
    public GridView fragmentMonthTicketGrv;
    public SizeAnmotionTextview dialogTotalMonthTicket;
    public ImageView dialogDirectionsImg;
    public SizeAnmotionTextview dialogMonthTicketContent;
    public TextView dialog_month_ticket_btn;

    /**
     * bookId stays 0 when the no-argument constructor is used. It is sent as book_id with both the
     * option request and the vote.
     */
    private long bookId;
    private MonthTicketBean monthTicketBean;
    /**
     * This list is shared by the grid adapter, the item-click handler and initInfo. At most one
     * entry has isChose set, and chooseOption points to that entry.
     */
    private final List<MonthTicketListBean> optionList = new ArrayList<>();
    private OptionAdapter optionAdapter;
    /**
     * chooseOption is null when no option is enabled, and then a press on the vote button sends
     * nothing.
     */
    private MonthTicketListBean chooseOption;

    public MonthTicketFragment() {
    }

    public MonthTicketFragment(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_month_ticket;
    }

    @Override
    public void initView() {
        optionAdapter = new OptionAdapter();
        fragmentMonthTicketGrv.setAdapter(optionAdapter);
        fragmentMonthTicketGrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MonthTicketListBean option = optionList.get(position);
                // Taps on a disabled option are ignored, so the earlier choice stays selected.
                if (option.enabled != 1) {
                    return;
                }
                // The comparison is by identity, so exactly the tapped entry ends up chosen and
                // every other entry is cleared.
                for (MonthTicketListBean bean : optionList) {
                    bean.isChose = bean == option;
                }
                chooseOption = option;
                optionAdapter.notifyDataSetChanged();
            }
        });
        dialog_month_ticket_btn.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, R.color.main_color)));
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.REWARD_TICKET_OPTION, params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        monthTicketBean = gson.fromJson(json, MonthTicketBean.class);
        // Without ticket_info, the header texts and the button keep their previous values.
        if (monthTicketBean.ticket_info != null) {
            MyGlide.GlideImageNoSize(activity, monthTicketBean.ticket_info.cover, fragmentDialogBaseHeadCover);
            fragmentDialogBaseHeadTitle.setText(monthTicketBean.ticket_info.name);
            fragmentDialogBaseHeadMonthTv.setText(monthTicketBean.ticket_info.current_month_get);
            fragmentDialogBaseHeadRankTv.setText(monthTicketBean.ticket_info.rank_tips);
            fragmentDialogBaseHeadRanking.setText(monthTicketBean.ticket_info.last_distance);
            dialogTotalMonthTicket.setText(monthTicketBean.ticket_info.monthly_tips);
            dialogMonthTicketContent.setText("我的月票：" + monthTicketBean.ticket_info.user_remain);
            // The vote button is enabled only when can_vote is exactly 1.
            dialog_month_ticket_btn.setEnabled(monthTicketBean.ticket_info.can_vote == 1);
        }
        // The list is cleared before the new options are added, so a reload after voting replaces
        // the options instead of appending them. The choice resets to the first enabled option:
        // for options with enabled 0, 1, 1, the second one is preselected.
        optionList.clear();
        chooseOption = null;
        if (monthTicketBean.ticket_option != null) {
            optionList.addAll(monthTicketBean.ticket_option);
            for (MonthTicketListBean option : optionList) {
                if (option.enabled == 1) {
                    option.isChose = true;
                    chooseOption = option;
                    break;
                }
            }
        }
        optionAdapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_directions_img:
                if (monthTicketBean != null && monthTicketBean.ticket_info != null
                        && !TextUtils.isEmpty(monthTicketBean.ticket_info.ticket_rule)) {
                    MyToash.ToashSuccess(activity, monthTicketBean.ticket_info.ticket_rule);
                }
                break;
            case R.id.dialog_month_ticket_btn:
                // A vote is sent only when an option is chosen and LoginUtils.goToLogin returns
                // true. Otherwise the click does nothing more.
                if (chooseOption == null || !LoginUtils.goToLogin(activity)) {
                    return;
                }
                vote(chooseOption.num);
                break;
        }
    }

    private void vote(int num) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId + "");
        params.putExtraParams("num", num + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.REWARD_TICKET_VOTE, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The success toast and RefreshMine(3) are posted before the body is parsed, so
                // they fire even when the body is empty or is not JSON.
                MyToash.ToashSuccess(activity, "投票成功");
                EventBus.getDefault().post(new RefreshMine(3));
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // When the reply has ticket_num, that value is forwarded as a string in
                        // BookBottomTabRefresh(2, ...).
                        if (jsonObject.has("ticket_num")) {
                            EventBus.getDefault().post(new BookBottomTabRefresh(2, jsonObject.getString("ticket_num")));
                        }
                    } catch (JSONException e) {
                    }
                }
                // Reloading refreshes the remaining tickets and the ranking, and it resets the
                // choice to the first enabled option.
                initData();
            }

            @Override
            public void onErrorResponse(String ex) {
                // 902：月票不够，后面是兑换的选项
                if (!TextUtils.isEmpty(ex) && ex.startsWith("902") && ex.length() > 3) {
                    // setId is called on the class itself, so the book id and ticket count are
                    // stored before the dialog instance is created.
                    VoteTipsDialogFragment.setId(bookId, num);
                    new VoteTipsDialogFragment(activity, ex.substring(3)).show(getChildFragmentManager(), "VoteTipsDialogFragment");
                }
            }
        });
    }

    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return optionList.size();
        }

        @Override
        public Object getItem(int position) {
            return optionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, so every call below sets text, colour and background
            // again and nothing is carried over from another position.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_month_ticket, parent, false);
            }
            MonthTicketListBean option = optionList.get(position);
            TextView textView = convertView.findViewById(R.id.item_month_ticket_title);
            textView.setText(option.title);
            int mainColor = ContextCompat.getColor(activity, R.color.main_color);
            // The chosen option gets main_color for its text and its stroke. Other options use the
            // normal font colour, which is faded to 0.4 alpha when the option is disabled.
            if (option.isChose) {
                textView.setTextColor(mainColor);
                textView.setBackground(MyShape.setMyShapeStroke(activity, 5, 1, mainColor));
            } else {
                textView.setTextColor(option.enabled == 1 ? ColorsUtil.getFontWhiteOrBlackColor(activity)
                        : ColorsUtil.getAlphaColor(0.4f, ColorsUtil.getFontWhiteOrBlackColor(activity)));
                textView.setBackground(MyShape.setMyShapeStroke(activity, 5, 1, ColorsUtil.getAppLineBgColor(activity)));
            }
            return convertView;
        }
    }
}
