/*
 * Builds the top of a user page: a ViewPager of photo-wall items with one radio indicator per
 * item, or an upload button when the wall is empty. loadData makes one UserHomeWallViewHolder per
 * item, and the pager adapter adds each holder's view on demand. Only the first holder's video can
 * auto-play. setVideoPause and setVideoMute act on it, and changing pages pauses it when page 0 is
 * left and resumes it when the user returns.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syravan.module.R;
import com.syravan.module.model.UserBean;
import com.syravan.module.model.WallBean;
import com.syravan.module.ui.activity.MyWallActivity;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户主页顶部：照片墙（照片和视频）轮播，第一项是视频时自动播放
 */
public class UserHomeFirstViewHolder extends AbsViewHolder {

    private String mToUid;
    private boolean mHasToken;
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private TextView mBtnUpload;
    private List<UserHomeWallViewHolder> mViewList;
    public int mCurrentPos;

    /**
     * The two values are passed on to the base class, which hands them back to bindArguments in
     * this order: toUid, then hasToken.
     */
    public UserHomeFirstViewHolder(Context context, ViewGroup parentView, String toUid, boolean hasToken) {
        super(context, parentView, toUid, hasToken);
    }

    @Override
    protected void bindArguments(Object... args) {
        mToUid = (String) args[0];
        mHasToken = (boolean) args[1];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_user_home_first;
    }

    @Override
    public void init() {
        mViewPager = (ViewPager) findView(R.id.viewPager);
        mRadioGroup = (RadioGroup) findView(R.id.radio_group);
        mBtnUpload = (TextView) findView(R.id.btn_upload);
        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 自己（或代理）的主页没有照片时去上传
                Intent intent = new Intent(mContext, MyWallActivity.class);
                // The context must be an Activity. Its own "token" extra, when present, is passed
                // on to the upload screen.
                String token = ((Activity) mContext).getIntent().getStringExtra("token");
                if (token != null) {
                    intent.putExtra("token", token);
                }
                mContext.startActivity(intent);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPos = position;
                // The check guards against a position with no indicator, such as when the
                // indicators were not rebuilt.
                if (mRadioGroup.getChildCount() > position) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
                // 只有第一项可能是自动播放的视频
                setVideoPause(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void loadData(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        final List<WallBean> wallBeans = userBean.getPhotos_list();
        // mToUid must not be null here. A token alone also counts as one's own page.
        boolean isSelf = mHasToken || mToUid.equals(UserUtils.getUID(mContext));
        if (wallBeans == null || wallBeans.isEmpty()) {
            // With an empty wall the page is left as it was, and only the upload button changes.
            mBtnUpload.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            return;
        }
        mBtnUpload.setVisibility(View.GONE);
        // 重新加载时先停掉旧的视频
        setVideoPause(true);
        mRadioGroup.removeAllViews();
        final int count = wallBeans.size();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mViewList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_user_indicator, mRadioGroup, false);
            // Each indicator gets a distinct id derived from its index.
            radioButton.setId(i + 10000);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            mRadioGroup.addView(radioButton);
            mViewList.add(new UserHomeWallViewHolder(mContext, mViewPager));
            // 只有第一项的视频受 setVideoPause 控制，其余的不自动播放
            mViewList.get(i).setNoAutoPlay(i != 0);
        }
        // INVISIBLE rather than GONE keeps the indicator space for a single item.
        mRadioGroup.setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
        if (count > 1) {
            // Keeps every page alive. For example, 4 items give a limit of 3. This is why
            // destroyItem can do nothing.
            mViewPager.setOffscreenPageLimit(count - 1);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                UserHomeWallViewHolder vh = mViewList.get(position);
                // Each holder was created with the pager as parent, so it adds its own view. The
                // returned view is what isViewFromObject compares by identity.
                vh.addToParent();
                vh.loadData(wallBeans.get(position));
                return vh.getContentView();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        mCurrentPos = 0;
        mViewPager.setCurrentItem(0);
    }

    /**
     * 第一项视频静音或打开声音
     */
    public void setVideoMute(boolean mute) {
        // Does nothing before the first non-empty load, because mViewList is then null.
        if (mViewList != null && mViewList.size() > 0) {
            mViewList.get(0).setMute(mute);
        }
    }

    /**
     * 暂停或继续第一项视频
     */
    public void setVideoPause(boolean pause) {
        // Does nothing until loadData has built at least one holder.
        if (mViewList != null && mViewList.size() > 0) {
            if (pause) {
                mViewList.get(0).passivePause();
            } else {
                mViewList.get(0).passiveResume();
            }
        }
    }
}
