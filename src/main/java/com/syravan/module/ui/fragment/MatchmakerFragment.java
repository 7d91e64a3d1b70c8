/*
 * Shows a paged list of matchmaker profiles filtered by a chosen city, along with a card-count row
 * and buttons to buy a card, open the matchmaker screen and pick a city. Each initData call first
 * asks anuser/ruzhukanum for the card type and count, then reuses the same readerParams to request
 * Anuser/hongNianglist through the inherited responseListener. initInfo parses list JSON and
 * passes it to setData, which appends it to list and tells MatchmakerAdapter to redraw. The city
 * field, the saved "location" preference and the label are kept in step by initView and the
 * address picker. EventBus events reset page to 1 and call initData again.
 */
package com.syravan.module.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.BlindDateRefresh;
import com.syravan.module.eventbus.CardRefresh;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.model.LiveRecommentBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.PagentActivity;
import com.syravan.module.ui.adapter.MatchmakerAdapter;
import com.syravan.module.ui.dialog.BuyCardDialogFragment;
import com.syravan.module.ui.dialog.SettledInDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.CheckChatPresenter;
import com.syravan.module.utils.CommonAppConfig;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchmakerFragment extends BaseFragment {

    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout storeLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;


    @BindView(R.id.fragment_blind_date_num)
    TextView mTvCardNum;
    @BindView(R.id.fragment_blind_date_ll_num)
    View fragment_blind_date_ll_num;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    @BindView(R.id.fragment_match_maker_tv_loaction)
    TextView mTvLocation;



    /**
     * Built in initView over list; setData changes list in place, sets NoLinePosition on the last
     * page and then calls notifyDataSetChanged.
     */
    private MatchmakerAdapter mLiveRecommentAdapter;
    private CheckChatPresenter mCheckChatPresenter;

    /**
     * Rows backing the adapter. setData clears it on page 1 and so does the address picker, each
     * reply appends to it, and it is never reassigned.
     */
    private List<UserBean> list = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private byte mChatType;
    private byte mSex;
    private View mChooseCallTypeView;
    /**
     * Card type from the last anuser/ruzhukanum reply. It stays 0 until that reply arrives, and 0
     * counts like 2 in both visibility checks, so with xiangqin_auth 1 the count row shows before
     * the first reply.
     */
    private int ruzhuka_type;
    /**
     * City name sent as the list's city filter and shown after the label prefix; set in initView
     * and replaced when an address is picked.
     */
    private String city;



    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_match_maker;
    }

    /**
     * Sets the card row from the cached ruzhuka_type first, and the getCardNum reply corrects it
     * later, then sends both requests. The row shows only when the stored xiangqin_auth is 1 and
     * the type is 0 or 2. For example, auth 1 with type 3 hides it, and auth -1 (the default when
     * unset) hides it whatever the type.
     */
    @Override
    public void initData() {
        if(ShareUitls.getInt(activity,"xiangqin_auth", -1)==1){
            if(ruzhuka_type==2|| ruzhuka_type==0) {
                fragment_blind_date_ll_num.setVisibility(View.VISIBLE);
            }else {
                fragment_blind_date_ll_num.setVisibility(View.GONE);
            }
        }else {
            fragment_blind_date_ll_num.setVisibility(View.GONE);
        }
        // Besides sending the card request, this leaves readerParams holding type=2, so the list
        // request below also sends type=2 alongside its own keys.
        getCardNum();

        // getCardNum() has just replaced readerParams; the list query is added to it
        readerParams.putExtraParams("p", page);
        // Coordinates become strings by concatenation. Gender 0, age 0 to maxage 100 and radius
        // 1000 are fixed, so only page and city change between calls.
        readerParams.putExtraParams("lat", "" + CommonAppConfig.getInstance().getLat());
        readerParams.putExtraParams("lng", "" + CommonAppConfig.getInstance().getLng());
        readerParams.putExtraParams("gender", 0);
        readerParams.putExtraParams("age", 0);
        readerParams.putExtraParams("maxage", 100);
        readerParams.putExtraParams("radius", 1000);
        readerParams.putExtraParams("city", city);
        // Uses the inherited responseListener field, not the local listener declared inside
        // getCardNum.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Anuser/hongNianglist", readerParams.generateParamsJson(), responseListener);
    }

    /**
     * A null or empty reply is dropped without touching the list or the no-result panel; otherwise
     * the inherited gson parses it into one page object.
     */
    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        LiveRecommentBean.User user = gson.fromJson(json, LiveRecommentBean.User.class);
        setData(user);
    }

    @Override
    public void initView() {
        // City precedence: the profile's getJiguan value comes first. The saved "location" string
        // is read next, with that value passed as the fallback argument. The placeholder literal
        // is used when both are empty.
        UserBean userBean= UserUtils.getUserBean(activity);
        if(userBean!=null){
            city=userBean.getJiguan();
        }
        city=ShareUitls.getString(activity,"location",city);
        if(TextUtils.isEmpty(city)){
            city="默认";
        }
        mTvLocation.setText("定位："+city);
        fragment_option_noresult_text.setText(LanguageUtil.getString(R.string.hongniang_no_data));
        mLiveRecommentAdapter = new MatchmakerAdapter(activity, list);
        this.setupRecyclerView(storeRecyclerView, 1, 2);
        // Stable ids are switched on before setAdapter because RecyclerView.Adapter throws
        // IllegalStateException if this changes once the adapter has observers.
        mLiveRecommentAdapter.setHasStableIds(true);
        storeRecyclerView.setAdapter(mLiveRecommentAdapter);
        storeRecyclerView.setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
        mLiveRecommentAdapter.setOnChatOnClickListener(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean item) {
            }
        });
    }
    @OnClick({R.id.fragment_bind_date_question,R.id.fragment_blind_date_pagent,R.id.fragment_match_maker_tv_loaction})
    public void onClick(View v) {
        switch (v.getId()){
            // Asks for card type 2 and then shows the purchase dialog built from the reply.
            case R.id.fragment_bind_date_question:
                buyCard(2);
                break;
            case R.id.fragment_blind_date_pagent:
                // The matchmaker screen opens only when goToLogin returns true and the stored
                // pagent_auth is 1. Any other stored value, including the unset default -1, shows
                // the settle-in dialog instead.
                if (LoginUtils.goToLogin(activity)) {
                    int pagent_auth = ShareUitls.getInt(activity, "pagent_auth", -1);
                    if(pagent_auth==1){
                        startActivity(new Intent(activity, PagentActivity.class));
                    }else {
                        new SettledInDialogFragment(activity).showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");

                    }
                }
                break;
            case R.id.fragment_match_maker_tv_loaction:
                // Mode 1 is passed to the picker, and only the city level of the result is read.
                AddressPicker picker = new AddressPicker(activity);
                picker.setAddressMode(1);
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(@Nullable ProvinceEntity province, @Nullable CityEntity city, @Nullable CountyEntity county) {
                        // The callback parameter city shadows the field, hence the qualified
                        // assignment. The field, the saved preference and the label all get the
                        // same name.
                        MatchmakerFragment.this.city=city.getName();
                        ShareUitls.putString(activity,"location", city.getName());
                        mTvLocation.setText("定位："+city.getName());
                        // Old rows are cleared and the view refreshed before initData sends the
                        // query with the new city.
                        list.clear();
                        storeRecyclerView.refresh();
                        initData();
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * Shows a wait dialog and replaces the shared readerParams with just the given type. On reply
     * it shows BuyCardDialogFragment with the reply's des and button strings. An error only closes
     * the wait dialog, so nothing further appears.
     */
    private void buyCard(int type) {
        WaitDialogUtils.showDialog(activity,1);
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type", type);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "anuser/ruzhuka", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String result) {
                WaitDialogUtils.dismissDialog();
                JSONObject object = JSON.parseObject(result);
                // The dialog is posted with runOnUiThread so it is shown on the main thread,
                // whichever thread delivered the reply.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new BuyCardDialogFragment(activity,object.getString("des"),object.getString("button"),type).showAllowingStateLoss(activity.getSupportFragmentManager(), "BuyCardDialogFragment");
                    }
                });
            }
        });
    }

    /**
     * Requests anuser/ruzhukanum with type 2. Network errors are ignored, and exceptions while
     * reading the reply are only printed.
     */
    private void getCardNum() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type", 2);
        final HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {

            @Override
            public void onErrorResponse(String error) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = JSON.parseObject(result);
                    // getIntValue yields 0 for a missing key, which the checks below treat like
                    // type 2. The value is kept in the field for the next initData and posted as
                    // CardRefresh for other subscribers.
                    ruzhuka_type = object.getIntValue("ruzhuka_type");
                    EventBus.getDefault().post(new CardRefresh(ruzhuka_type));
                    if(ShareUitls.getInt(activity,"xiangqin_auth", -1)==1){
                        if(ruzhuka_type==2|| ruzhuka_type==0) {
                            fragment_blind_date_ll_num.setVisibility(View.VISIBLE);
                            // Worked case: auth 1, type 2 and ruzhuka_num "3" show the row with 3,
                            // while a missing count shows 0.
                            String ruzhuka_num = object.getString("ruzhuka_num");
                            mTvCardNum.setText(ruzhuka_num != null ? ruzhuka_num : "0");
                        }else {
                            fragment_blind_date_ll_num.setVisibility(View.GONE);
                        }
                    }else {
                        fragment_blind_date_ll_num.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        HttpUtils.getInstance().sendRequestRequestParams(activity, "anuser/ruzhukanum", readerParams.generateParamsJson(), responseListener);
    }
    /**
     * On page 1 old rows are dropped and load-more is re-enabled. On the last page load-more stops
     * and NoLinePosition marks the final row (-1 if the list is empty). Otherwise a first page
     * triggers page 2 at once. With current_page 1 and last_page 3, page becomes 2 and initData
     * runs again; that reply is not page 1, so it does not chain further.
     */
    private void setData(LiveRecommentBean.User bean) {
        if (page == 1) {
            list.clear();
            storeRecyclerView.setLoadingMoreEnabled(true);
        }
        list.addAll(bean.getData());
        if (bean.getCurrent_page() >= bean.getLast_page()) {
            storeRecyclerView.setLoadingMoreEnabled(false);
            mLiveRecommentAdapter.NoLinePosition = list.size() - 1;
        } else {
            if (page == 1) {
                page = 2;
                initData();
            }
        }
        mLiveRecommentAdapter.notifyDataSetChanged();
        // The empty panel follows the whole accumulated list, not just this page.
        if (list.isEmpty()) {
            this.setNoResult(true);
        } else {
            this.setNoResult(false);
        }
    }



    private void setNoResult(boolean isShow) {
        if (isShow) {
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);

        }
    }

    /**
     * Like onRefresh, this does not clear the list; setData drops the old rows when the page-1
     * reply arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockRefresh(LockEvent event) {
        // This event type resets to page 1 before reloading.
        if (event.type == 42) {
            page = 1;
            initData();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BlindDateRefresh e) {
        // Types 2 and 3 reset to page 1 and reload, and every other type is ignored.
        switch (e.type){
            case 2:
            case 3:
                page = 1;
                initData();
        }
    }
}
