/*
 * Shows a tabbed video screen with one page per channel. initData requests the channel list from
 * "video/channels", and initInfo parses the JSON text into one VideoFragment and one tab title per
 * channel, kept in two parallel lists. It then hands those lists to a ViewPager that a
 * SmartTabLayout draws tabs for. Tab title TextViews are kept by position so that selecting a page
 * enlarges its title and shrinks the others. The header icons open the search and ranking screens,
 * and the top bar height comes from statusBarHeight, which is saved and restored with OPTION when
 * the fragment is recreated.
 */
package com.syravan.module.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.syravan.module.model.Channels;
import com.syravan.module.model.Channelslist;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.SearchVideoActivity;
import com.syravan.module.ui.activity.VideoRankingActivity;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.IndexPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Public_video_fragment extends BaseFragment {
    @BindView(R.id.fragment_store_iv_right)
    ImageView mFragmentStoreViRight;
    @BindView(R.id.fragment_store_iv_search)
    ImageView mFragmentStoreViSearch;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.fragment_pubic_main_ViewPager)
    ViewPager fragmentPubicMainViewPager;

    @Override
    public int initContentView() {
        return R.layout.fragment_public_video;
    }

    public String storeSerachtitle = "";

    @BindView(R.id.fragment_store_top)
    View fragment_store_top_layout;

    /**
     * Takes the height in pixels and reassigns the layout params so the view requests a new
     * layout; the view must already be inflated so getLayoutParams is non-null.
     */
    private void setTopBarHeight(int height) {
        ViewGroup.LayoutParams lp = fragment_store_top_layout.getLayoutParams();
        lp.height = height;
        fragment_store_top_layout.setLayoutParams(lp);
    }


    @BindView(R.id.fragment_main_head_heigth)
    View fragment_main_head_heigth;
    /**
     * Parallel lists: entry i of stringList is the tab title for page fragmentList entry i, and
     * both are only appended in initInfo.
     */
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Both header icons share this handler, and the clicked view's id chooses which activity to
     * start.
     */
    @OnClick({R.id.fragment_store_iv_right, R.id.fragment_store_iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_store_iv_search:
                startActivity(new Intent(activity,SearchVideoActivity.class));
                break;
            case R.id.fragment_store_iv_right:
                startActivity(new Intent(activity,VideoRankingActivity.class));
                break;
            default:
                break;
        }

    }

    // Tab title views by tab position
    private Map<Integer, TextView> textViewMap;

    @Override
    public void initView() {
        mFragmentStoreViSearch.setVisibility(View.VISIBLE);
        mFragmentStoreViSearch.setImageResource(R.mipmap.main_search_white);
        mFragmentStoreViRight.setVisibility(View.VISIBLE);
        mFragmentStoreViRight.setImageResource(R.mipmap.ico_ranking);

        // When statusBarHeight is nonzero the bar is 40dp plus that many pixels; at density 3 that
        // is 120 + statusBarHeight px.
        // Otherwise it is a fixed 60dp, which is 180 px at density 3.
        if (statusBarHeight != 0) {
            setTopBarHeight(ImageUtil.dp2px(activity,40)+statusBarHeight);
        } else {
            setTopBarHeight(ImageUtil.dp2px(activity,60));
        }



        // Created before any channel loads so onPageSelected never sees null; while the map is
        // empty, a page change only records the position.
        textViewMap = new HashMap<>();
        ViewGroup.LayoutParams lp2 = fragment_main_head_heigth.getLayoutParams();
        // Fixed 10dp spacer, which is 30 px at density 3.
        lp2.height = ImageUtil.dp2px(activity,10);
        fragment_main_head_heigth.setLayoutParams(lp2);
        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Loops over every channel position and skips those with no stored TextView; with
                // one channel initInfo stores none, so the title keeps its layout size.
                int size = stringList.size();
                if (textViewMap != null && !textViewMap.isEmpty()) {
                    for (int i = 0; i < size; i++) {
                        if (textViewMap.get(i) != null) {
                            TextView tabTextView = textViewMap.get(i);
                            if (i == position) {
                                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                            } else {
                                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            }
                        }
                    }
                }
                // Keeps the last selected page index.
                CURRENT_OPTION = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // Each call builds fresh parameters, and the result is delivered to responseListener.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(
                activity,
                "video/channels",
                readerParams.generateParamsJson(),
                responseListener);
    }

    @Override
    public void initInfo(String t) {
        // A null model or an empty list adds nothing, so the adapter gets zero pages and no tabs
        // are styled.
        Channelslist modle = gson.fromJson(t, Channelslist.class);
        if (modle != null && modle.list != null && !modle.list.isEmpty()) {
            for (Channels s : modle.list) {
                fragmentList.add(new VideoFragment(s.getChannel_id()));
                stringList.add(s.getChannel_name());
            }
        }

        IndexPagerAdapter mIndexPagerAdapter = new IndexPagerAdapter(
                getChildFragmentManager(),
                stringList,
                fragmentList);
        // A limit equal to the page count keeps every created channel page alive instead of
        // recreating it on swipe back. ViewPager raises a limit below 1 to 1, so zero pages still
        // works.
        fragmentPubicMainViewPager.setOffscreenPageLimit(fragmentList.size());
        fragmentPubicMainViewPager.setAdapter(mIndexPagerAdapter);
        // Must follow setAdapter because the tab strip builds one tab per adapter page, and
        // getTabAt below depends on those tabs existing.
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);
        int size = stringList.size();
        // Styling runs only for two or more channels.
        if(size>1){
            textViewMap = new HashMap<>();
            for (int i = 0; i < size; i++) {
                View tabView = publicSelectionXTabLayout.getTabAt(i);
                TextView tabTextView = tabView.findViewById(R.id.item_tab_layout_text);
                // Page 0 is shown first without onPageSelected firing, so its title is enlarged
                // here to match the selected style.
                if (i == 0) {
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                }
                textViewMap.put(i, tabTextView);
            }
        }
    }

    /**
     * Set by the one-argument constructor and carried across recreation through the saved state.
     */
    private int OPTION;
    private int CURRENT_OPTION;

    /**
     * The system recreates fragments through this no-argument constructor, so OPTION then comes
     * only from the saved Bundle in onCreate.
     */
    public Public_video_fragment() {
        // Required empty public constructor
    }

    public Public_video_fragment(int option) {
        OPTION = option;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved "NotchHeight" of 0 leaves statusBarHeight unchanged.
        if (savedInstanceState != null) {
            // Restores OPTION, which the no-argument constructor leaves at 0.
            OPTION = savedInstanceState.getInt("OPTION");
            int NotchHeight = savedInstanceState.getInt("NotchHeight", 0);
            if (NotchHeight != 0) {
                statusBarHeight = NotchHeight;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("OPTION", OPTION);
        // statusBarHeight is stored under "NotchHeight" so onCreate can restore the top bar height
        // after recreation.
        outState.putInt("NotchHeight", statusBarHeight);
    }
}
