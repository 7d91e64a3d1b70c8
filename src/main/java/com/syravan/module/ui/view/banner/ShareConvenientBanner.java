/*
 * A swipeable poster picker: each page of a ViewPager stacks a cropped background image with an 80
 * dp QR code image centered near the bottom. initBanner installs a new adapter built from the
 * background list and one shared QR image address. Callers then read the chosen page index through
 * getCurrentItem or work with the pager directly. There is no timer or indicator, so the page
 * changes only by user swipes or by calls on the exposed pager.
 */
package com.syravan.module.ui.view.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syravan.module.model.QrCodeShareBean;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * 分享海报选择：每页是一张海报背景，下方叠加二维码；左右滑动选择，当前页作为分享图片
 */
public class ShareConvenientBanner extends RelativeLayout {

    private final ViewPager viewPager;

    public ShareConvenientBanner(Context context) {
        this(context, null);
    }

    public ShareConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param sharePic 二维码图片地址
     */
    public static void initBanner(Activity activity, List<QrCodeShareBean.Bg> list, ShareConvenientBanner banner, String sharePic) {
        // Static, but writes into the given banner's pager; calling it again replaces the previous
        // adapter and its pages.
        banner.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The list is read on demand, so its size sets the number of pages.
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is built fresh when the pager asks for it, and both images are loaded
                // again each time.
                FrameLayout page = new FrameLayout(activity);
                ImageView cover = new ImageView(activity);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                MyGlide.GlideImageNoSize(activity, list.get(position).share_cover, cover);

                // Added after the background so it draws over it; the same sharePic appears on
                // every page.
                ImageView qrCode = new ImageView(activity);
                int size = ImageUtil.dp2px(activity, 80);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // Sits 20 dp above the bottom edge, centered horizontally by the gravity.
                params.bottomMargin = ImageUtil.dp2px(activity, 20);
                page.addView(qrCode, params);
                MyGlide.GlideImageNoSize(activity, sharePic, qrCode);

                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are not recycled; removing the view is all the cleanup there is.
                container.removeView((View) object);
            }
        });
    }

    /**
     * Index into the list given to initBanner; 0 when nothing is loaded.
     */
    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
