/*
 * An auto-advancing ad carousel: a ViewPager filled from a list of PublicIntent items, plus a row
 * of dot indicators along the bottom. initBanner passes the list to setPages. setPages installs a
 * new adapter, builds one dot per page when there is more than one, highlights the first and
 * starts the timer. A main-thread Handler reposts turningRunnable every TURNING_TIME while the
 * turning flag is set. Touch-down, detachment and a single-page list stop it; touch-up, cancel and
 * reattachment restart it. Tapping a page builds an Intent from the item through PublicIntent,
 * throttled by a shared timestamp.
 */
package com.syravan.module.ui.view.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syravan.module.model.PublicIntent;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * 自动轮播的图片广告位，点击按 PublicIntent 的 action 跳转
 */
public class ConvenientBanner extends RelativeLayout {

    /**
     * 自动翻页间隔
     */
    private static final long TURNING_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * Bound to the main looper, so page flips always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Page count from the last setPages call; 0 before any data, which keeps the timer and dots
     * off.
     */
    private int pageCount;
    /**
     * Checked by the runnable; clearing it ends the chain even if one post is still queued.
     */
    private boolean turning;

    private final Runnable turningRunnable = new Runnable() {
        @Override
        public void run() {
            if (turning && pageCount > 1) {
                // Wraps from the last page to the first: with 3 pages, item 2 goes to (2+1)%3 = 0.
                // The runnable then reposts itself, forming the loop.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageCount, true);
                handler.postDelayed(this, TURNING_TIME);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Gives the code-built pager its own view id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = ImageUtil.dp2px(context, 6);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with both swipes and automatic flips.
                selectIndicator(position);
            }
        });
    }

    /**
     * 设置广告数据并开始轮播
     *
     * @param productType 所在频道（不影响显示）
     * @param flag        0 圆角图片，其它直角
     */
    public static void initBanner(Activity activity, int productType, List<PublicIntent> list, ConvenientBanner banner, int flag) {
        // flag 0 maps to an 8 dp corner radius and any other value to 0; productType is not read.
        banner.setPages(activity, list, flag == 0 ? ImageUtil.dp2px(activity, 8) : 0);
    }

    /**
     * Replaces the whole adapter on each call, so the pager starts again from the first page.
     */
    private void setPages(Activity activity, List<PublicIntent> list, int radius) {
        pageCount = list.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the list live, while pageCount and the dots were fixed in setPages, so a
                // changed list needs a new setPages call to keep them matching.
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PublicIntent item = list.get(position);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                MyGlide.GlideImageRoundedCornersNoSize(radius, activity, item.image, imageView);
                imageView.setOnClickListener(v -> {
                    long now = System.currentTimeMillis();
                    // Taps within 700 ms of the previous one are dropped. PublicIntent.ClickTime
                    // is static, so this window is shared with any other code that updates it.
                    if (now - PublicIntent.ClickTime < 700) {
                        return;
                    }
                    PublicIntent.ClickTime = now;
                    Intent intent = PublicIntent.intentTo(activity, item.action, item.content, item.title, item.advert_id);
                    // intentTo may return no Intent for an item; the tap then does nothing.
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicatorLayout.removeAllViews();
        // A single page gets no dots, and selectIndicator then finds no children to colour.
        if (pageCount > 1) {
            int size = ImageUtil.dp2px(activity, 6);
            for (int i = 0; i < pageCount; i++) {
                View dot = new View(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // Each dot is 6 dp square with 3 dp margins on both sides, so neighbouring dots
                // sit 6 dp apart.
                params.leftMargin = params.rightMargin = size / 2;
                indicatorLayout.addView(dot, params);
            }
        }
        selectIndicator(0);
        startTurning();
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // A fresh oval drawable per dot on each call: white for the selected page and
            // translucent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private void startTurning() {
        // Removing first stops repeated starts from queuing two posts and doubling the flip rate.
        handler.removeCallbacks(turningRunnable);
        turning = pageCount > 1;
        if (turning) {
            handler.postDelayed(turningRunnable, TURNING_TIME);
        }
    }

    private void stopTurning() {
        turning = false;
        handler.removeCallbacks(turningRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停轮播
        int action = ev.getAction();
        // Stops on every down and restarts on up or cancel; the events themselves are still
        // dispatched to the pager.
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning after a detach; nothing starts if no data has been set.
        if (pageCount > 1) {
            startTurning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending runnable so the handler no longer holds this view once it leaves the
        // window.
        stopTurning();
    }
}
