/*
 * Lists saved greeting messages. initData requests "dazhaohu/lists" with type 2 through the base
 * responseListener, and initInfo parses the reply's "data" array into mLists, which the adapter
 * built in initView displays. The add button opens SayHelloAddActivity. A StrikeConverRefresh
 * event reruns initData on the main thread, so the list reloads after a save.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.StrikeConverRefresh;
import com.syravan.module.model.SayHelloBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.SayHelloAdapter;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SayHelloSettingActivity extends BaseActivity {

    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResultLayout;

    private SayHelloAdapter mSayHelloAdapter;//列表适配器
    /**
     * The same list object is given to the adapter and refilled in place with clear and addAll, so
     * the adapter sees new items without being rebuilt.
     */
    private List<SayHelloBean> mLists = new ArrayList<>();//数据源

    private void setNoResultLayout(boolean isNoresult) {
        if (isNoresult) {
            noResultLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int initContentView() {
        immersiveStatusBar = true;
        usePublicTitle = true;
        titleStringId = R.string.sayhello;
        return R.layout.activity_sayhello_setting;
    }

    @Override
    public void initInfo(String result) {
        // An empty result changes nothing on screen.
        if (!TextUtils.isEmpty(result)) {
            JSONObject jb = JSON.parseObject(result);
            List<SayHelloBean> tempList = JSON.parseArray(jb.getString("data"), SayHelloBean.class);
            // A null or empty array shows the empty-state layout but keeps the old mLists content
            // and does not notify the adapter.
            if (tempList != null && !tempList.isEmpty()) {
                mLists.clear();
                mLists.addAll(tempList);
                setNoResultLayout(false);
                mSayHelloAdapter.notifyDataSetChanged();
            } else {
                setNoResultLayout(true);
            }
        }
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type", 2);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/lists", readerParams.generateParamsJson(), responseListener);
    }


    @Override
    public void initView() {
        initSCRecyclerView(recyclerView, 1, 0);
        // The adapter has to exist before any reply reaches initInfo, since initInfo calls
        // notifyDataSetChanged on it.
        mSayHelloAdapter = new SayHelloAdapter(activity, mLists);
        recyclerView.setAdapter(mSayHelloAdapter);
    }

    @Override
    public void onThemeChanged() {
    }

    @OnClick(R.id.activity_say_hello_add)
    public void onClick(View view) {
        startActivity(new Intent(activity, SayHelloAddActivity.class));
    }

    /**
     * Handled on the main thread, so the reload and the list update that follows start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(StrikeConverRefresh mEvent) {
        initData();
    }
}
