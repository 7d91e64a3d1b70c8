/** Stand-in for Banner 1.x (not served here): a ViewPager of images made by the ImageLoaderInterface,
 *  turning to the next page every delay time and reporting a tap on a page to the OnBannerListener. */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener onBannerListener;
    private int bannerStyle;
    private int delayTime = 2000;

    /**
     * No touch pauses the turning here, whereas Banner 1.x stops on a finger down and resumes on
     * release.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // From the last page this slides back across all pages to page 0, whereas Banner
                // 1.x pads its pages at both ends so it keeps sliding forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return this;
    }

    /** Kept for the API; the stand-in draws no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
        return this;
    }

    public Banner start() {
        removeCallbacks(turnPage);
        viewPager.setAdapter(new BannerAdapter(new ArrayList<>(images)));
        postDelayed(turnPage, delayTime);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        private final List<Object> pages;

        BannerAdapter(List<Object> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = imageLoader == null ? null : imageLoader.createImageView(getContext());
            if (page == null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = imageView;
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), pages.get(position), page);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerListener != null) {
                        onBannerListener.OnBannerClick(position);
                    }
                }
            });
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
