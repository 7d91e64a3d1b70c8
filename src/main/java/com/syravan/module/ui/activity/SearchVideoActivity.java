/*
 * Drives the video search screen: on start it either fetches the search index (hot words plus a
 * grid of suggested videos) or, once searchState is nonzero, reruns the current keyword search.
 * initInfo takes a response string and branches on searchState: it either fills the hot-word grid
 * and the suggestion grid, or hands off to initNextInfo, which pages results into searchList.
 * Three views share the area below the search bar: the idle scroll view with hot words, the
 * results list, and the no-result layout. The handlers that switch between them set one visible
 * and the other two gone. searchState, pageNum and the two lists are shared state that gotoSearch,
 * the cancel button and the list callbacks read or reset.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.FavoriteBean;
import com.syravan.module.model.SerachVideoItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.HotWordsAdapter;
import com.syravan.module.ui.adapter.PublicVideoListAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.AdaptionGridViewNoMargin;
import com.syravan.module.ui.view.Input;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.SystemUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class SearchVideoActivity extends BaseActivity {
	@BindView(R.id.activity_search_layout)
	LinearLayout layout;
	@BindView(R.id.activity_search_head_layout)
	LinearLayout searchLayout;
	@BindView(R.id.activity_search_keywords)
	EditText activity_search_keywords;
	@BindView(R.id.activity_search_delete)
	ImageView activity_search_delete;
	@BindView(R.id.activity_search_hot_title)
	TextView hotTitle;
	@BindView(R.id.activity_search_keywords_recyclerView)
	SCRecyclerView recyclerView;
	@BindView(R.id.activity_search_hotwords_grid)
	AdaptionGridViewNoMargin gridView;// 热词
	@BindView(R.id.activity_search_book_grid)
	RecyclerView activity_search_book_grid;
	@BindView(R.id.activity_search_keywords_listview_noresult)
	LinearLayout noLayout;
	@BindView(R.id.activity_search_hot_book_title)
	TextView hotBookTv;
	@BindView(R.id.activity_search_keywords_scrollview)
	NestedScrollView nestedScrollView;

	/**
	 * Current query, seeded from the launching intent's "mKeyWord" extra and then replaced by
	 * hot-word taps and typed searches.
	 */
	private String mKeyWord;
	/**
	 * The intent's keyword, kept as the field hint and used as the query when the user submits an
	 * empty box.
	 */
	private String mKeyWordHint;
	private int productType;
	private PublicVideoListAdapter searchAdapter;
	/**
	 * Results shared with bookStoareBannerBottomDateAdapter; it is cleared and refilled in place,
	 * so the adapter keeps the same list reference.
	 */
	private List<BaseVideo> searchList;

	// 按关键词搜索视频
	public void gotoSearch(String mKeyWord, boolean isrefreshdate) {
		// A refresh empties the old results and repaints before the request goes out, so old items
		// do not stay on screen while the new query loads.
		if (isrefreshdate) {
			if (searchList != null && !searchList.isEmpty()) {
				searchList.clear();
				bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
			}
		}
		// Null or empty keywords send nothing; otherwise searchState becomes 1, which makes
		// initData and initInfo treat later work as search paging.
		if (mKeyWord != null && !TextUtils.isEmpty(mKeyWord)) {
			searchState = 1;
			readerParams = new ReaderParams(this);
			readerParams.putExtraParams("keyword", mKeyWord);
			// pageNum is set by the callers (1 for a new query) and sent as page_num to the
			// video/Search endpoint.
			readerParams.putExtraParams("page_num", pageNum);
			httpUtils = HttpUtils.getInstance();
			httpUtils.sendRequestRequestParams(context, "video/Search", readerParams.generateParamsJson(), responseCallback);
		}
	}

	/**
	 * Suggested videos from the search index, shown in the three-column grid through
	 * searchAdapter.
	 */
	private List<BaseVideo> optionBeenList;
	private HotWordsAdapter hotWordsAdapter;

	@Override
	public int initContentView() {
		isStatusBarOverlay = true;
		return R.layout.activity_search;
	}

	@Override
	public void initData() {
		// State 0 is the idle screen, so the index request is sent; any other state reruns the
		// current query without clearing the results.
		if (searchState == 0) {
			readerParams = new ReaderParams(context);
			HttpUtils.getInstance().sendRequestRequestParams(context, "video/actionSearchIndex", readerParams.generateParamsJson(), responseCallback);
		} else {
			gotoSearch(mKeyWord, false);
		}
	}

	// header热词显示任务
	@Override
	public void initInfo(String result) {
		// Index response: SerachVideoItem carries the hot_word strings and a list of suggested
		// videos.
		if (searchState == 0) {
			SerachVideoItem item = gson.fromJson(result, SerachVideoItem.class);
			if (item == null) return;
			if (item.hot_word != null && !item.hot_word.isEmpty()) {
				hotWordsAdapter = new HotWordsAdapter(context, item.hot_word);
				gridView.setAdapter(hotWordsAdapter);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Tapping a hot word copies it into the box and starts a fresh search from
						// page 1.
						mKeyWord = item.hot_word.get(position);
						activity_search_keywords.setText(mKeyWord);
						pageNum = 1;
						gotoSearch(mKeyWord, true);
					}
				});
			}
			// item.list is appended, so a repeated index load adds its videos after the earlier
			// ones.
			optionBeenList.addAll(item.list);
			searchAdapter.notifyDataSetChanged();
		} else {
			initNextInfo(result);
		}

	}

	// 搜索下面列表显示任务
	private PublicVideoListAdapter bookStoareBannerBottomDateAdapter;

	/**
	 * Parses a FavoriteBean page; data is added only while current_page is not past total_page,
	 * and page 1 first clears searchList and re-enables load-more.
	 */
	public void initNextInfo(String result) {
		FavoriteBean favoriteBean = gson.fromJson(result, FavoriteBean.class);

		if (favoriteBean.data != null && favoriteBean.current_page <= favoriteBean.total_page) {
			if (!favoriteBean.data.isEmpty()) {
				if (pageNum == 1) {
					recyclerView.setLoadingMoreEnabled(true);//允许上拉加载
					searchList.clear();
				}
				searchList.addAll(favoriteBean.data);
			}
		}

		// Visibility follows the accumulated list, not this page alone, so an empty later page
		// keeps earlier results showing. Example: current_page 3 of total_page 3 with 25 items in
		// total sets NoLinePosition to 24 and turns load-more off.
		if (!searchList.isEmpty()) {
			if (favoriteBean.current_page >= favoriteBean.total_page) {
				bookStoareBannerBottomDateAdapter.NoLinePosition = searchList.size() - 1;
				recyclerView.setLoadingMoreEnabled(false);//已经没有数据了不需要加载
			}
			noLayout.setVisibility(View.GONE);
			nestedScrollView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
		} else {
			recyclerView.setVisibility(View.GONE);
			nestedScrollView.setVisibility(View.GONE);
			noLayout.setVisibility(View.VISIBLE);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public void initView() {
		// Both lists must exist before the adapters below take them and before any response
		// arrives, since initInfo and initNextInfo add to them directly.
		optionBeenList = new ArrayList<>();
		searchList = new ArrayList<>();

		initRecyclerView(recyclerView, 1, 3);
		searchLayout.setBackground(MyShape.setMyShape(context, 4, ColorsUtil.getSearchBgColor(context)));
		productType = getIntent().getIntExtra("productType", 0);
		mKeyWord = getIntent().getStringExtra("mKeyWord");
		// The intent keyword is only shown as a hint; the box stays empty until a search is
		// submitted.
		if (mKeyWord != null) {
			mKeyWordHint = mKeyWord;
			activity_search_keywords.setHint(mKeyWord);
		}
		// Pull-to-refresh is off; paging uses load-more, which initNextInfo turns on and off.
		recyclerView.setPullRefreshEnabled(false);

		GridLayoutManager manager = new GridLayoutManager(context, 3);
		activity_search_book_grid.setLayoutManager(manager);
		// In the suggestion grid, a tap only hides the keyboard, while a long press opens
		// VideoInfoLookActivity with the video unless its video_id is -1.
		searchAdapter = new PublicVideoListAdapter(context, 1, optionBeenList, new SCOnItemClickListener() {
			@Override
			public void OnItemClickListener(int tabPostion, int position, Object Obj) {
				if (Input.getInstance().isKeyboardVisible(context)) {
					Input.getInstance().hindInput(activity_search_keywords, context);
				}
			}

			@Override
			public void OnItemLongClickListener(int tabPostion, int position, Object Obj) {
				if (optionBeenList.get(position).video_id != -1L) {
					Intent intent = new Intent(context, VideoInfoLookActivity.class);
					intent.putExtra("baseVideo", ((Serializable) optionBeenList.get(position)));
					context.startActivity(intent);
				}
			}
		});
		activity_search_book_grid.setAdapter(searchAdapter);
		// 列表展示的结果
		bookStoareBannerBottomDateAdapter = new PublicVideoListAdapter(context, 1, searchList);
		recyclerView.setAdapter(bookStoareBannerBottomDateAdapter, true);

		activity_search_keywords.clearFocus();
		activity_search_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					activity_search_delete.setVisibility(View.GONE);
					activity_search_keywords.setCursorVisible(false);
					// On the search action, a box with no text falls back to mKeyWordHint and
					// shows it; any other text becomes the query. Every submitted search restarts
					// at page 1.
					String key = "" + activity_search_keywords.getText().toString();
					if (TextUtils.isEmpty(key) && Pattern.matches("\\s*", key)) {
						mKeyWord = mKeyWordHint;
						activity_search_keywords.setText(mKeyWordHint);
					} else mKeyWord = key;
					pageNum = 1;
					gotoSearch(mKeyWord, true);
					Input.getInstance().hindInput(activity_search_keywords, context);
					return true;
				}
				return false;
			}
		});
		activity_search_keywords.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the box shows the delete icon only when there is text, and brings back
				// the cursor that a submit hides.
				if (activity_search_keywords.getText().toString().length() > 0) {
					activity_search_delete.setVisibility(View.VISIBLE);
				} else {
					activity_search_delete.setVisibility(View.GONE);
				}
				activity_search_keywords.setCursorVisible(true);
			}
		});

		activity_search_keywords.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the text returns to the idle hot-word view, hiding both the results and
				// the no-result layout.
				if (s.length() == 0) {
					activity_search_delete.setVisibility(View.GONE);
					recyclerView.setVisibility(View.GONE);
					noLayout.setVisibility(View.GONE);
					nestedScrollView.setVisibility(View.VISIBLE);
				} else {
					activity_search_delete.setVisibility(View.VISIBLE);
				}
			}
		});
	}


	@Override
	public void onBackPressed() {
		// Back first leaves the results or no-result view for the idle view; only from the idle
		// view does it close the screen.
		if (recyclerView.getVisibility() == View.VISIBLE || noLayout.getVisibility() == View.VISIBLE) {
			activity_search_keywords.setText("");
			recyclerView.setVisibility(View.GONE);
			noLayout.setVisibility(View.GONE);
			nestedScrollView.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}


	@OnClick({R.id.activity_search_cancel, R.id.activity_search_delete})
	public void onSearchClick(View view) {
		switch (view.getId()) {
			case R.id.activity_search_delete:
				activity_search_keywords.setText("");
				break;
			case R.id.activity_search_cancel:
				// Cancel closes the screen from the idle state; after a search it resets
				// searchState to 0 and returns to the idle view instead.
				if (searchState == 0) {
					finish();
				} else {
					searchState = 0;
					activity_search_keywords.setText("");
					recyclerView.setVisibility(View.GONE);
					noLayout.setVisibility(View.GONE);
					nestedScrollView.setVisibility(View.VISIBLE);
				}

				break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onThemeChanged() {
		// Reapplies theme colors to the bound views and repaints the adapters so their items pick
		// up the new colors.
		context.setTheme(SystemUtil.getTheme(this));
		StatusBarUtil.setFitsSystemWindows(context, !SystemUtil.isAppDarkMode(context));
		applyStatusBar(context);
		layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
		searchLayout.setBackground(MyShape.setMyShape(context, 4, ColorsUtil.getSearchBgColor(context)));
		activity_search_keywords.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(context));
		hotTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(context));
		hotBookTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(context));
		// hotWordsAdapter stays null until an index response with hot words arrives.
		if (hotWordsAdapter != null) hotWordsAdapter.notifyDataSetChanged();
		searchAdapter.notifyDataSetChanged();
		bookStoareBannerBottomDateAdapter.notifyDataSetChanged();
	}

	// EventBus消息处理
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNullRefresh() {
	}


}
