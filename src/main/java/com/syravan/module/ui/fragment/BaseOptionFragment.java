/*
 * Shows one paged list of the user's favorites, watch history or purchases in an SCRecyclerView
 * backed by BaseOptionAdapter; OPTION (37, 38 or 44) chooses which. initView picks the endpoint
 * and the empty-state text, and initData posts a request for the current page. initInfo takes the
 * reply JSON and merges it into the list that the adapter also holds, then updates the select-all
 * state, load-more and the empty view. errorInfo shows the empty view when the first page fails,
 * and the retry button sends the user to login.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.FavoriteBean;
import com.syravan.module.model.ISMaxCountBeen;
import com.syravan.module.model.PublicPage;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.BaseOptionAdapter;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对收藏、观看记录、购买记录的Fragment具体实现
 */

public class BaseOptionFragment extends BaseFragment {


    @BindView(R.id.public_recycleview)
    public SCRecyclerView publicRecycleview;
    public BaseOptionAdapter baseOptionAdapter;
    /**
     * Selects the list kind: 37 favorites, 38 watch history, 44 purchases; for any other value
     * initView assigns no url.
     */
    public int OPTION;
    PublicPage publicPage;
    public List<ISMaxCountBeen> list;
    public List<BaseVideo> videoHistoryBeanList;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentOptionNoresultText;//无数据显示
    @BindView(R.id.fragment_option_noresult_try)
    TextView fragment_option_noresult_try;
    @BindView(R.id.fragment_option_noresult)
    public LinearLayout fragmentOptionNoresult;

    TextView delText;
    TextView allText;
    /**
     * Set only through the four-argument constructor; initInfo and errorInfo show it only while
     * the list has items.
     */
    View topRightView;//顶栏右侧视图

    public BaseOptionFragment() {
    }

    public BaseOptionFragment(int OPTION) {
        this.OPTION = OPTION;
    }

    /**
     * allText and delText are handed to BaseOptionAdapter in initView, and the last view becomes
     * topRightView.
     */
    public BaseOptionFragment(int OPTION, TextView allText, TextView delText, View public_sns_topbar_right_other) {
        this.OPTION = OPTION;
        this.allText = allText;
        this.delText = delText;
        this.topRightView = public_sns_topbar_right_other;
    }

    @Override
    public int initContentView() {
        lazyLoad = true;
        return R.layout.public_recycleview;
    }


    @Override
    public void initData() {
        if (url != null) {
            if(OPTION== 7){
                if(!UserUtils.isLogin(activity))
                    return;
            }
            // New parameters are built for each request, and the current page goes into page_num
            // as a string.
            readerParams = new ReaderParams(activity);

            readerParams.putExtraParams("page_num", page + "");

            HttpUtils.getInstance().sendRequestRequestParams(activity, url, readerParams.generateParamsJson(), responseListener);
        }
    }
    @Override
    public void initView() {

        list = new ArrayList<>();
        setupRecyclerView(publicRecycleview, 1, 0);
        switch (OPTION) {
            case 37://收藏

                fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_shoucang));
                url = "video/FavList";
                break;
            case 38://播放记录
                fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_watch));
                url = "video/WatchLog";
                break;
            case 44://购买记录
                fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_buy));
                url = "video/BuyLog";
                break;
        }

        // The adapter gets the same list instance that initInfo fills, so calling
        // notifyDataSetChanged there is enough to show new rows.
        baseOptionAdapter = new BaseOptionAdapter(list, activity, OPTION, allText, delText);
        publicRecycleview.setAdapter(baseOptionAdapter, true);
    }

    /**
     * Item count of the last reply's page; zero means the server returned no rows for it.
     */
    private int page_size;
    private int total;
    private String score_rule;
    private String desc;
    private String rules;



    @Override
    public void initInfo(String json) {

        FavoriteBean bean = gson.fromJson(json, FavoriteBean.class);
        publicPage = bean;
        page_size = bean.data.size();
        baseOptionAdapter.total_count = bean.total_count;
        // An empty first page drops the rows from any earlier load, so the empty view can show.
        if (page == 1 && page_size == 0) {
            list.clear();
        }
        // Rows are appended only when the page is in range and non-empty; page 1 first resets the
        // list, the load-more switch and the adapter's NoLinePosition.
        if (bean.current_page <= bean.total_page && page_size != 0) {

            if (page == 1) {
                baseOptionAdapter.NoLinePosition = -1;
                publicRecycleview.setLoadingMoreEnabled(true);
                list.clear();
            }

            list.addAll(bean.data);
            // While select-all is on, new rows also go into checkedBookList so they join the
            // selection, and refreshBtn is called with 37 and false.
            if (baseOptionAdapter.AllChoose) {
                baseOptionAdapter.checkedBookList.addAll(bean.data);
                baseOptionAdapter.refreshBtn(37, false);
            }
        }

        // On the last page NoLinePosition marks the final row and load-more stops; e.g. reaching
        // total_page 3 with 30 rows gives NoLinePosition 29, and an empty list gives -1.
        if (bean.current_page >= bean.total_page) {
            baseOptionAdapter.NoLinePosition = list.size() - 1;
            publicRecycleview.setLoadingMoreEnabled(false);
        }

        baseOptionAdapter.notifyDataSetChanged();
        // The empty check uses videoHistoryBeanList when it is set, and list otherwise.
        boolean isNoResult = videoHistoryBeanList != null ? videoHistoryBeanList.isEmpty() : list.isEmpty();
        if (isNoResult) {
            publicRecycleview.setVisibility(View.GONE);
            fragmentOptionNoresult.setVisibility(View.VISIBLE);
            topRightView.setVisibility(View.GONE);
        } else {
            topRightView.setVisibility(View.VISIBLE);
            publicRecycleview.setVisibility(View.VISIBLE);

            fragmentOptionNoresult.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorInfo(String json) {
        super.errorInfo(json);
        // Only a failed first page switches to the empty view; when a later page fails, the rows
        // already shown stay in place.
        if (page == 1) {
            fragmentOptionNoresult.setVisibility(View.VISIBLE);
            topRightView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
    }


    @OnClick(R.id.fragment_option_noresult_try)
    public void onClick(View view) {

        if (view.getId() == R.id.fragment_option_noresult_try) {
            // A click within 700 ms of the previous one, measured against the shared
            // lastClickTime, is ignored.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime <= 700L) {
                return;
            }
            lastClickTime = currentTime;
            LoginUtils.goToLogin(activity);
        }
    }


}
