/*
 * Shows one shop item: a banner pager, prices, description images and a list of hot items.
 * initView reads the GoodId and shareUid extras and sets up the list, initData posts the id to
 * "Shop/goodsinfo", and initInfo parses a JSON string into GoodInfo and fills every section from
 * it. The banner's first holder may play a video, and the shared field mCurrentPos decides when it
 * pauses: on leaving page 0, scrolling the content past 255px, or opening the home dialog. The pay
 * button checks login and then opens either the in-app order screen or the item's external URL.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.eventbus.HomeHeadClickEvent;
import com.syravan.module.model.GoodInfo;
import com.syravan.module.model.ShopBean;
import com.syravan.module.model.ShopPursureBean;
import com.syravan.module.model.WallBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MarketShopAdapter;
import com.syravan.module.ui.dialog.ShowHomeDialogFragment;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.ui.viewholder.UserHomeWallViewHolder;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.OpenAppUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 宝贝相关
 */
@SuppressLint("NonConstantResourceId")
public class GoodDetialActivity extends BaseLifeActivity implements View.OnScrollChangeListener {
    /**
     * 用户分享过来的id
     */
    private String shareUid;
    /**
     * Stays 0 when the intent has no GoodId extra. It is sent as goodsid and passed on to the
     * order screen.
     */
    private int goodId = 0;
    @BindView(R.id.activity_buyglod_ns)
    View activity_buyglod_ns;
    @BindView(R.id.activity_good_real_price)
    TextView activity_good_real_price;
    @BindView(R.id.activity_good_detial_reduce_ll)
    View activity_good_detial_reduce_ll;
    @BindView(R.id.activity_good_detial_reduce_price)
    TextView activity_good_detial_reduce_price;
    @BindView(R.id.activity_good_detial_vip_price)
    TextView activity_good_detial_vip_price;
    @BindView(R.id.activity_buyglod_layout)
    View layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    ViewGroup mRadioGroup;
    @BindView(R.id.activity_good_detial_rcy)
    SCRecyclerView mGoodRcy;
    @BindView(R.id.activity_good_detial_price)
    TextView mTvPrice;
    @BindView(R.id.activity_good_detial_name)
    TextView mTvGoodName;
    @BindView(R.id.activity_good_detial_ll)
    LinearLayout mGoodLinearLayout;
    private List<ShopBean.Goods.Good> goods = new ArrayList<>();
    /**
     * Lets onStart apply the white status bar style once, not on every return to the screen.
     */
    private boolean isFirstOpen = true;
    private MarketShopAdapter mMarketShopAdapter;
    /**
     * One holder per banner page, in the same order as wallBeanList. Index 0 is the only holder
     * setVideoPause touches.
     */
    private List<UserHomeWallViewHolder> mViewList = new ArrayList<>();
    private List<WallBean> wallBeanList = new ArrayList<>();
    private GoodInfo mGoodInfo;
    /**
     * Index of the selected banner page, set by the page listener and read by scrolling, the
     * dialog and its dismiss handler.
     */
    public int mCurrentPos;
    /**
     * True while the home dialog is open, so a second event does not open another on top of it.
     */
    private boolean isShowDialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, and the window pans rather than resizes
        // when it shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public int initContentView() {
        usePublicTopBar = true;
        useTransparentTopBar = true;
        useImmersiveStatusBar = true;
        return R.layout.activity_good_detial;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        shareUid = getIntent().getStringExtra("shareUid");
        // This scroll view's offset drives the top bar's fade and the video pause in
        // onScrollChange.
        activity_buyglod_ns.setOnScrollChangeListener(this);
        goodId = intent.getIntExtra("GoodId", 0);
        topBarView.setBackgroundResource(R.color.transparent);
        // The adapter is built on the goods list itself, so initInfo refreshes it by changing that
        // list in place.
        mMarketShopAdapter = new MarketShopAdapter(activity, goods);
        mGoodRcy.setPullRefreshEnabled(false);
        mGoodRcy.setLoadingMoreEnabled(false);
        initSCRecyclerView(mGoodRcy, 1, 2);
        mMarketShopAdapter.setHasStableIds(true);
        mGoodRcy.setAdapter(mMarketShopAdapter);
        // A 5dp inset on each side of the hot-items grid.
        mGoodRcy.setPadding(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
    }


