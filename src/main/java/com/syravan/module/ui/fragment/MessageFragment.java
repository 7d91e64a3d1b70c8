/*
 * Shows the user's messages as a paged list loaded from user/NewMessage, switching to an
 * empty-state panel when no rows are held. initView must build list and the adapter before any
 * reply reaches initInfo. initInfo appends each page and stops load-more on the last one.
 * onThemeChanged recolours the views and rebinds the rows.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.MessageBean;
import com.syravan.module.model.MessageListBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MessageAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
@SuppressLint("NonConstantResourceId")
public class MessageFragment extends BaseFragment {


    @BindView(R.id.piblic_recycleview_layout)
     RelativeLayout layout;
    @BindView(R.id.public_recycleview)
     SCRecyclerView recyclerView;
    @BindView(R.id.fragment_option_noresult)
     LinearLayout noResultLayout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView noResultTv;
    /**
     * Created in initView and handed to MessageAdapter; initInfo only edits it in place.
     */
    private List<MessageListBean> list;

    private MessageAdapter messageAdapter;

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initData() {
        // A fresh ReaderParams is built per call, with the page number sent as a string.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_num", page + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/NewMessage", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        // Gson returns null for an empty reply; the null checks below then leave the list as it
        // was.
        MessageBean bean = HttpUtils.getGson().fromJson(result, MessageBean.class);
        // Rows are added only for a non-empty page within range, so current_page 4 with total_page
        // 3 is ignored. Page 1 replaces the old rows and re-enables load-more.
        if (bean != null && bean.list != null && bean.current_page <= bean.total_page) {
            if (!bean.list.isEmpty()) {
                if (page == 1) {
                    list.clear();
                    recyclerView.setLoadingMoreEnabled(true);
                }
                list.addAll(bean.list);
            }
        }
        if (list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);

        } else {
            if (bean != null) {
                // Load-more turns off on the last page, e.g. current_page 3 of total_page 3.
                if (bean.current_page >= bean.total_page) {
                    recyclerView.setLoadingMoreEnabled(false);
                }
            }
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        setupRecyclerView(recyclerView, 1, 0);
        recyclerView.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        messageAdapter = new MessageAdapter(list, activity);
        recyclerView.setAdapter(messageAdapter, true);
        noResultTv.setText(LanguageUtil.getString(activity, R.string.app_message_no_data));
    }

    /**
     * Uses the bound views, so call it only while the view exists. notifyDataSetChanged rebinds
     * the rows so the adapter can apply the new theme.
     */
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        recyclerView.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        noResultLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        messageAdapter.notifyDataSetChanged();
    }
}
