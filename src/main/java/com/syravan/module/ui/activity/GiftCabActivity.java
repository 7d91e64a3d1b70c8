/*
 * Shows a user's gift cabinet: a header with the total count and value above a pull-to-refresh
 * list of gifts, or an empty panel when the list has no entries. initView reads the target uid
 * from the intent, inflates the header and attaches the adapter. initData sends the uid to
 * Gift/getGiftCab, and the inherited response listener passes the body to initInfo, which fills
 * the header and refills the list.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.model.GiftCabBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.GiftCabAdapter;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftCabActivity extends BaseLifeActivity {

    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentReadhistoryPop;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;

    /**
     * Read from the "UID" intent extra in initView and sent as liveuid by initData, so initData
     * has to run after initView.
     */
    private String mToUid;
    private TextView mAllCount;
    private TextView mAllValue;
    private GiftCabAdapter mAdapter;
    /**
     * Handed to the adapter in initView and refilled in place by initInfo rather than replaced.
     */
    List<GiftCabBean> gifts = new ArrayList<>();


    /**
     * After each call exactly one of the list and the empty panel is visible.
     */
    private void setNoResult(boolean isoNOresult) {
        if (isoNOresult) {
            publicRecycleview.setVisibility(View.GONE);
            fragmentReadhistoryPop.setVisibility(View.VISIBLE);
        } else {
            fragmentReadhistoryPop.setVisibility(View.GONE);
            publicRecycleview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        showTopBar = true;
        isListPage = true;
        titleResId = R.string.my_gift;
        return R.layout.activity_comment_info;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("liveuid", mToUid);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Gift/getGiftCab", readerParams.generateParamsJson(), responseListener);

    }

    @Override
    public void initInfo(String response) {
        // An empty body leaves the previous header and list unchanged.
        if (TextUtils.isEmpty(response)) return;
        JSONObject object = JSON.parseObject(response);
        // The payload sits under "info" as a nested JSON string that carries the nums, total and
        // list keys.
        JSONObject info = JSON.parseObject(object.getString("info"));
        if (mAllCount != null) {
            // nums fills the placeholder of the gift_all_count string; for example, nums "7" is
            // formatted into that text as 7.
            mAllCount.setText(String.format(LanguageUtil.getString(R.string.gift_all_count), info.getString("nums")));
        }
        if (mAllValue != null) {
            mAllValue.setText(info.getString("total"));
        }
        List giftslist = JSON.parseArray(info.getString("list"), GiftCabBean.class);
        // Clearing before adding makes each response replace the whole list, so a pull-to-refresh
        // shows no duplicates.
        gifts.clear();
        gifts.addAll(giftslist);
        mAdapter.notifyDataSetChanged();

        if (gifts.isEmpty()) {
            setNoResult(true);
        } else {
            setNoResult(false);
        }
    }


    @Override
    public void initView() {
        mToUid = getIntent().getStringExtra("UID");
        View view = layoutInflater.inflate(R.layout.gift_cab_head, null);
        mAllCount = view.findViewById(R.id.all_count);
        mAllValue = view.findViewById(R.id.all_value);
        initSCRecyclerView(publicRecycleview, 1, 5);
        // The header holds mAllCount and mAllValue, which are found in the inflated header view
        // rather than in the activity layout.
        publicRecycleview.addHeaderView(view);
        mAdapter = new GiftCabAdapter(gifts, activity);
        publicRecycleview.setAdapter(mAdapter);
        publicRecycleview.setPullRefreshEnabled(true);
        // Load-more stays off because initData sends no page number, so each request fetches the
        // same full list.
        publicRecycleview.setLoadingMoreEnabled(false);
    }

    @Override
    public void onThemeChanged() {

    }

}
