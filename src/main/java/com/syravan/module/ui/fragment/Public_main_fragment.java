/*
 * Hosts the tabbed shelf, store or discover page chosen by pageType, building one child fragment
 * and one tab title per product code from Constant.getProductTypeList and showing them in a
 * ViewPager with a SmartTabLayout strip. initView sizes the top spacer, fills the parallel
 * fragmentList and stringList through setFragmentType, sets the adapter and only then registers
 * the page listener. On the store page (pageType 2) a self-repeating Handler rotates the search
 * box hint through hot-word lists. These lists arrive as StoreHotWords events and are chosen by
 * the product type of the visible tab, while ToStore events move between tabs. pageType and
 * statusBarHeight survive recreation through the saved-instance Bundle.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.ShelfDeleteRefresh;
import com.syravan.module.eventbus.StoreHotWords;
import com.syravan.module.eventbus.ToStore;
import com.syravan.module.model.StoreHotWordBean;
import com.syravan.module.ui.activity.SearchActivity;
import com.syravan.module.ui.activity.SearchVideoActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架、书城、发现
 */
@SuppressLint("NonConstantResourceId")
public class Public_main_fragment extends BaseFragment {



    private boolean SEX;
    /**
     * Index of the visible tab, updated in onPageSelected; every lookup of the current page in
     * fragmentList goes through it, so it stays 0 until the user or a ToStore event changes pages.
     */
    public int currentPagePosition;
    /**
     * Holds the child fragments in tab order; it must stay aligned index-for-index with stringList
     * because both are handed to IndexPagerAdapter together.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> stringList = new ArrayList<>();
    /**
     * Next index to show in each product type's hot-word list, kept separately so switching tabs
     * resumes each list where it left off; reset to 0 once it reaches the list size.
     */
    private int bookHotWordPosition = 0;
    private int comicHotWordPosition = 0;
    private int audioHotWordPosition = 0;
    private int videoHotWordPosition = 0;
    /**
     * Drives the rotating search hint: each message 0 shows the next hot word for the current
     * tab's product type, then queues another message 0 for 5000 ms later. Once started the loop
     * keeps ticking until onDestroy removes the pending message and nulls the handler. A current
     * tab that is not a StoreFragment keeps the default type 37, which selects the video list.
     * Example: with three book words and bookHotWordPosition at 3, the next tick resets to 0,
     * shows the first word and leaves the position at 1. An empty or missing list clears the hint.
     */
    @SuppressLint("HandlerLeak")
    private Handler HotWordHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (pageType == 2) {
                if (msg.what == 0) {
                    int productType=37;
                    if (fragmentList.get(currentPagePosition) instanceof StoreFragment){
                        productType= (( StoreFragment ) fragmentList.get(currentPagePosition)).productType;
                    }
                    if (productType == 0) {//小说
                        if (bookStoreHotWordBean != null && !bookStoreHotWordBean.getHotWordList().isEmpty()) {
                            if (bookHotWordPosition >= bookStoreHotWordBean.getHotWordList().size()) {
                                bookHotWordPosition = 0;
                            }
                            String HotWord = bookStoreHotWordBean.getHotWordList().get(bookHotWordPosition);
                            setHotWord(HotWord);
                            bookHotWordPosition++;
                        } else {
                            setHotWord("");
                        }
                    } else if (productType == 1) {  //漫画
                        if (comicStoreHotWordBean != null && !comicStoreHotWordBean.getHotWordList().isEmpty()) {
                            if (comicHotWordPosition >= comicStoreHotWordBean.getHotWordList().size()) {
                                comicHotWordPosition = 0;
                            }
                            String HotWord = comicStoreHotWordBean.getHotWordList().get(comicHotWordPosition);
                            setHotWord(HotWord);
                            comicHotWordPosition++;
                        } else {
                            setHotWord("");
                        }
                    } else if (productType == 2) {  //音频
                        if (audioStoreHotWordBean != null && !audioStoreHotWordBean.getHotWordList().isEmpty()) {
                            if (audioHotWordPosition >= audioStoreHotWordBean.getHotWordList().size()) {
                                audioHotWordPosition = 0;
                            }
                            String HotWord = audioStoreHotWordBean.getHotWordList().get(audioHotWordPosition);
                            setHotWord(HotWord);
                            audioHotWordPosition++;
                        } else {
                            setHotWord("");
                        }
                    } else if (productType == 37) {  //视频
                        if (videoStoreHotWordBean != null && !videoStoreHotWordBean.getHotWordList().isEmpty()) {
                            if (videoHotWordPosition >= videoStoreHotWordBean.getHotWordList().size()) {
                                videoHotWordPosition = 0;
                            }
                            String HotWord = videoStoreHotWordBean.getHotWordList().get(videoHotWordPosition);
                            setHotWord(HotWord);
                            videoHotWordPosition++;
                        } else {
                            setHotWord("");
                        }
                    }
                }
            }
            HotWordHandler.sendEmptyMessageDelayed(0, 5000);
        }
    };
    private int pageSize;
    /**
     * Maps tab index to the label TextView inside that tab; filled in initView, then used to
     * resize labels on page change and recolour them on theme change.
     */
    private Map<Integer, TextView> smartTabTextViewMap;
    /**
     * Page role: 1 builds ShelfFragment tabs, 2 builds store tabs with the search bar and hot
     * words, 3 builds DiscoverFragment tabs; 0 means unset, as after the no-arg constructor until
     * onCreate restores a saved value.
     */
    private int pageType;
    @BindView(R.id.fragment_pubic_main_layout)
    FrameLayout frameLayout;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.fragment_pubic_main_ViewPager)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_top_search_bar_layout)
    LinearLayout mHeadFragmentBookStoreLayout;
    @BindView(R.id.fragment_store_search_Bookname)
    TextView mFragmentStoreSearchBookname;
    @BindView(R.id.fragment_store_search_img)
    ImageView mFragmentStoreSearchImg;
    @BindView(R.id.fragment_store_search)
    RelativeLayout mFragmentStoreSearch;
    @BindView(R.id.fragment_store_top)
    View fragment_store_top;
    /**
     * Latest hot-word list per product type, created on first use by the StoreHotWords handler and
     * read by HotWordHandler; each stays null until an event for its type arrives.
     */
    private StoreHotWordBean audioStoreHotWordBean;
    private StoreHotWordBean videoStoreHotWordBean;
    private StoreHotWordBean bookStoreHotWordBean;
    private StoreHotWordBean comicStoreHotWordBean;


    public Public_main_fragment() {
    }

    public Public_main_fragment(int pageType) {
        this.pageType = pageType;
    }


    /**
     * Called at the end of initView, after the adapter is set, so onPageSelected reacts only to
     * later page changes; initView itself enlarges the first tab's label.
     */
    private void initListener() {

        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                // Enlarges the selected tab's label to 22dip and returns all others to 18dip;
                // skipped when there is only one tab.
                if (pageSize > 1 && smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                    for (int i = 0; i < pageSize; i++) {
                        if (smartTabTextViewMap.get(i) != null) {
                            TextView view = smartTabTextViewMap.get(i);
                            if (i == position) {
                                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                            } else {
                                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            }
                        }
                    }
                }

                // On the shelf page, broadcasts ShelfDeleteRefresh and reloads the newly shown
                // shelf; the cast holds because setFragmentType adds only ShelfFragment instances
                // when pageType is 1.
                if (pageType == 1) {
                    EventBus.getDefault().post(new ShelfDeleteRefresh());
                    (( ShelfFragment ) fragmentList.get(position)).initData();
                }
                // On the store page, drops the pending 5 s tick and schedules one in 500 ms so the
                // new tab's hot word appears almost at once.
                if (pageType == 2) {
                    if (HotWordHandler != null) {
                        HotWordHandler.removeMessages(0);
                        HotWordHandler.sendEmptyMessageDelayed(0, 500);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }



    /**
     * Adds one tab for product code s ("1" to "4"). When bool is true the title comes from the
     * code; otherwise a fixed title for the page role is added. The code minus one becomes
     * productType, so "4" yields 3, which on the store page creates a VideoFragment instead of a
     * StoreFragment. A non-numeric s makes Integer.parseInt throw NumberFormatException.
     */
    private void setFragmentType(boolean bool, String s, int sex) {
        if (bool) {
            switch (s) {
                case "1"://小说
                    stringList.add(LanguageUtil.getString(activity, R.string.noverfragment_xiaoshuo));
                    break;
                case "2"://漫画
                    stringList.add(LanguageUtil.getString(activity, R.string.noverfragment_manhua));
                    break;
                case "3"://音频
                    stringList.add(LanguageUtil.getString(activity, R.string.noverfragment_audio));
                    break;
                case "4"://视频
                    stringList.add(LanguageUtil.getString(activity, R.string.noverfragment_video));
                    break;
            }
        }
        int productType = Integer.parseInt(s) - 1;
        /**
         * 0：小说
         * 1：漫画
         * 2：有声
         * 3：视频
         */
        switch (pageType) {
            case 1:
              if (!bool) stringList.add(LanguageUtil.getString(activity, R.string.activity_main1));
                // Shelf tabs are created with the product type and 0, and get the page's httpFlag
                // before being added.
                BaseFragment fg = new ShelfFragment(productType,0 );
                fg.setHttp_flag(httpFlag);
                fragmentList.add(fg);
                break;
            case 2:
                // Rounds the search box with a 20dp radius in the current theme's search colour;
                // this runs once per store tab added and gives the same result each time.
                mFragmentStoreSearch.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 20), ColorsUtil.getSearchBgColor(activity)));
                if (bool) {
                    if (productType == 3) {
                        fragmentList.add(new VideoFragment("0"));
                    } else {
                        fragmentList.add(new StoreFragment(productType, sex));
                    }
                } else {
                    stringList.add(LanguageUtil.getString(activity, R.string.activity_main2));
                    fragmentList.add(new StoreFragment(productType, 1));
                }
                break;
            case 3:
                if (!bool) stringList.add(LanguageUtil.getString(activity, R.string.activity_main3));
                fragmentList.add(new DiscoverFragment(productType, 0));
                break;
        }

    }


    /**
     * Writes the hint into the search box; TextUtils.isEmpty turns a null word into an empty
     * string before setText.
     */
    private void setHotWord(String HotWord) {
        if (TextUtils.isEmpty(HotWord)) {
            HotWord = "";
        }
        mFragmentStoreSearchBookname.setText(HotWord);
    }


    /**
     * Sizes the top spacer to notchHeight and shifts the ViewPager down by the same amount so
     * pages start below it; the cast requires the ViewPager's parent to be a FrameLayout.
     */
    private void setTopBarHeight(int notchHeight) {
        ViewGroup.LayoutParams layoutParams = fragment_store_top.getLayoutParams();
        layoutParams.height = notchHeight;
        fragment_store_top.setLayoutParams(layoutParams);
        if (pageType == 1 || pageType == 2 || pageType ==3) {
            FrameLayout.LayoutParams params = ( FrameLayout.LayoutParams ) fragmentPubicMainViewPager.getLayoutParams();
            params.topMargin = notchHeight;
            fragmentPubicMainViewPager.setLayoutParams(params);
        }
    }

    /**
     * ======================================--书城热词--===================================
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreHotWords(StoreHotWords toStore) {
        // Stores a non-empty hot-word list under its product type (0 book, 1 comic, 2 audio, 37
        // video) and queues a tick in 500 ms if that type matches the visible tab. The visible
        // type is the StoreFragment's productType, 37 for a VideoFragment, and 0 otherwise.
        // Example: a comic list that arrives while a StoreFragment with productType 1 is shown has
        // its first word displayed half a second later. Only the book branch removes the already
        // pending tick first.
        if (pageType == 2) {
            if (toStore.HotWord != null && !toStore.HotWord.isEmpty()) {
                int type=0;
                if (fragmentList.get(currentPagePosition) instanceof StoreFragment){
                    type= (( StoreFragment ) fragmentList.get(currentPagePosition)).productType;
                }else if(fragmentList.get(currentPagePosition) instanceof VideoFragment ){
                    type=37;
                }
                if (toStore.productType == 0) {//小说
                    if (HotWordHandler != null) {
                        HotWordHandler.removeMessages(0);
                    }
                    if (bookStoreHotWordBean == null) {
                        bookStoreHotWordBean = new StoreHotWordBean();
                    }
                    bookStoreHotWordBean.setHotWordList(toStore.HotWord);
                } else if (toStore.productType == 1) {//漫画
                    if (comicStoreHotWordBean == null) {
                        comicStoreHotWordBean = new StoreHotWordBean();
                    }
                    comicStoreHotWordBean.setHotWordList(toStore.HotWord);
                } else if (toStore.productType == 2) {//音频
                    if (audioStoreHotWordBean == null) {
                        audioStoreHotWordBean = new StoreHotWordBean();
                    }
                    audioStoreHotWordBean.setHotWordList(toStore.HotWord);
                } else if (toStore.productType == 37) {//视频
                    if (videoStoreHotWordBean == null) {
                        videoStoreHotWordBean = new StoreHotWordBean();
                    }
                    videoStoreHotWordBean.setHotWordList(toStore.HotWord);
                }
                if (type == toStore.productType) {
                    HotWordHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        }
    }



    /**
     * Runs on the main thread. With oneScroll false, the store page jumps to the tab whose product
     * code equals PRODUCT + 1, so PRODUCT 1 looks up "2" in the product list. With oneScroll true,
     * it moves one tab forward when IsOneScroll is set and back otherwise, never past the first or
     * last tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToStore toStore) {
        if (!toStore.oneScroll) {
            if (pageType == 2 && !fragmentList.isEmpty()) {
                int current = Constant.getProductTypeList(activity).indexOf(String.valueOf(toStore.PRODUCT + 1));
                fragmentPubicMainViewPager.setCurrentItem(current);
            }
        } else {
            if (toStore.IsOneScroll) {
                if (currentPagePosition < fragmentList.size() - 1) {
                    fragmentPubicMainViewPager.setCurrentItem(currentPagePosition + 1);
                }
            } else {
                if (currentPagePosition > 0) {
                    fragmentPubicMainViewPager.setCurrentItem(currentPagePosition - 1);
                }
            }
        }
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_public_main;
    }

    @Override
    public void initView() {
      // Saved sex preference, defaulting to 1; it is passed on to each StoreFragment built below.
      int sex = ShareUitls.getInt(activity,"sex",1);
      SEX = ( sex == 2);
        // When statusBarHeight is 0 the bar is a flat 70dp, otherwise statusBarHeight plus 50dp.
        if (statusBarHeight != 0) {
            setTopBarHeight(statusBarHeight + ImageUtil.dp2px(activity, 50));
        }else {
            setTopBarHeight(statusBarHeight + ImageUtil.dp2px(activity, 70));
        }
        // The search bar is shown only on the store page.
        if (pageType == 2) {
            mHeadFragmentBookStoreLayout.setVisibility(View.VISIBLE);
        } else {
            mHeadFragmentBookStoreLayout.setVisibility(View.GONE);
        }


        // With several product codes each one gets a tab; with exactly one, element 0 is read
        // directly, so an empty list throws IndexOutOfBoundsException here.
        if (Constant.getProductTypeList(activity).size() > 1) {
            for (String s : Constant.getProductTypeList(activity)) {
                setFragmentType(true, s, sex);
            }
        }else {
            setFragmentType(true,Constant.getProductTypeList(activity).get(0), sex);
        }



        IndexPagerAdapter adapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        fragmentPubicMainViewPager.setAdapter(adapter);
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);
        // pageSize counts titles, not fragments, and bounds the label loop, the resizing in
        // onPageSelected and the offscreen limit.
        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                View tabAt = publicSelectionXTabLayout.getTabAt(i);
                TextView view = tabAt.findViewById(R.id.item_tab_layout_text);
                // Only the first tab is enlarged here, matching the ViewPager's initial page,
                // because onPageSelected is not called for that page.
                if (i == 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                }
                smartTabTextViewMap.put(i, view);
            }
            // Starts the hot-word loop once the search text view has been laid out, clearing any
            // pending tick first so only one chain runs.
            if (pageType == 2) {
                mFragmentStoreSearchBookname.post(new Runnable() {
                    @Override
                    public void run() {
                        if (HotWordHandler != null) {
                            HotWordHandler.removeMessages(0);
                            HotWordHandler.sendEmptyMessageDelayed(0, 500);
                        }
                    }
                });
            }
        }

        // Keeps up to three neighbouring pages alive, or fewer when there are fewer tabs.
        fragmentPubicMainViewPager.setOffscreenPageLimit(Math.min(pageSize, 3));
        initListener();
    }

    @Override
    public void initInfo(String info) {
    }

    /**
     * 书城搜索跳转
     *
     * @param mView
     */
    @OnClick({R.id.fragment_store_search, R.id.fragment_store_top})
    public void onClick(View mView) {
        // Only the store page opens search, and only from the search box; a click on the top
        // spacer passes through with no action. The current hint becomes the keyword and is sent
        // with the StoreFragment's productType to SearchActivity, or with productType 4 to
        // SearchVideoActivity for the video tab.
        if (pageType == 2) {
            if (mView.getId() == R.id.fragment_store_search) {
                String searchHotWord;
                if (fragmentList.get(currentPagePosition) instanceof StoreFragment) {
                    int product = (( StoreFragment ) fragmentList.get(currentPagePosition)).productType;
                    searchHotWord = mFragmentStoreSearchBookname.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("mKeyWord", searchHotWord);
                    intent.putExtra("productType", product);
                    intent.setClass(activity, SearchActivity.class);
                    startActivity(intent);
                } else if (fragmentList.get(currentPagePosition) instanceof VideoFragment) {
                    searchHotWord = mFragmentStoreSearchBookname.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("mKeyWord", searchHotWord);
                    intent.putExtra("productType", 4);
                    intent.setClass(activity, SearchVideoActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what the no-arg constructor cannot supply after recreation: pageType and, when
        // non-zero, the saved status bar height; a saved pageType of 0 leaves both fields
        // untouched.
        if (savedInstanceState != null) {
            int value = savedInstanceState.getInt("pageType", 0);
            if (value != 0) {
                pageType = savedInstanceState.getInt("pageType", 0);
                int notchHeight = savedInstanceState.getInt("NotchHeight", 0);
                if (notchHeight != 0) {
                    statusBarHeight = notchHeight;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick and nulls the handler so the self-rescheduling loop ends with
        // the fragment; the null checks elsewhere then skip scheduling.
        if (HotWordHandler != null) {
            HotWordHandler.removeMessages(0);
            HotWordHandler = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the two values that onCreate reads back.
        outState.putInt("pageType", pageType);
        outState.putInt("NotchHeight", statusBarHeight);
        super.onSaveInstanceState(outState);
    }

    public interface OnChangeSex {
        void success();
    }


    /**
     * Recolours the background, tab labels and, on the store page, the search box, then passes the
     * theme change to the child fragments whose type matches pageType.
     */
    public void onThemeChanged() {
        frameLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        if (smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
            for (TextView textView : smartTabTextViewMap.values()) {
                if (textView != null) {
                    textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                }
            }
        }
        if (pageType == 2) {
            mFragmentStoreSearch.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 20), ColorsUtil.getSearchBgColor(activity)));
        }
        for (Fragment fragment : fragmentList) {
            switch (pageType) {
                case 1:
                    if (fragment instanceof ShelfFragment) {
                        (( ShelfFragment ) fragment).onThemeChanged();
                    }
                    break;
                case 2:
                    if (fragment instanceof StoreFragment) {
                        (( StoreFragment ) fragment).onThemeChanged();
                    }
                    break;
                case 3:
                    if (fragment instanceof DiscoverFragment) {
                        (( DiscoverFragment ) fragment).onThemeChanged();
                    }
            }
        }
    }



}
