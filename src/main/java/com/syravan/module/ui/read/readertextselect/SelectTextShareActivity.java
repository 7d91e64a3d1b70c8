/*
 * Shows a sheet for sharing a passage the reader long-pressed. The sheet holds a ViewPager of five
 * SelectTextShareFragment templates above a horizontal row of share targets, and every page gets
 * the same selected text, book id and chapter id from the launching Intent. initView reads the
 * selected text and creates the option list and its adapter; initData then builds the pages and
 * fills the row, so initData depends on initView having run first. A page listener keeps Position
 * in step with the visible page, and tapping a share option asks the fragment at that index for a
 * rendered bitmap of its card. ShareCompleteToSendHttp requests the share reward and broadcasts a
 * RefreshMine event.
 */
package com.syravan.module.ui.read.readertextselect;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.BannerBottomItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.MyFragmentPagerAdapter;
import com.syravan.module.ui.adapter.ShareOptionAdapter;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.MyShare;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 文件描述: 长按选字分享弹出
 */
@SuppressLint("NonConstantResourceId")
public class SelectTextShareActivity extends BaseActivity {

    /**
     * Tapping the close view ends the activity; the overridden finish below supplies the closing
     * animation.
     */
    @OnClick(R.id.dialog_share_close)
    public void onClickOption(View view) {
        finish();
    }

    @BindView(R.id.dialog_share_layout)
    LinearLayout linearLayout;

    @BindView(R.id.dialog_share_recyclerView)
    RecyclerView recyclerView;

    /**
     * Share targets shown in the row. initShareUi rebuilds it from scratch on each call, so it
     * holds at most the WeChat pair and the QQ pair, four items.
     */
    private List<BannerBottomItem> bannerBottomItems;

    private ShareOptionAdapter shareOptionAdapter;

    private String selectText;

    /**
     * Screen width in pixels, read once in initView and used by initShareUi to size each share
     * option.
     */
    private int mWidth;

    private List<Fragment> selectTextShareFragments;

    @BindView(R.id.activity_selsecttext_share_read_viewpage)
    ViewPager viewPager;


