/*
 * Shows three VideoPlayFragment pages (recommend, attention, live) in a ViewPager with a tab strip
 * above them, opening on the tab and item that the caller passed to forward. setupViews reads the
 * intent extras and builds the fragments in a fixed order. It keeps playback on exactly one page
 * by toggling setPlay whenever a page is selected. The MagicIndicator titles and the pager are
 * bound together, so a swipe moves the tab highlight and a tab tap moves the pager. The activity
 * field must be set in onCreate before setupViews builds fragments and colors from it.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syravan.module.R;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.ui.adapter.MyFragmentPagerAdapter;
import com.syravan.module.ui.fragment.VideoPlayFragment;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayDetailActivity extends BaseVideoActivity {
    /**
     * Self-reference assigned in onCreate; it is handed to each fragment and used as the Context
     * for color lookups inside the navigator adapter.
     */
    private VideoPlayDetailActivity activity;
    /**
     * Pages in fixed order: 0 recommend, 1 attention, 2 live. onPageSelected and the final
     * setCurrentItem calls depend on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    /**
     * The offscreen limit is PAGE_COUNT-1, which is 1, so the pager keeps one page on each side of
     * the current one attached.
     */
    private final static int PAGE_COUNT = 2;

    /**
     * Starts the activity with the list position, the source key and the paging number for each of
     * the three feeds; the extra names must match those read in setupViews. Does nothing when
     * ClickUtil.canClick() returns false.
     */
    public static void forward(Context context, int position, String videoKey, int recommentPage, int attentPage, int livePage) {
        if (!ClickUtil.canClick()) return;
        Intent intent = new Intent(context, VideoPlayDetailActivity.class);
        intent.putExtra("videoPosition",position);
        intent.putExtra("videoKey",videoKey);
        intent.putExtra("videoRecommentPage", recommentPage);
        intent.putExtra("videoAttentPage", attentPage);
        intent.putExtra("videoLivePage", livePage);
        context.startActivity(intent);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play_detail;
    }


    @Override
    protected void setupViews() {
        super.setupViews();
        Intent intent = getIntent();
        videoKey = intent.getStringExtra("videoKey");
        // Without a key, no pager, fragments or tabs are set up.
        if (TextUtils.isEmpty(videoKey)) return;
        // Defaults when an extra is absent: position 0 and page 1 for every feed.
        int currentItem = intent.getIntExtra("videoPosition", 0);
        int recommentPage = intent.getIntExtra("videoRecommentPage", 1);
        int attentPage = intent.getIntExtra("videoAttentPage", 1);
        int livePage = intent.getIntExtra("videoLivePage", 1);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setOffscreenPageLimit(PAGE_COUNT-1);

        // Only the feed named by videoKey gets the incoming position; the others start at 0.
        // Example: key videoAttent with position 5 gives position2 = 5 and isPlay2 = true, while
        // position1 and position3 stay 0.
        int position1 = 0;
        int position2 = 0;
        int position3 = 0;
        boolean isPlay2 = false;
        boolean isPlay3 = false;
        if ("videoRecomment".equals(videoKey)){
            position1 = currentItem;
        } else if ("videoAttent".equals(videoKey)){
            position2 = currentItem;
            isPlay2 = true;
        }else if ("videoLive".equals(videoKey)){
            position3 = currentItem;
            isPlay3 = true;
        }

        // the recommend page is always created in play state
        VideoPlayFragment videoPlayFragment1 = new VideoPlayFragment(activity, position1, "videoRecomment" , recommentPage, true);
        VideoPlayFragment videoPlayFragment2 = new VideoPlayFragment(activity, position2, "videoAttent", attentPage, isPlay2);
        VideoPlayFragment videoPlayFragment3 = new VideoPlayFragment(activity, position3, "videoLive", livePage, isPlay3);
        fragmentList.add(videoPlayFragment1);
        fragmentList.add(videoPlayFragment2);
        fragmentList.add(videoPlayFragment3);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one fragment is set playing: the selected one. Any position other than 0
                // or 1 is treated as the live page at index 2.
                if (position==0){
                    ((VideoPlayFragment) fragmentList.get(0)).setPlay(true);
                    ((VideoPlayFragment) fragmentList.get(1)).setPlay(false);
                    ((VideoPlayFragment) fragmentList.get(2)).setPlay(false);
                }else if (position==1){
                    ((VideoPlayFragment) fragmentList.get(0)).setPlay(false);
                    ((VideoPlayFragment) fragmentList.get(1)).setPlay(true);
                    ((VideoPlayFragment) fragmentList.get(2)).setPlay(false);
                }else {
                    ((VideoPlayFragment) fragmentList.get(0)).setPlay(false);
                    ((VideoPlayFragment) fragmentList.get(1)).setPlay(false);
                    ((VideoPlayFragment) fragmentList.get(2)).setPlay(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mIndicator = findViewById(R.id.indicator);
        // Titles are indexed to match fragmentList, so tab i switches to page i.
        final String [] titles = {LanguageUtil.getString(R.string.videoplay_recommend),LanguageUtil.getString(R.string.live_focus),LanguageUtil.getString(R.string.live_live)};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 18 dp width rather than the
                // title's width, with 2 dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dpToPx(18));
                indicator.setRoundRadius(ScreenUtils.dpToPx(2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Titles fade between gray1 and white as the pager scrolls; the selected title
                // ends fully white.
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.gray1));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.white));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that index, which fires
                        // onPageSelected and moves playback to that page.
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The title container is a LinearLayout. Middle dividers made from a ColorDrawable with a
        // 30 dp intrinsic width put a transparent 30 dp gap between adjacent titles, but none
        // before the first title or after the last.
        LinearLayout linearLayout = commonNavigator.getTitleContainer();
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dpToPx(30);
            }
        });

        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline and title colors follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // Selects the starting tab from videoKey. Any key other than videoRecomment or
        // videoAttent, videoLive included, lands on the live page.
        if ("videoRecomment".equals(videoKey)){
            mViewPager.setCurrentItem(0);
        }else if ("videoAttent".equals(videoKey)){
            mViewPager.setCurrentItem(1);
        }else {
            mViewPager.setCurrentItem(2);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so it is already non-null if the superclass reaches setupViews
        // during its own onCreate; the fragments and color lookups read it.
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPay(RefreshMine refreshMine) {
    }
}