    /**
     * Rebuilds the bean and holder lists from scratch, then makes one indicator per page and sets
     * up the pager over those lists.
     */
    private void initBanner(final GoodInfo.Goodsinfo mGoodInfo) {
        wallBeanList.clear();
        mViewList.clear();
        // A video entry (type 1) is added only when both the thumb and the URL are non-null, and
        // it goes first, so page 0 is the video when one exists.
        if (mGoodInfo.getVideo_thumb()!=null&&mGoodInfo.getVideo_url()!=null){
            WallBean wallBean=new WallBean();
            wallBean.setThumb(mGoodInfo.getVideo_thumb());
            wallBean.setHref(mGoodInfo.getVideo_url());
            wallBean.setType(1);
            wallBeanList.add(wallBean);
        }
        // Each picture becomes a type 0 page after the video. A null pics list throws here, and
        // the caller's catch handles it.
        for (int i=0;i<mGoodInfo.getPics().size();i++){
            WallBean wallBean=new WallBean();
            wallBean.setThumb(mGoodInfo.getPics().get(i));
            wallBean.setType(0);
            wallBeanList.add(wallBean);
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        int count = wallBeanList.size();
        for (int i = 0; i < count; i++) {
            // Every page's holder is made up front and reused by instantiateItem, never rebuilt.
            final UserHomeWallViewHolder holder = new UserHomeWallViewHolder(activity, mViewPager);
            holder.setShowVoiceView(true);
            mViewList.add(holder);

            RadioButton mIndicatorBtn = (RadioButton) inflater.inflate(R.layout.view_user_indicator, mRadioGroup, false);
            // Gives each indicator its own id from its index: the third page's button gets 10002.
            mIndicatorBtn.setId(i + 10000);
            if (i == 0) {
                mIndicatorBtn.setChecked(true);
            }
            mRadioGroup.addView(mIndicatorBtn);
        }
        // Keeps all pages alive beside the current one. For example, 4 pages give a limit of 3,
        // which suits the empty destroyItem below.
        if (count > 1) {
            mViewPager.setOffscreenPageLimit(count - 1);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
                return arg0 == arg1;
            }

            // Nothing is removed. Pages stay attached, and with the offscreen limit covering every
            // page they are not asked to be rebuilt.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Attaches the prebuilt holder for this position, loads its bean and returns its
                // content view as the key, which matches the identity check in isViewFromObject.
                UserHomeWallViewHolder mViewHolder = mViewList.get(position);
                mViewHolder.addToParent();
                mViewHolder.loadData(wallBeanList.get(position));
                return mViewHolder.getContentView();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPos = position;
                // Any page but 0 pauses the first holder's video, and coming back to page 0
                // resumes it.
                setVideoPause(mCurrentPos != 0);

                if (mRadioGroup != null) {
                    // Indicators were added in page order, so the child at the same index is this
                    // page's button.
                    RadioButton mIndicatorBtn = (RadioButton) mRadioGroup.getChildAt(position);
                    mIndicatorBtn.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    public List<WallBean> getWallBeanList() {
        return wallBeanList;
    }

    @OnClick({R.id.activity_good_detial_tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_good_detial_tv_pay:
                if (mGoodInfo!=null){
                    // Stops here when LoginUtils.goToLogin returns false, so the order or URL step
                    // below runs only when it passes.
                    if (!LoginUtils.goToLogin(activity)){
                        return;
                    }
                    // With no URL, the in-app order screen opens for this GoodId. Otherwise the
                    // URL is opened, and any exception is only printed.
                    if (TextUtils.isEmpty(mGoodInfo.getGoodsinfo().getUrl())) {
                        Intent intent = new Intent(activity, GoodOrderActivity.class);
                        intent.putExtra("GoodId", goodId);
                        // shareUid is passed on only when it is set and differs from the current
                        // user's UID, so a user's own share link adds nothing.
                        if (shareUid!=null&&!shareUid.equals(UserUtils.getUID(activity))) {
                            intent.putExtra("shareUid",shareUid);
                        }
                        startActivity(intent);
                    } else {
                        try {
                            OpenAppUtils.openUrl(activity, mGoodInfo.getGoodsinfo().getUrl());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // The item id read in initView is the only extra request parameter.
        readerParams.putExtraParams("goodsid", goodId);

        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "Shop/goodsinfo",
                readerParams.generateParamsJson(),
                responseListener);
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Up to 255px the scroll offset is the background alpha itself: scrollY 100 gives alpha
        // 100, part opaque, with a white back icon and the title hidden. Past 255 the bar is
        // opaque, the icon is black, the title shows and the video pauses.
        if (scrollY <= 255) {
            int alph = Math.abs(scrollY);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            drawable.setAlpha(alph);
            topBarView.setBackground(drawable);
            backImg.setImageResource(R.mipmap.back_white);
            topBarTitle.setVisibility(View.INVISIBLE);

            // Scrolling back to the top resumes the video only while the video page is selected.
            if (mCurrentPos == 0) {
                setVideoPause(false);
            }
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            drawable.setAlpha(255);
            topBarView.setBackground(drawable);
            backImg.setImageResource(R.mipmap.back_black);
            topBarTitle.setVisibility(View.VISIBLE);
            setVideoPause(true);
        }
    }

    @Override
    public void initInfo(String msg) {
        try {
            // The content is shown before parsing, so a failure partway leaves what was already
            // filled in place.
            activity_buyglod_ns.setVisibility(View.VISIBLE);
            mGoodInfo = gson.fromJson(msg, GoodInfo.class);
            initBanner(mGoodInfo.getGoodsinfo());
            mTvGoodName.setText(mGoodInfo.getGoodsinfo().getGoods_name());
            topBarTitle.setText(mGoodInfo.getGoodsinfo().getGoods_name());
            topBarTitle.setVisibility(View.INVISIBLE);
            // shop_price arrives as a string. A non-numeric value throws here, and the catch below
            // skips every later step.
            double price = Float.parseFloat(mGoodInfo.getGoodsinfo().getShop_price());

            if (mGoodInfo.myuser!=null){
                // vipzk is a percent off. With vipzk 20 and price 50, the price becomes 50 ×
                // 80/100 = 40.
                price = price * ((100.0F - mGoodInfo.myuser.vipzk) / 100.0);
                activity_good_detial_reduce_ll.setVisibility(View.VISIBLE);
                double reducePrice = price;
                // gold_remain / point is the gold's value in money, capped at the price. With 1500
                // gold at 100 points, that is 15.0, which is under 40, so the deduction is 15.
                if (mGoodInfo.myuser.gold_remain * 1.0 / mGoodInfo.myuser.point < price) {
                    reducePrice = (mGoodInfo.myuser.gold_remain * 1.0 / mGoodInfo.myuser.point);
                }

                // With a positive deduction, the discounted price shows to two decimals. Otherwise
                // the raw shop_price string shows unchanged.
                if (reducePrice > 0) {
                    activity_good_detial_reduce_price.setVisibility(View.VISIBLE);
                    activity_good_detial_reduce_price.setText(String.format(LanguageUtil.getString(R.string.glod_to_money), reducePrice));
                    mTvPrice.setText(String.format("%.2f", price));
                } else {
                    activity_good_detial_reduce_price.setVisibility(View.GONE);
                    mTvPrice.setText(mGoodInfo.getGoodsinfo().getShop_price());
                }
                if (mGoodInfo.myuser.vipzk > 0) {
                    activity_good_detial_vip_price.setVisibility(View.VISIBLE);
                    // The label's value is (100 − vipzk) / 10, so vipzk 20 shows 8.0. Alongside
                    // it, the original price is shown struck through.
                    activity_good_detial_vip_price.setText(String.format(LanguageUtil.getString(R.string.vip_reduce),
                            (100.0f - mGoodInfo.myuser.vipzk) / 10.0f));
                    activity_good_real_price.setText("原价¥" + mGoodInfo.getGoodsinfo().getShop_price());
                    activity_good_real_price.setVisibility(View.VISIBLE);
                    activity_good_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    activity_good_detial_vip_price.setVisibility(View.GONE);
                    activity_good_real_price.setVisibility(View.GONE);
                }
            }else {
                // Without user data there is no discount: the raw price shows and the whole
                // deduction row is hidden.
                mTvPrice.setText(mGoodInfo.getGoodsinfo().getShop_price());
                activity_good_detial_reduce_ll.setVisibility(View.GONE);
            }


            // Each description image is the screen width less 24dp. Its height wraps and follows
            // the image's aspect ratio because adjustViewBounds is on.
            int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ScreenUtils.dpToPx(24);

            for (int i = 0; i < mGoodInfo.getGoodsinfo().getGoods_desc().size(); i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                mGoodLinearLayout.addView(imageView);
                MyGlide.GlideImageNoSize(activity, mGoodInfo.getGoodsinfo().getGoods_desc().get(i).imgurl, imageView);
            }
            // The shared list is replaced in place and the adapter is told to redraw, so the
            // adapter made in initView shows the new hot items.
            goods.clear();
            goods.addAll(mGoodInfo.getHot().getData());
            mMarketShopAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. It pauses the video, opens the home dialog with the current page,
     * and on dismiss resumes the video only if page 0 is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeHeadClickEvent(HomeHeadClickEvent event) {
        if (!isShowDialog){
            setVideoPause(true);
            ShowHomeDialogFragment mShowHomeDialogFragment = new ShowHomeDialogFragment();
            mShowHomeDialogFragment.setOnDialogDismissListener(new ShowHomeDialogFragment.IOnDialogDismissListener() {
                @Override
                public void onDismiss() {
                    setVideoPause(mCurrentPos == 0 ? false : true);
                    isShowDialog=false;
                }
            });
            Bundle mBundle = new Bundle();
            mBundle.putString("toUid", "");
            mBundle.putInt("position", mCurrentPos);
            mShowHomeDialogFragment.setArguments(mBundle);
            mShowHomeDialogFragment.show(activity.getSupportFragmentManager(), "ShowHomeDialogFragment");
            // Set only after show() is called. The dismiss listener clears it so the next event
            // can open the dialog again.
            isShowDialog=true;
        }

    }

    /**
     * Only the first holder is paused or resumed. With no holders yet, before the banner is built,
     * nothing happens.
     */
    public void setVideoPause(boolean isPuase) {
        if (mViewList!=null&&mViewList.size()>0){
            UserHomeWallViewHolder mUserHomeWallViewHolder = mViewList.get(0);
            if (mUserHomeWallViewHolder!=null){
                if (isPuase) {
                    mUserHomeWallViewHolder.passivePause();
                } else {
                    mUserHomeWallViewHolder.passiveResume();
                }
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFirstOpen) {
            isFirstOpen = false;
            // The white status bar is set on the first onStart only, guarded by isFirstOpen.
            StatusBarUtil.setWhiteStatus(activity);
        }
    }

    @Override
    public void onThemeChanged() {

    }
}
