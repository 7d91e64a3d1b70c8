/*
 * Searches one product type, chosen by the productType extra, and switches between an index view
 * and a paged result view. While isSearch is false, initData loads the index: a hot-word grid and
 * a recommended list inside nestedScrollView. search() sets isSearch, resets to page 1 and calls
 * initData again, and the results are applied by initInfo. Clearing the input calls showIndex,
 * which returns to the index and turns isSearch off. Together, isSearch and currentPage decide
 * which request initData sends and whether initInfo applies a response.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.model.BaseBookComic;
import com.syravan.module.model.SearchOptionItem;
import com.syravan.module.model.SerachItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.BookComicListAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.view.AdaptionGridViewNoMargin;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索小说、漫画、有声书：热词和推荐，输入关键字后分页显示结果
 */
@SuppressLint("NonConstantResourceId")
public class SearchActivity extends BaseActivity {

    public LinearLayout layout;
    public LinearLayout searchLayout;
    public EditText activity_search_keywords;
    public ImageView activity_search_delete;
    public TextView hotTitle;
    public SCRecyclerView recyclerView;
    public AdaptionGridViewNoMargin gridView;
    public RecyclerView activity_search_book_grid;
    public LinearLayout noLayout;
    public TextView hotBookTv;
    public NestedScrollView nestedScrollView;

