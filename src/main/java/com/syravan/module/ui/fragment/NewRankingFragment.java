/*
 * Ranking screen with a ListView of tabs on the left and a paged SCRecyclerView of titles on the
 * right. productType picks both the endpoint pair and the detail screen opened on a click: 0 for
 * books, 1 for comics, 2 for audio. sex is sent as channel_id. The first request, while loadState
 * is 0, hits the index endpoint, which returns the tabs and the first page. initInfo then sets
 * loadState to 1, so later requests go to the list endpoint with the selected rank_type and page.
 * CommonData merges each page into the list the adapter shares.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.model.BaseBookComic;
import com.syravan.module.model.NewRankingBean;
import com.syravan.module.model.OptionItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.AudioInfoActivity;
import com.syravan.module.ui.activity.BookInfoActivity;
import com.syravan.module.ui.activity.ComicInfoActivity;
import com.syravan.module.ui.adapter.NewRankingAdapter;
import com.syravan.module.ui.adapter.NewRankingListAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ValidFragment", "NonConstantResourceId"})
public class NewRankingFragment extends BaseFragment {

    @BindView(R.id.fragment_fenglei_layout)
    RelativeLayout layout;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResult;
    @BindView(R.id.public_list_line_id)
    View headLine;
    @BindView(R.id.fragment_fenglei_right_head_tips)
    TextView fragment_fenglei_right_head_tips;
    @BindView(R.id.fragment_fenglei_right_head_time)
    TextView fragment_fenglei_right_head_time;
    @BindView(R.id.fragment_fenglei_left)
    ListView fragment_fenglei_left;
    @BindView(R.id.fragment_fenglei_right)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_fenglei_right_head)
    RelativeLayout fragment_fenglei_right_head;
    private NewRankingAdapter newRankingAdapter;
    // Tab labels in the same order as cank_tabs, so a ListView position indexes both lists.
    private List<String> stringList;

    private List<BaseBookComic> optionBeenList;
    private int productType;
    private int sex;


    private List<NewRankingBean.Cank_tab> cank_tabs;

    /********mRecyclerView相关*********/
    private NewRankingListAdapter optionAdapter;

    // A click opens the detail screen for productType, passing the id field that matches that
    // type. A null item is ignored.
    NewRankingListAdapter.OnItemClick itemClickListener = new NewRankingListAdapter.OnItemClick() {

        @Override
        public void OnItemClick(int tag, BaseBookComic optionBeen) {
            if (optionBeen == null) {
                return;
            }
            Intent intent = new Intent();

            if (productType == 0) {
                intent.setClass(context, BookInfoActivity.class);
                intent.putExtra("book_id", optionBeen.book_id);
            }else if (productType == 1) {
                intent.setClass(context, ComicInfoActivity.class);
                intent.putExtra("comic_id", optionBeen.comic_id);
            } else if (productType == 2) {
                intent.setClass(context, AudioInfoActivity.class);
                intent.putExtra("audio_id", optionBeen.audio_id);
            }

            startActivity(intent);
        }

    };

    private void CommonData(OptionItem optionItem) {
        if (optionItem != null) {
            // Nothing is merged for a null reply, a null or empty list, or a current_page beyond
            // total_page.
            if (optionItem.list != null && optionItem.current_page <= optionItem.total_page && !optionItem.list.isEmpty()) {
                // Page 1 covers both the first load and a tab switch: previous rows are dropped
                // and load-more is re-enabled.
                if (page == 1) {
                    recyclerView.setLoadingMoreEnabled(true);
                    optionBeenList.clear();
                }
                optionBeenList.addAll(optionItem.list);
            }
        }

        if (!optionBeenList.isEmpty()) {
            // On the last page load-more turns off. For example, with current_page 3 and
            // total_page 3 the footer stops asking for more.
            if (optionItem != null && optionItem.current_page >= optionItem.total_page) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            setNoResult(false);
            optionAdapter.notifyDataSetChanged();
        } else {
            // The placeholder shows only when no rows have built up at all, not when a single
            // reply is empty.
            setNoResult(true);
        }
    }

    private void setNoResult(boolean isShow) {
        if (isShow) {
            recyclerView.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    // Stays null until the first index reply picks the first tab. While it is null or empty it is
    // left out of the request.
    private String rank_type;


    @Override
    public void initData() {
        // first load fetches the index with tabs, later loads fetch the list only
        String url = "";
        // productType selects the endpoint family, and loadState chooses between index and list
        // within it.
        if (productType == 0) {
            if (loadState == 0) {
                url = "rank/index";
            } else {
                url = "rank/book-list";
            }
        } else if (productType == 1) {
            if (loadState == 0) {
                url = "rank/comic-index";
            } else {
                url = "rank/comic-list";
            }
        } else if (productType == 2) {
            if (loadState == 0) {
                url = "audio/top-index";
            } else {
                url = "audio/top-list";
            }
        }

        // A productType outside 0 to 2 leaves the url empty, and no request is sent.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        params = new ReaderParams(context);
        if (!TextUtils.isEmpty(rank_type)) {
            params.putExtraParams("rank_type", rank_type);
        }
        // channel_id and page_num are sent as strings built by concatenation.
        params.putExtraParams("channel_id", "" + sex);
        params.putExtraParams("page_num", "" + page);
        HttpUtils.getInstance().sendRequestRequestParams(context, url, params.generateParamsJson(), callback);

    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The footer text is set on every non-empty reply. A tab click blanks it until the next
        // reply.
        recyclerView.setFootViewText(LanguageUtil.getString(context, R.string.app_no_more));

        if (loadState == 0) {
            NewRankingBean newRankingBean = HttpUtils.getGson().fromJson(json, NewRankingBean.class);
            if (newRankingBean == null) {
                return;
            }
            if (newRankingBean.rank_tab != null && !newRankingBean.rank_tab.isEmpty()) {
                // Tabs are added only while stringList is empty, so a repeated index reply neither
                // duplicates tabs nor changes rank_type.
                if (stringList.isEmpty()) {
                    cank_tabs.addAll(newRankingBean.rank_tab);
                    rank_type = cank_tabs.get(0).rank_type;
                    for (NewRankingBean.Cank_tab cank_tab : cank_tabs) {
                        stringList.add(cank_tab.label);
                    }
                    newRankingAdapter.notifyDataSetChanged();
                }
                // The header shows the tips and update time of the first tab in this reply.
                fragment_fenglei_right_head_tips.setText(newRankingBean.rank_tab.get(0).tips);
                fragment_fenglei_right_head_time.setText(newRankingBean.rank_tab.get(0).update_time);
            }
            // Switched before the list is merged, so every later initData call, including those
            // from tab clicks, uses the list endpoint.
            loadState = 1;
            // In the index reply, the first page comes as an embedded OptionItem and takes the
            // same merge path as list replies.
            CommonData(newRankingBean.list);
        } else {
            OptionItem optionItem = HttpUtils.getGson().fromJson(json, OptionItem.class);
            CommonData(optionItem);
        }


    }

    // With this constructor, productType and sex both stay 0.
    public NewRankingFragment() {
    }

    public NewRankingFragment(int tag1, int tag2) {
        productType = tag1;
        sex = tag2;
    }


    @Override
    public void initView() {
        stringList = new ArrayList<>();
        cank_tabs = new ArrayList<>();
        newRankingAdapter = new NewRankingAdapter(context, stringList);
        fragment_fenglei_left.setAdapter(newRankingAdapter);
        optionBeenList = new ArrayList<>();
        fragment_fenglei_right_head.setVisibility(View.VISIBLE);

        setupRecyclerView(recyclerView, 1, 0);

        optionAdapter = new NewRankingListAdapter(context, optionBeenList, productType, itemClickListener);
        recyclerView.setAdapter(optionAdapter, true);

        fragment_fenglei_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // rank_type is updated before initData, so the new request asks for the tapped
                // tab.
                rank_type = cank_tabs.get(position).rank_type;
                fragment_fenglei_right_head_tips.setText(cank_tabs.get(position).tips);
                fragment_fenglei_right_head_time.setText(cank_tabs.get(position).update_time);
                // Resetting to page 1 makes CommonData clear rows and re-enable load-more for the
                // new tab.
                page = 1;
                // Rows are cleared and the adapter notified at once, so the previous tab's items
                // vanish while the new page loads.
                optionBeenList.clear();
                recyclerView.setFootViewText("");
                optionAdapter.notifyDataSetChanged();
                initData();
                // The highlighted position is stored on the tab adapter, and the notify redraws
                // the tab list with the new selection.
                newRankingAdapter.choosepossition = position;
                newRankingAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        noResult.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        fragment_fenglei_left.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        headLine.setBackgroundColor(ColorsUtil.getAppLineBgColor(context));
        // Both adapters are notified so that their rows rebind after the container colors change.
        newRankingAdapter.notifyDataSetChanged();
        optionAdapter.notifyDataSetChanged();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fenglei;
    }
}
