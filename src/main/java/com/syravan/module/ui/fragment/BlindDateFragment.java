/*
 * Shows a swipeable card stack of user profiles, fetched page by page, with a counter fed by the
 * ruzhuka endpoints and buttons for buying a card and for the PagentActivity flow. initData first
 * refreshes the counter through getCardNum and then requests the current page; setData appends the
 * users to CardsDataAdapter. Discarding cards near the end of the stack pulls the next page.
 * EventBus events and the retry button either restart from page 1 or refresh both the counter and
 * the list, and page, lastPage, ruzhuka_type and readerParams are shared across these requests.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.BlindDateRefresh;
import com.syravan.module.eventbus.CardRefresh;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.model.LiveRecommentBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.PagentActivity;
import com.syravan.module.ui.adapter.CardsDataAdapter;
import com.syravan.module.ui.dialog.BuyCardDialogFragment;
import com.syravan.module.ui.dialog.SettledInDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.cardstack.cardstack.CardStack;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class BlindDateFragment extends BaseFragment {

    @BindView(R.id.fragment_option_noresult)
    View fragment_option_noresult;

    @BindView(R.id.fragment_option_noresult_try)
    TextView fragment_option_noresult_try;
    @BindView(R.id.container)
    CardStack mCardStack;

    @BindView(R.id.fragment_blind_date_num)
    TextView mTvCardNum;

    @BindView(R.id.fragment_blind_date_ll_num)
    View mLLViewNum;

    CardsDataAdapter cardsAdapter;

    /**
     * Starts at 0, which counts as a type that shows the counter, and is overwritten by each
     * getCardNum reply.
     */
    private int ruzhuka_type;//入驻卡授权类型

    @Override
    public int initContentView() {
        lazyLoad = true;
        return R.layout.fragment_bind_date;
    }

    @Override
    public void initData() {
        getCardNum();
        // This runs before getCardNum's reply arrives, so it uses the type from the previous
        // reply, or 0 on the first call; the reply's callback sets the visibility again later.
        if (ShareUitls.getInt(activity, "xiangqin_auth", -1) == 1) {
            if (ruzhuka_type == 1 || ruzhuka_type == 0) {
                mLLViewNum.setVisibility(View.VISIBLE);
            } else {
                mLLViewNum.setVisibility(View.GONE);
            }
        } else {
            mLLViewNum.setVisibility(View.GONE);
        }

        // Past the last known page, loading wraps to page 1; e.g. lastPage 3 and page 4 after a
        // discard requests page 1 again, so the stack cycles.
        if (page > lastPage) {
            page = 1;
        }
        // This reuses the ReaderParams that getCardNum has just created and sent, adding p to it.
        readerParams.putExtraParams("p", page);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "anuser/xquserlist",
                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        ToastUtil.show(ex);
                        WaitDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {

                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        LiveRecommentBean.User myBeen = gson.fromJson(response, LiveRecommentBean.User.class);

                        setData(myBeen);
                        WaitDialogUtils.dismissDialog();
                    }
                });

    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initView() {
        mCardStack.setContentResource(R.layout.item_blind_date);
        cardsAdapter = new CardsDataAdapter(activity);
        mCardStack.setAdapter(cardsAdapter);
        mCardStack.setEnableRotation(true);
        mCardStack.setEnableLoop(false);
        mCardStack.reset(true);
        mCardStack.setListener(new CardStack.CardEventListener() {
            @Override
            public boolean swipeEnd(int section, float distance) {
                // Returns true only when distance is at least 140.0f * 100, that is 14000.
                return !(distance < 140.0f * 100);
            }

            @Override
            public boolean swipeStart(int section, float distance) {
                return false;
            }

            @Override
            public boolean swipeContinue(int section, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void discarded(int mIndex, int direction) {
                // Asks for the next page once fewer than six cards remain past the discarded one;
                // e.g. 20 cards and mIndex 15 give 20 < 21, so page advances and initData runs.
                if (cardsAdapter.getCount() < mIndex + 6) {
                    page++;
                    initData();
                }
            }

            @Override
            public void topCardTapped() {

            }
        });
    }

    private void setData(LiveRecommentBean.User myBeen) {
        // Called first so that the empty view matches the adapter even when an empty reply returns
        // early below.
        setNodata();

        // This early return also keeps the padding loop below from running forever on an empty
        // page.
        if (myBeen.getData().isEmpty()) {
            return;
        }
        cardsAdapter.addAll(myBeen.getData());

        // With six or fewer cards in total, the page's users are repeated until at least six more
        // are added; e.g. 2 users grow the batch to 2, 4, then 6, so 8 cards result.
        if (cardsAdapter.getCount() <= 6) {
            List list = new ArrayList<>();
            while (list.size() < 6) {
                list.addAll(myBeen.getData());
            }
            cardsAdapter.addAll(list);
        }

        cardsAdapter.notifyDataSetChanged();

        // page and lastPage come from the reply, so the next discard and the wraparound in
        // initData work from the server's page numbers.
        page = myBeen.getCurrent_page();
        lastPage = myBeen.getLast_page();
        setNodata();
    }

    private int lastPage;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockRefresh(LockEvent lockEvent) {
        // Only lock events of type 42 rebuild the stack from scratch: the stack is reset, the
        // adapter emptied and page 1 reloaded.
        if (lockEvent.type == 42) {
            mCardStack.reset(true);
            cardsAdapter.clear();
            page = 1;
            initData();
        }
    }

    @OnClick({R.id.fragment_option_noresult_try, R.id.fragment_bind_date_question, R.id.fragment_blind_date_pagent})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.fragment_option_noresult_try:
                // The wait dialog shown here is dismissed by the list request's callbacks.
                WaitDialogUtils.showDialog(activity, 1);
                page = 1;
                initData();
                break;
            case R.id.fragment_bind_date_question:
                buyCard(1);
                break;
            case R.id.fragment_blind_date_pagent:
                // Continues only when goToLogin returns true; with pagent_auth 1 the user goes
                // straight to PagentActivity, otherwise SettledInDialogFragment is shown.
                if (LoginUtils.goToLogin(activity)) {
                    if (ShareUitls.getInt(activity, "pagent_auth", -1) == 1) {//有授权
                        startActivity(new Intent(activity, PagentActivity.class));
                    } else {
                        SettledInDialogFragment settledInDialogFragment = new SettledInDialogFragment(activity);
                        settledInDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BlindDateRefresh event) {
        // Types 1 and 3 refresh both the counter and the current page; other types are ignored.
        if (event.type == 1 || event.type == 3) {
            getCardNum();
            initData();
        }
    }

    private void getCardNum() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type", 1);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "anuser/ruzhukanum",
                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(response);
                            ruzhuka_type = jsonObject.getIntValue("ruzhuka_type");
                            // Each parsed reply broadcasts the new type as a CardRefresh event for
                            // other subscribers.
                            EventBus.getDefault().post(new CardRefresh(ruzhuka_type));
                            if (ShareUitls.getInt(activity, "xiangqin_auth", -1) == 1) {//有授权
                                if (ruzhuka_type == 1 || ruzhuka_type == 0) {
                                    mLLViewNum.setVisibility(View.VISIBLE);
                                    String ruzhuka_num = jsonObject.getString("ruzhuka_num");
                                    // A reply without ruzhuka_num shows 0.
                                    if (ruzhuka_num == null) {
                                        ruzhuka_num = "0";
                                    }
                                     mTvCardNum.setText(ruzhuka_num);
                                } else {
                                    mLLViewNum.setVisibility(View.GONE);
                                }
                            } else {
                                mLLViewNum.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Parsing errors are logged, and the counter keeps whatever state it
                            // had reached.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(String ex) {

                    }
                });
    }

    /**
     * @param type 	卡片类型
     */
    private void buyCard(int type) {
        // The wait dialog covers the request and is dismissed on error or reply; the purchase
        // dialog is built from the reply's des and button texts plus the same type.
        WaitDialogUtils.showDialog(activity, 1);
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type", type);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "anuser/ruzhuka",
                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        WaitDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        WaitDialogUtils.dismissDialog();
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Posted through runOnUiThread so the dialog is created on the main thread
                        // whatever thread delivers the callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BuyCardDialogFragment buyCardDialogFragment = new BuyCardDialogFragment(activity,
                                        jsonObject.getString("des"), jsonObject.getString("button"), type);
                                buyCardDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(),
                                        "BuyCardDialogFragment");
                            }
                        });
                    }
                });
    }

    private void setNodata() {
        // The null check covers calls made before initView creates the adapter; an empty adapter
        // shows the retry view with the VideoRetry text.
        if (null != cardsAdapter && cardsAdapter.isEmpty()) {
            fragment_option_noresult_try.setVisibility(View.VISIBLE);
            fragment_option_noresult.setVisibility(View.VISIBLE);
            fragment_option_noresult_try.setText(LanguageUtil.getString(R.string.VideoRetry));
        } else {
            fragment_option_noresult_try.setVisibility(View.GONE);
            fragment_option_noresult.setVisibility(View.GONE);
        }
    }

}
