/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the Intent as imgList,
 * opening at position. ImageAdapter creates one fitting ImageView per page and loads its URL into
 * it. The page callback keeps the one-based counter in step with the total label.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.ui.utils.MyGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图，左右滑动切换
 */
@SuppressLint("NonConstantResourceId")
public class LookBigImageActivity extends BaseActivity {

    public ViewPager2 activity_lookbigimage_ViewPager2;
    public TextView activityLookbigimageTitle1;
    public TextView activityLookbigimageTitle2;

    private List<String> imageList;

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_look_big_image;
    }

    @Override
    public void initView() {
        // A missing list becomes an empty one, which gives a pager with no pages and a /0 label.
        imageList = intent.getStringArrayListExtra("imgList");
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        // Defaults to 0, the first image; the counter is one-based, so position 2 shows 3.
        int position = intent.getIntExtra("position", 0);
        activity_lookbigimage_ViewPager2.setAdapter(new ImageAdapter());
        // Updates the counter on every swipe; the counter is also set directly below, so it is
        // correct even if the initial jump fires no selection event.
        activity_lookbigimage_ViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                activityLookbigimageTitle1.setText(String.valueOf(position + 1));
            }
        });
        activityLookbigimageTitle1.setText(String.valueOf(position + 1));
        activityLookbigimageTitle2.setText("/" + imageList.size());
        // Passing false jumps without the scroll animation, so the gallery opens directly on the
        // requested image.
        activity_lookbigimage_ViewPager2.setCurrentItem(position, false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    public void getEvent(View view) {
        if (view.getId() == R.id.activity_lookbigimage_back) {
            finish();
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(activity);
            // ViewPager2 requires pages that fill their parent, hence MATCH_PARENT in both
            // directions.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An anonymous subclass is used because ViewHolder is abstract; it needs no fields
            // since the item view is the ImageView itself.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyGlide.GlideImageNoSize(activity, imageList.get(position), (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }
    }
}
