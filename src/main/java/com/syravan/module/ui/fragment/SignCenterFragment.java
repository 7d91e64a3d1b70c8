/*
 * Shows the sign-in center: a day title, reward tips, an extra-award strip, a sign calendar grid
 * and the rules, with an optional reward dialog. initView must run first, because it creates the
 * three lists, binds the award and calendar lists to their adapters and wires calendar taps.
 * initData posts a sign-center request. initInfo parses a response, fills the texts, shows the pop
 * dialog when asked and refills the lists in place. Tapping a missed day opens a repair dialog
 * whose success runs initData again, and onThemeChanged repaints colors for the current theme.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.SignBean;
import com.syravan.module.model.SignCalendarBean;
import com.syravan.module.model.SignExtraAwardBean;
import com.syravan.module.model.SignExtraAwardListBean;
import com.syravan.module.model.SignPopBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.SignCalendarAdapter;
import com.syravan.module.ui.adapter.SignExtraAwardAdapter;
import com.syravan.module.ui.dialog.RepairSignDialogFragment;
import com.syravan.module.ui.dialog.SignRewardDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.GridViewForScrollView;
import com.syravan.module.ui.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到中心
 */
@SuppressLint("NonConstantResourceId")
public class SignCenterFragment extends BaseFragment {

    /**
     * Filled from sign_rule by initInfo; no adapter in this class reads it.
     */
    public List<String> rule_list;
    @BindView(R.id.fragment_sign_calean_gridview)
    GridViewForScrollView fragmentSignCaleanGridview;
    @BindView(R.id.fragment_sign_calean_layout)
    LinearLayout fragmentSignCaleanLayout;
    @BindView(R.id.sign_extra_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_sign_layou)
    LinearLayout fragmentSignLayou;
    @BindView(R.id.fragment_sign_day_title)
    MyTextView fragmentSignDayTitle;
    @BindView(R.id.fragment_sign_reward_tv)
    MyTextView fragmentSignRewardTv;
    @BindView(R.id.fragment_sign_gift)
    MyTextView fragmentSignGift;

    private SignCalendarAdapter signCalendarAdapter;
    /**
     * Same instance as the extra-award adapter's list, so initInfo refills it in place.
     */
    private List<SignExtraAwardListBean> awardList;
    /**
     * Same instance as the calendar adapter's list; item clicks index into it by position.
     */
    private List<SignCalendarBean> calendarList;
    /**
     * Repair info from the last response, handed to each repair dialog.
     */
    private SignExtraAwardBean signExtraAwardBean;
    private SignExtraAwardAdapter signExtraAwardAdapter;


    @Override
    public int initContentView() {
        return R.layout.fragment_sign;
    }

    @Override
    public void initData() {
        // The request carries the inherited request params, and the reply goes to the inherited
        // responseListener.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "welfare/sign-center", requestParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String info) {
        SignBean signBean = gson.fromJson(info, SignBean.class);
        fragmentSignDayTitle.setMyText(activity, signBean.sign.sign_word, 4);
        fragmentSignRewardTv.setMyText(activity, signBean.sign.sign_tips, 4);
        fragmentSignGift.setMyText(activity, signBean.sign_extra_award.desc, 3);


        SignPopBean signPopBean = signBean.sign_pop;
        // The reward dialog is shown only when need_pop is 1; any other value shows nothing.
        if (signPopBean.need_pop == 1) {
            SignRewardDialogFragment signRewardDialogFragment = new SignRewardDialogFragment(activity, signPopBean);
            signRewardDialogFragment.show(activity.getSupportFragmentManager(), "SignRewardDialogFragment");
        }

        signExtraAwardBean = signBean.repair_info;
        // Each list is cleared and refilled rather than replaced, because the adapters hold these
        // exact instances; a new list would leave them showing old data.
        if (awardList != null && !awardList.isEmpty()) {
            awardList.clear();
        }
        awardList.addAll(signBean.sign_extra_award.items);

        if (calendarList != null && !calendarList.isEmpty()) {
            calendarList.clear();
        }
        calendarList.addAll(signBean.sign_calendar);

        if (rule_list != null && !rule_list.isEmpty()) {
            rule_list.clear();
        }
        rule_list.addAll(signBean.sign_rule);

        // Both adapters redraw once, after all the lists are refilled.
        signExtraAwardAdapter.notifyDataSetChanged();

        signCalendarAdapter.notifyDataSetChanged();


    }

    @Override
    public void initView() {
        // The lists are created here, so initView must run before initInfo adds to them.
        rule_list = new ArrayList<>();
        awardList = new ArrayList<>();
        calendarList = new ArrayList<>();
        fragmentSignLayou.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        fragmentSignCaleanLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // The extra awards scroll horizontally in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        signExtraAwardAdapter = new SignExtraAwardAdapter(awardList, activity);
        recyclerView.setAdapter(signExtraAwardAdapter);
        signCalendarAdapter = new SignCalendarAdapter(activity, calendarList);
        fragmentSignCaleanGridview.setAdapter(signCalendarAdapter);

        fragmentSignCaleanGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on days with any other status do nothing; the dialog gets the day's repair
                // title, its date and the last repair info.
                if (calendarList.get(position).sign_status == 2) {//缺勤
                    new RepairSignDialogFragment(activity, calendarList.get(position).repair_sign_title, calendarList.get(position).date, signExtraAwardBean, new RepairSignDialogFragment.SignResultListener() {
                        @Override
                        public void result() {
                            // A successful repair reloads the whole center, which refreshes the
                            // calendar and the texts.
                            initData();
                        }
                    }).show(activity.getSupportFragmentManager(), "RepairSignDialogFragment");
                }
            }
        });

    }

    /**
     * Reapplies the theme's text color and backgrounds and redraws both adapters so their items
     * pick up the new colors.
     */
    public void onThemeChanged() {
        fragmentSignGift.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        fragmentSignLayou.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        fragmentSignCaleanLayout.setBackground(MyShape.setMyShape(activity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        signExtraAwardAdapter.notifyDataSetChanged();
        signCalendarAdapter.notifyDataSetChanged();
    }

}