    /**
     * 0 小说，1 漫画，2 有声书
     */
    private int productType;
    /**
     * Keyword of the current search; it is sent with every page request so later pages match the
     * first.
     */
    private String keyWord;
    private final List<String> hotWords = new ArrayList<>();
    private ArrayAdapter<String> hotWordAdapter;
    private final List<BaseBookComic> recommendList = new ArrayList<>();
    private BookComicListAdapter recommendAdapter;
    private final List<BaseBookComic> resultList = new ArrayList<>();
    private BookComicListAdapter resultAdapter;
    // 正在显示搜索结果
    private boolean isSearch;

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // Any value other than 1 or 2, including the default 0 when the extra is missing, is
        // treated as novels by the URL selectors below.
        productType = intent.getIntExtra("productType", 0);
        String hint = intent.getStringExtra("mKeyWord");
        // The hint doubles as the default term: pressing search with an empty box searches for it.
        if (!TextUtils.isEmpty(hint)) {
            activity_search_keywords.setHint(hint);
        }
        hotWordAdapter = new ArrayAdapter<>(activity, R.layout.item_search_hot_word, R.id.item_search_hot_word, hotWords);
        gridView.setAdapter(hotWordAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text first makes afterTextChanged show the delete button; the word
                // is then searched directly.
                activity_search_keywords.setText(hotWords.get(position));
                search(hotWords.get(position));
            }
        });
        activity_search_book_grid.setLayoutManager(new LinearLayoutManager(activity));
        // The recommend list sits inside nestedScrollView, so its own nested scrolling is off and
        // the outer view scrolls.
        activity_search_book_grid.setNestedScrollingEnabled(false);
        recommendAdapter = new BookComicListAdapter(recommendList, activity, productType);
        activity_search_book_grid.setAdapter(recommendAdapter);

        initRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        // Results only load more pages; pull-to-refresh is off, so a new query always goes through
        // search().
        recyclerView.setPullRefreshEnabled(false);
        resultAdapter = new BookComicListAdapter(resultList, activity, productType);
        recyclerView.setAdapter(resultAdapter);
        // The result list and the empty layout start hidden, so only the index shows until the
        // first search.
        recyclerView.setVisibility(View.GONE);
        noLayout.setVisibility(View.GONE);

        activity_search_delete.setVisibility(View.GONE);
        activity_search_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                activity_search_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Erasing the whole query returns to the index; partial edits leave the current
                // results on screen until a new search is submitted.
                if (s.length() == 0) {
                    showIndex();
                }
            }
        });
        activity_search_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = activity_search_keywords.getText().toString().trim();
                    // 没输入时搜索提示的热词
                    if (TextUtils.isEmpty(text) && activity_search_keywords.getHint() != null) {
                        text = activity_search_keywords.getHint().toString();
                        activity_search_keywords.setText(text);
                    }
                    // When the box was empty and a hint exists, the hint has just been put into
                    // the box, so the results match the visible text.
                    search(text);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索首页：热词和推荐
     */
    @Override
    public void initData() {
        // The search branch sends keyword and page_num through the shared responseListener. The
        // index branch uses its own listener, so index data never reaches initInfo.
        if (isSearch) {
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("keyword", keyWord);
            params.putExtraParams("page_num", currentPage + "");
            HttpUtils.getInstance().sendRequestRequestParams(activity, getSearchUrl(), params.generateParamsJson(), responseListener);
        } else {
            HttpUtils.getInstance().sendRequestRequestParams(activity, getIndexUrl(), new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    // An empty response leaves the previous hot words and recommendations in
                    // place.
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    SerachItem serachItem = gson.fromJson(response, SerachItem.class);
                    hotWords.clear();
                    if (serachItem.hot_word != null) {
                        hotWords.addAll(serachItem.hot_word);
                    }
                    // Each section title is hidden when its list is empty, so no header sits over
                    // nothing.
                    hotTitle.setVisibility(hotWords.isEmpty() ? View.GONE : View.VISIBLE);
                    hotWordAdapter.notifyDataSetChanged();
                    recommendList.clear();
                    if (serachItem.list != null) {
                        recommendList.addAll(serachItem.list);
                    }
                    hotBookTv.setVisibility(recommendList.isEmpty() ? View.GONE : View.VISIBLE);
                    recommendAdapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorResponse(String ex) {
                }
            });
        }
    }

    private String getIndexUrl() {
        // Maps productType to the index endpoint: 1 comics, 2 audio books, anything else novels.
        switch (productType) {
            case 1:
                return Api.COMIC_search_index;
            case 2:
                return Api.AUDIO_search_index;
            default:
                return Api.mSearchIndexUrl;
        }
    }

    private String getSearchUrl() {
        // Same mapping as getIndexUrl, for the paged search endpoint.
        switch (productType) {
            case 1:
                return Api.COMIC_search;
            case 2:
                return Api.AUDIO_search;
            default:
                return Api.mSearchUrl;
        }
    }

    private void search(String text) {
        // Empty text is ignored, so an empty box with no hint does nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The keyboard is hidden so it does not cover the results.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity_search_keywords.getWindowToken(), 0);
        }
        keyWord = text;
        // Both fields must be set before initData, which picks the search request from isSearch
        // and sends currentPage as page_num.
        isSearch = true;
        currentPage = 1;
        initData();
    }

    private void showIndex() {
        // Turning isSearch off makes initInfo drop any search response still in flight, so late
        // results cannot reappear over the index.
        isSearch = false;
        resultList.clear();
        resultAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        noLayout.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索结果
     */
    @Override
    public void initInfo(String json) {
        if (!isSearch) {
            return;
        }
        SearchOptionItem optionItem = TextUtils.isEmpty(json) ? null : gson.fromJson(json, SearchOptionItem.class);
        // Page 1 replaces the results and later pages append. An empty json becomes a null
        // optionItem, which on page 1 leaves the list empty.
        if (currentPage == 1) {
            resultList.clear();
        }
        if (optionItem != null && optionItem.data != null) {
            resultList.addAll(optionItem.data);
        }
        resultAdapter.notifyDataSetChanged();
        // Loading more stays on only while the server reports more pages. For example,
        // current_page 2 with last_page 3 keeps it on; 3 of 3, or no parsed response, turns it
        // off.
        recyclerView.setLoadingMoreEnabled(optionItem != null && optionItem.current_page < optionItem.last_page);
        nestedScrollView.setVisibility(View.GONE);
        // The result list and the no-result layout are mutually exclusive, and the index is hidden
        // in both cases.
        recyclerView.setVisibility(resultList.isEmpty() ? View.GONE : View.VISIBLE);
        noLayout.setVisibility(resultList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onSearchClick(View view) {
        switch (view.getId()) {
            case R.id.activity_search_delete:
                // Emptying the text runs afterTextChanged, which hides the delete button and shows
                // the index again.
                activity_search_keywords.setText("");
                break;
            case R.id.activity_search_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        searchLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Both lists are redrawn so their rows pick up the new theme colours.
        resultAdapter.notifyDataSetChanged();
        recommendAdapter.notifyDataSetChanged();
    }
}
