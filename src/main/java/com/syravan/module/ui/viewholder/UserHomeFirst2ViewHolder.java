/*
 * Builds the top section of a user home page: a back button that dismisses the hosting dialog
 * fragment, and a swipeable pager of photos and videos with one radio-button dot per page.
 * loadData picks the list from the host activity and hands it to setImageList. setImageList
 * creates one UserHomeWall2ViewHolder per item, plus the dots and the pager adapter. Two page
 * listeners run on each swipe: one checks the matching dot, and the other pauses or resumes the
 * video in holder 0. Outside code can also drive that video through setVideoPause and startPlay.
 */
package com.syravan.module.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syravan.module.R;
import com.syravan.module.model.WallBean;
import com.syravan.module.ui.activity.GoodDetialActivity;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.dialog.ShowHomeDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class UserHomeFirst2ViewHolder extends AbsUserHomeViewHolder {
    private String mToUid;
    private ImageView mBtnChat;
    private ImageView mBtnFollow;
    private Drawable mFollowDrawable;
    private Drawable mUnFollowDrawable;
    private TextView mName;
    private TextView mCity;
    private TextView mID;
    private TextView mFans;
    private TextView mVoicePrice;
    private TextView mVideoPrice;
    private ImageView mSex;
    private ImageView mLevelAnchor;
    private View mVip;
    private ImageView mOnLine;
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private List<UserHomeWall2ViewHolder> mViewList;
    private ShowHomeDialogFragment mFragment;
    private int mCurrentPos;
    private boolean isStartPlay  = false;

    public UserHomeFirst2ViewHolder(Context context, ViewGroup parentView, String toUid, int currentPos, ShowHomeDialogFragment fragment) {
        super(context, parentView, toUid, currentPos, fragment);
    }


    /**
     * Unpacks the constructor extras in a fixed order: target uid, start page, then the dialog
     * fragment. Passing them in another order fails the casts.
     */
    @Override
    protected void bindArguments(Object... args) {
        mToUid = (String) args[0];
        mCurrentPos = (int) args[1];
        mFragment = (ShowHomeDialogFragment) args[2];
    }
    @Override
    public void init() {
        initContent();
        mUnFollowDrawable = ContextCompat.getDrawable(context, R.mipmap.o_user_btn_follow_1_0);
        mFollowDrawable = ContextCompat.getDrawable(context, R.mipmap.o_user_btn_follow_1_1);
        mBtnFollow = (ImageView) findView(R.id.btn_follow);
        mName = (TextView) findView(R.id.name);
        mCity = (TextView) findView(R.id.city);
        mID = (TextView) findView(R.id.id_val);
        mFans = (TextView) findView(R.id.fans);
        mVideoPrice = (TextView) findView(R.id.price_video);
        mVoicePrice = (TextView) findView(R.id.price_voice);
        mSex = (ImageView) findView(R.id.sex);
        mLevelAnchor = (ImageView) findView(R.id.level_anchor);
        mVip = findView(R.id.vip);
        mOnLine = (ImageView) findView(R.id.on_line);
        mRadioGroup = (RadioGroup) findView(R.id.radio_group);
        mBtnChat = (ImageView) findView(R.id.btn_chat);
        mViewPager = (ViewPager) findView(R.id.viewPager);
        // The dot for page i is child i of the radio group, since setImageList adds one dot per
        // item in item order.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mRadioGroup != null) {
                    RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(i);
                    radioButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // mFragment may be null, and then the back button does nothing.
        findView(R.id.btn_back).setOnClickListener(
                new View.OnClickListener() { @Override public void onClick(View v) {
                    if(mFragment!=null){
                        mFragment.dismiss();
                    }
                }
                }
        );

    }


    /**
     * A null or empty list, or a missing pager or radio group, leaves the pager with no adapter
     * and no dots.
     */
    private void setImageList(final List<WallBean> wallBeans) {
        if(wallBeans == null || mRadioGroup == null || mViewPager == null){
            return;
        }
        int count = wallBeans.size();
        if (count == 0) {
            return;
        }
        RadioButton radioButton;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++) {
            radioButton = (RadioButton) inflater.inflate(R.layout.view_user_indicator, mRadioGroup, false);
            // Ids start at 10000 so each dot gets its own id, which the radio group needs to keep
            // one dot checked.
            radioButton.setId(i + 10000);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            mRadioGroup.addView(radioButton);
        }
        // Holders are created up front and reused; instantiateItem looks them up by position.
        // Holder i gets the start page plus i, which is 0 only for holder 0 on a pager opened on
        // page 0: only that video autoplays, as setVideoPause controls holder 0 alone.
        mViewList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            UserHomeWall2ViewHolder vh = new UserHomeWall2ViewHolder(context, mViewPager, mCurrentPos + i);
            mViewList.add(vh);
        }

        // Keeps every page alive, so the pager never removes a built page. For example, 3 items
        // give a limit of 2. destroyItem is empty, so each holder keeps its view and its video
        // player.
        if (count > 1) {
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
                // Returns the holder's content view as the page key, which is why isViewFromObject
                // compares by identity. The holder loads its item only on its first call.
                UserHomeWall2ViewHolder vh = mViewList.get(position);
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
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {


                // Leaving page 0 stops holder 0's video, and coming back to page 0 restarts it.
                // Moving between other pages stops it again, which does nothing when it is already
                // stopped.
                setVideoPause((position!=0));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Opens on the start page given to the constructor. That value also seeded each holder's
        // position, so it decides whether holder 0 autoplays.
        mViewPager.setCurrentItem(mCurrentPos);
    }
    @Override
    public void loadData() {


        // Only these two host activities supply items. With any other context, the pager stays
        // empty.
        if(context instanceof LiveHomeUserActivity) {
            LiveHomeUserActivity activity = (LiveHomeUserActivity) context;
            setImageList(activity.getUserObj().getPhotos_list());
        }else if(context instanceof GoodDetialActivity) {
            GoodDetialActivity activity = (GoodDetialActivity) context;
            setImageList(activity.getWallBeanList());
        }

    }

    /**
     * 开始或暂停视频
     */

    public void setVideoPause(boolean pause){

        if(mViewList!=null&&mViewList.size()>0) {
            UserHomeWall2ViewHolder userHomeWall2ViewHolder = mViewList.get(0);
            if(userHomeWall2ViewHolder!=null) {
                if (pause) {
                    userHomeWall2ViewHolder.passivePause();
                } else {
                    userHomeWall2ViewHolder.passiveResume();
                }
            }
        }
    }

    /**
     * Starts holder 0's video on request, for start pages where it did not autoplay. Does nothing
     * when there are no holders or holder 0 is a photo.
     */
    public void startPlay(){
        if(mViewList!=null&&mViewList.size()>0) {

            UserHomeWall2ViewHolder userHomeWall2ViewHolder = mViewList.get(0);
            userHomeWall2ViewHolder.startPlay();

        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_user_home_first_2;
    }
}
