/*
 * Shows the recommendation shelves for one audiobook in the shared main-page adapter.
 * Pull-to-refresh and load-more are turned off. initData sends the audio id to the recommendation
 * endpoint. initInfo turns a JSON string holding a "label" array into labelList and switches
 * between the list and the no-result layout.
 */
package com.syravan.module.ui.audio.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Api;
import com.syravan.module.model.BaseLabelBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.PublicMainAdapter;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 有声书详情的推荐
 */
@SuppressLint("NonConstantResourceId")
public class AudioInfoRecommendFragment extends BaseFragment {

    public RelativeLayout recyclerViewLayout;
    public SCRecyclerView recyclerView;
    public NestedScrollView noResultLayout;

    /**
     * Stays 0 with the empty constructor and is then sent as the string "0".
     */
    private long audioId;
    private final List<BaseLabelBean> labelList = new ArrayList<>();
    private PublicMainAdapter adapter;

    public AudioInfoRecommendFragment() {
    }

    public AudioInfoRecommendFragment(long audioId) {
        this.audioId = audioId;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_audio_info_recommend;
    }

    @Override
    public void initView() {
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new PublicMainAdapter(labelList, 2, activity, false, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("audio_id", audioId + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.AUDIO_INFO_RECOMMEND, params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Cleared first, so each call replaces the shelves rather than appending. An empty string
        // or a JSONException leaves the list empty, and the no-result layout is shown.
        labelList.clear();
        if (!TextUtils.isEmpty(json)) {
            try {
                List<BaseLabelBean> list = gson.fromJson(new JSONObject(json).getString("label"),
                        new TypeToken<List<BaseLabelBean>>() {
                        }.getType());
                // Gson yields null for a JSON null value, in which case nothing is added.
                if (list != null) {
                    labelList.addAll(list);
                }
            } catch (JSONException e) {
            }
        }
        adapter.notifyDataSetChanged();
        noResultLayout.setVisibility(labelList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerViewLayout.setVisibility(labelList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