    @Override
    public int initContentView() {
        needStatusBar = false;
        return R.layout.activity_selsecttext_share_read;
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initData() {
        // A missing extra gives 0 for either id; with chapter_id 0 the fragment leaves the chapter
        // out of its request.
        long novel_id = intent.getLongExtra("book_id", 0);
        long chapter_id = intent.getLongExtra("chapter_id", 0);
        selectTextShareFragments = new ArrayList<>();
        SelectTextShareFragment textShareFragment;
        // index runs from 0 through 4, giving five pages, and each fragment maps its index to a
        // fixed template. selectText is whatever initView stored, so it is null if initView has
        // not run yet.
        for (int index = 0; index <= 4; index++) {
            textShareFragment = new SelectTextShareFragment(index, selectText, novel_id, chapter_id);
            selectTextShareFragments.add(textShareFragment);
        }
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), selectTextShareFragments);
        viewPager.setAdapter(myFragmentPagerAdapter);
        initShareUi();
        initViewPagerLisiten();
    }


    /**
     * Index of the visible page. It is 0 until the user selects another page, and it picks the
     * fragment to render when a share option is tapped.
     */
    private int Position;

    private void initViewPagerLisiten() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.setFullScreen(context, Color.TRANSPARENT);

        //获取选中的字
        selectText = intent.getStringExtra("selectText");
        mWidth = ScreenSizeUtils.getInstance(context).getScreenWidth();

        bannerBottomItems = new ArrayList<>();
        // The radii are 8, 8, 0, 0. The -1 fill is, as an ARGB int, the same value as the
        // Color.WHITE the fragment uses for its bottom panel.
        linearLayout.setBackground(MyShape.setMyShapeRadiusWithBg(context, 8, 8, 0, 0, -1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        shareOptionAdapter = new ShareOptionAdapter(bannerBottomItems, context);
        recyclerView.setAdapter(shareOptionAdapter);

        shareOptionAdapter.setOnShareOptionListener(new ShareOptionAdapter.OnShareOptionListener() {
            @Override
            public void onClick(String type) {
                // Nothing happens when MyShare.isEnableShare is false. Otherwise the fragment
                // under Position renders its card on a worker thread and hands the bitmap back on
                // the UI thread. The tapped option's type string is not passed to the fragment.
                if (MyShare.isEnableShare(context)) {
                    SelectTextShareFragment textShareFragment = (SelectTextShareFragment) selectTextShareFragments.get(Position);
                    textShareFragment.getShareImage(new GetShareImage() {
                        @Override
                        public void getShareImage(Bitmap bitmap) {

                        }
                    });
                }
            }
        });
    }


    /**
     * Posts the reader params to user/share-reward and shows the returned tip as a success toast.
     */
    private void ShareCompleteToSendHttp() {
        ReaderParams params = new ReaderParams(context);
        HttpUtils.getInstance().sendRequestRequestParams(context, "user/share-reward", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(final String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when "tip" is absent or the body is not JSON; the catch
                    // then skips both the RefreshMine(3) event and the toast.
                    String mString = jsonObject.getString("tip");
                    EventBus.getDefault().post(new RefreshMine(3));

                    MyToash.ToashSuccess(context, mString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }


    private void addWeCate() {
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(context, R.string.share_wecate), R.mipmap.share_wecate, "weChat"));
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(context, R.string.share_wecate_friend), R.mipmap.share_wecate_friend, "weChat_friend"));
    }

    private void addQQ() {
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(context, R.string.share_qq), R.mipmap.share_qq, "qq"));
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(context, R.string.share_qq_friend), R.mipmap.share_qq_friend, "qq_friend"));
    }

    private void initShareUi() {
        if (!bannerBottomItems.isEmpty()) {
            bannerBottomItems.clear();
        }
        //微信QQ都安装了
        if (SystemUtil.checkAppInstalled(context, "com.tencent.mm") && Constant.isUseWeChat(context) && ((SystemUtil.checkAppInstalled(context, "com.tencent.mobileqq") && Constant.isUseQQ(context)) || (SystemUtil.checkAppInstalled(context, "com.tencent.tim") && Constant.isUseQQ(context)))) {
            addWeCate();
            addQQ();
        } else if ((SystemUtil.checkAppInstalled(context, "com.tencent.mobileqq") && Constant.isUseQQ(context)) || (SystemUtil.checkAppInstalled(context, "com.tencent.tim") && Constant.isUseQQ(context))) {
            addQQ();
        } else if (SystemUtil.checkAppInstalled(context, "com.tencent.mm") && Constant.isUseWeChat(context)) {
            addWeCate();
        }
        if (!bannerBottomItems.isEmpty()) {
            int width;

            // Above four items the row scrolls with overscroll shown. Each option is then 10/47 of
            // the screen, for example 1080 * 10 / 47 = 229 px after integer division.
            if (bannerBottomItems.size() > 4) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                width = (mWidth * 10) / 47;
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.leftMargin = layoutParams.rightMargin = ImageUtil.dp2px(context, 10);
                recyclerView.setLayoutParams(layoutParams);
                // Example: mWidth 1080 px and 20 dp = 60 px at density 3 give (1080 - 60) / 4 =
                // 255 px per option for four items. The 20 dp subtracted matches the two 10 dp
                // side margins set just above.
                width = (mWidth - ImageUtil.dp2px(context, 20)) / bannerBottomItems.size();
            }
            shareOptionAdapter.setWidth(width);
        }
        // Runs even when the list is empty, so the adapter redraws after the clear.
        shareOptionAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so every close path, the close button included, uses
        // activity_top_bottom_close as its exit animation and no enter animation.
        overridePendingTransition(0, R.anim.activity_top_bottom_close);
    }

    @Override
    public void initInfo(String info) {

    }

    @Override
    public void errorInfo(String error) {

    }
}
