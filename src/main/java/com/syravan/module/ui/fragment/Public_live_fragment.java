/*
 * Hosts a tabbed live screen whose tabs come from the configured live-type list, with a top bar
 * whose right-hand button and camera icon change with the current tab and the user's stored auth
 * flags. initView builds the parallel title and fragment lists and binds them to the ViewPager and
 * SmartTabLayout. It then either asks the server for the user's gender or logs into IM and starts
 * location. tabRefresh runs again on page change, on resume and on EventBus refresh events, and
 * reads stringList at currentPagePosition, so the two must stay in step. Bar clicks lead to login
 * checks, say-hi, card-purchase requests or video publishing, and picked or recorded videos come
 * back through onResult.
 */
package com.syravan.module.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yalantis.ucrop.util.FileUtils;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.BlindDateRefresh;
import com.syravan.module.eventbus.CardRefresh;
import com.syravan.module.eventbus.ImUnReadCountEvent;
import com.syravan.module.eventbus.ImUserMsgEvent;
import com.syravan.module.eventbus.StoreHotWords;
import com.syravan.module.eventbus.SystemUnReadCountEvent;
import com.syravan.module.model.SayhiOnekeyBean;
import com.syravan.module.model.StoreHotWordBean;
import com.syravan.module.model.UserInfoItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.MainHttpTask;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.MessageActivity;
import com.syravan.module.ui.activity.VideoPublishActivity;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.BuyCardDialogFragment;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.SayHiOneKeyDialogFragment;
import com.syravan.module.ui.dialog.SettledInDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.CustomScrollViewPager;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.LocationUtil;
import com.syravan.module.utils.PermissionUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.VideoFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Public_live_fragment extends BaseFragment {

    @BindView(R.id.fragment_pubic_main_ViewPager)
    CustomScrollViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    /**
     * Number of tabs built by the last initView; the page-change listener and the offscreen limit
     * use it, and it is 0 when the live-type list held no known codes.
     */
    private int pageSize;
    @BindView(R.id.fragment_pubic_main_layout)
    FrameLayout frameLayout;
    /**
     * Index of the selected tab, set by the page-change listener and used as an index into
     * stringList by tabRefresh and onClick, so it must stay below stringList.size().
     */
    public int currentPagePosition;

    /**
     * Parallel to stringList: the fragment at index i is the page titled stringList[i]. Both lists
     * are cleared and refilled together in initView.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> stringList = new ArrayList<>();


    @BindView(R.id.fragment_top_search_bar_layout)
    LinearLayout mHeadFragmentBookStoreLayout;

    @BindView(R.id.fragment_store_search)
    RelativeLayout mFragmentStoreSearch;
    @BindView(R.id.fragment_store_search_img)
    ImageView mFragmentStoreSearchImg;
    @BindView(R.id.fragment_store_search_Bookname)
    TextView mFragmentStoreSearchBookname;
    @BindView(R.id.fragment_store_iv_camera)
    ImageView mFragmentStoreIvCamera;
    @BindView(R.id.fragment_store_iv_right)
    ImageView mFragmentStoreViRight;

    @BindView(R.id.fragment_store_ll_right)
    View mFragmentStoreLlRight;

    @BindView(R.id.fragment_store_top)
    View fragment_store_top;

    @BindView(R.id.fragment_public_live_rl_dialog)
    View fragment_public_live_rl_dialog;

    @BindView(R.id.rg_select_sex)
    RadioGroup mRadioGroupGender;

    @BindView(R.id.sign_reward_dialog_layout)
    LinearLayout signLayout;

    @BindView(R.id.sign_reward_dialog_watchTv)
    View sign_reward_dialog_watchTv;

    private int selectGender = 1;//1是女士 2是男士

    private StoreHotWordBean bookStoreHotWordBean;
    private StoreHotWordBean comicStoreHotWordBean;
    private StoreHotWordBean audioStoreHotWordBean;

    private int bookHotWordPosition = 0;
    private int comicHotWordPosition = 0;
    private int audioHotWordPosition = 0;
    @BindView(R.id.red_point)
    TextView mTvRedPoint;
    private int unread_message_num;

    private String videoPath;


    /**
     * Title TextView of each tab keyed by its position, filled once per initView so the listener
     * can resize titles without looking them up again.
     */
    private Map<Integer, TextView> smartTabTextViewMap;


    public Public_live_fragment() {
    }

    /**
     * Selects the layout mode. Only 2 shows the search/header bar and enables onClick, and 1, 2
     * and 3 push the ViewPager down below the top bar. It is restored in onCreate because
     * recreation goes through the no-argument constructor.
     */
    private int pageType;

    public Public_live_fragment(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_public_live;
    }

    @Override
    public void initInfo(String result) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mFragmentStoreSearch.setVisibility(View.GONE);
        mFragmentStoreLlRight.setVisibility(View.VISIBLE);
        // Runs before stringList is rebuilt. On the first call the list is empty, every branch of
        // tabRefresh fails and the bar is left as laid out; on a later call it reflects the
        // previous tab list.
        tabRefresh();
        // Top bar height is 50dp plus the notch height when a notch is known, else a flat 70dp.
        // Example at density 3 with a 90px notch: 150 + 90 = 240px.
        if (notchHeight != 0) {
            setTopBarHeight(ImageUtil.dp2px(activity, 50f) + notchHeight);
        } else {
            setTopBarHeight(ImageUtil.dp2px(activity, 70f));
        }
        if (pageType == 2) {
            mHeadFragmentBookStoreLayout.setVisibility(View.VISIBLE);
        } else {
            mHeadFragmentBookStoreLayout.setVisibility(View.GONE);
        }
        // 按直播类型添加tab：51小视频 55单身交友 61红娘 62相亲
        List<String> productLiveTypeList = Constant.getProductLiveTypeList(activity);
        // A null list aborts before any adapter is set and before the gender/IM step below,
        // leaving the screen without tabs.
        if (productLiveTypeList == null) {
            return;
        }
        stringList.clear();
        fragmentList.clear();
        // An empty list still yields one tab, the single-friends page, so the pager always has at
        // least one page in that case.
        if (productLiveTypeList.size() == 0) {
            //保底是单身交友
            stringList.add(LanguageUtil.getString(activity, R.string.activity_main3));
            fragmentList.add(new MakeFrientsFragment());
        }
        // Codes not in the switch are skipped, and a repeated code adds a repeated tab. Example:
        // ["62","99","51"] gives two tabs, blind date then short video.
        for (int i = 0; i < productLiveTypeList.size(); i++) {
            String liveType = productLiveTypeList.get(i);
            switch (liveType) {
                case "55":
                    stringList.add(LanguageUtil.getString(activity, R.string.activity_main3));
                    fragmentList.add(new MakeFrientsFragment());
                    break;
                case "61":
                    stringList.add(LanguageUtil.getString(activity, R.string.red_blind_date));
                    fragmentList.add(new MatchmakerFragment());
                    break;
                case "62":
                    stringList.add(LanguageUtil.getString(activity, R.string.blind_date));
                    fragmentList.add(new BlindDateFragment());
                    break;
                case "51":
                    stringList.add(LanguageUtil.getString(activity, R.string.small_live));
                    fragmentList.add(new ShortVideoFragment());
                    break;
            }
        }
        mFragmentStoreSearch.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 20), ColorsUtil.getSearchBgColor(activity)));
        // The adapter receives both lists by reference, so later changes to them affect what it
        // shows.
        IndexPagerAdapter mainPagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        fragmentPubicMainViewPager.setAdapter(mainPagerAdapter);
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);

        pageSize = stringList.size();
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            // Only the first tab starts at 22dp; the others keep their layout size until the first
            // page change sets them to 18dp.
            for (int i = 0; i < pageSize; i++) {
                TextView tabTextView = publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                if (i == 0) {
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                }
                smartTabTextViewMap.put(i, tabTextView);
            }
        }
        // Keeps up to three neighbouring pages alive. Example: 4 tabs give a limit of 3, and 1 tab
        // gives 1.
        fragmentPubicMainViewPager.setOffscreenPageLimit(Math.min(pageSize, 3));
        // initView can run more than once, and each run registers one more page-change listener on
        // the pager.
        initListener();

        //判断是否有了性别
        int gender = ShareUitls.getInt(activity, "gender", 0);
        if (gender == 0) {
            canShow();
        } else {
            loginIM();
        }


    }

    private void initListener() {
        // Only onPageSelected does work: it records the position, updates the bar buttons for the
        // new tab and enlarges the selected title.
        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                tabRefresh();
                // With a single tab there is nothing to switch, so title sizes are left alone.
                if (pageSize > 1) {
                    if (smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                        for (int i = 0; i < pageSize; i++) {
                            if (smartTabTextViewMap.get(i) != null) {
                                TextView tab = smartTabTextViewMap.get(i);
                                if (i == position) {
                                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                                } else {
                                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreHotWords(StoreHotWords toStore) {
    }

    /**
     * Applies the computed height to the top bar. In page types 1 to 3 it also sets the same value
     * as the ViewPager's top margin so the pages start just below the bar; this needs the pager's
     * parent to be a FrameLayout.
     */
    private void setTopBarHeight(int height) {
        ViewGroup.LayoutParams layoutParams = fragment_store_top.getLayoutParams();
        layoutParams.height = height;
        fragment_store_top.setLayoutParams(layoutParams);
        if (pageType == 1 || pageType == 2 || pageType == 3) {
            FrameLayout.LayoutParams viewPagerlayoutParams = (FrameLayout.LayoutParams) fragmentPubicMainViewPager.getLayoutParams();
            viewPagerlayoutParams.topMargin = height;
            fragmentPubicMainViewPager.setLayoutParams(viewPagerlayoutParams);
        }
    }

    private void setHotWord(String word) {
        if (TextUtils.isEmpty(word)) {
            word = "";
        }
        mFragmentStoreSearchBookname.setText(word);
    }

    @OnClick({R.id.fragment_store_iv_camera, R.id.fragment_store_iv_chat, R.id.fragment_store_iv_right})
    public void onClick(View v) {
        if (pageType == 2) {
            switch (v.getId()) {
                case R.id.fragment_store_iv_chat:
                    // goToLogin returns true only when the user may proceed, so each action runs
                    // only then.
                    if (LoginUtils.goToLogin(activity)) {
                        Intent intent = new Intent(activity, MessageActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.fragment_store_iv_right:
                    // The right button's action depends on the current tab's title text.
                    // Single-friends uses the anchor flags isauth and isauthor_auth; the other
                    // tabs use xiangqin_auth.
                    boolean isLogin = LoginUtils.goToLogin(activity);
                    if (isLogin) {
                        int xiangqin_auth = ShareUitls.getInt(this.activity, "xiangqin_auth", -1);
                        if (!stringList.isEmpty() && LanguageUtil.getString(activity, R.string.activity_main3).equals(stringList.get(currentPagePosition))) {
                            //单身交友
                            int isAuth = ShareUitls.getInt(activity, "isauth", -1);
                            int isAuthor_auth = ShareUitls.getInt(activity, "isauthor_auth", -1);
                            if (isAuth == 1 && isAuthor_auth == 1) {
                                sayhiOnekey();
                            } else {
                                //没有判定为主播 弹框
                                new SettledInDialogFragment(activity).showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");
                            }
                        } else {
                            // With xiangqin_auth set, blind date buys card type 1 and matchmaker
                            // buys type 2, and any other tab does nothing. Without it, the
                            // settle-in dialog is shown.
                            if (xiangqin_auth == 1) {
                                //相亲主播 进入购买
                                if (LanguageUtil.getString(activity, R.string.blind_date).equals(stringList.get(currentPagePosition))) {
                                    //相亲
                                    buyCard(1);
                                } else if (LanguageUtil.getString(activity, R.string.red_blind_date).equals(stringList.get(currentPagePosition))) {
                                    //红娘
                                    buyCard(2);
                                }
                            } else {
                                //非相亲主播 弹框
                                new SettledInDialogFragment(activity).showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");
                            }
                        }

                    }
                    break;
                case R.id.fragment_store_iv_camera:
                    if (LoginUtils.goToLogin(activity)) {
                        showVideoDialog();
                    }
                    break;
            }
        }
    }


    private void showVideoDialog() {
        // The chosen item is matched by its label text, so the three labels passed here must be
        // the same strings compared in the listener.
        new BottomMenuDialog().showBottomMenuDialog(activity,
                new String[]{LanguageUtil.getString(R.string.video_url_1), LanguageUtil.getString(R.string.video_record), LanguageUtil.getString(R.string.video_local)},
                new SCOnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int cmd, int postion, Object datas) {
                        String s = (String) datas;
                        if (LanguageUtil.getString(R.string.video_url_1).equals(s)) {
                            setupUrlVideo();
                        } else if (LanguageUtil.getString(R.string.video_record).equals(s)) {
                            // Recording stores the file path in videoPath right away; publishing
                            // happens later in onResult under request code 100 once recording
                            // returns.
                            VideoFileUtils.openRecord(activity, new VideoFileUtils.VideoCallback() {
                                @Override
                                public void onCallBack(File file) {
                                    videoPath = file.getPath();
                                }
                            });
                        } else if (LanguageUtil.getString(R.string.video_local).equals(s)) {
                            // The picked file arrives in onResult under request code 101, where
                            // its path is read from the returned Intent.
                            VideoFileUtils.chooseVideoFile(activity);
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int cmd, int postion, Object datas) {

                    }
                });
    }


    private void setupUrlVideo() {
        // A link-based video is published without any local file; videoType 1 marks the URL form,
        // and onResult uses 0 for local files.
        PublicDialog.showVideoUrlDialog(activity, new PublicDialog.VideoLinkCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String videoUrl, String coverUrl) {
                Intent intent = new Intent(activity, VideoPublishActivity.class);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("thumbUrl", coverUrl);
                intent.putExtra("videoType", 1);
                startActivity(intent);
            }
        });
    }


    /**
     * Fetches the say-hi list from dazhaohu/alllists behind a wait dialog. The dialog is dismissed
     * on both outcomes, and the say-hi dialog opens only when the response parses to a non-null
     * bean.
     */
    private void sayhiOnekey() {
        WaitDialogUtils.showDialog(activity, 1);
        // The shared readerParams is replaced per request so parameters from an earlier call are
        // not carried over.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "dazhaohu/alllists",
                readerParams.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        WaitDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(String result) {
                        WaitDialogUtils.dismissDialog();
                        SayhiOnekeyBean sayhiOnekeyBean = gson.fromJson(result, SayhiOnekeyBean.class);
                        if (sayhiOnekeyBean == null) {
                            return;
                        }
                        new SayHiOneKeyDialogFragment(activity, sayhiOnekeyBean).showAllowingStateLoss(activity.getSupportFragmentManager(), "SayHiOneKeyDialogFragment");
                    }
                });
    }


    /**
     * Requests card info for the given type (1 blind date, 2 matchmaker, as chosen in onClick) and
     * shows a purchase dialog built from the des and button fields of the JSON reply.
     */
    private void buyCard(int type) {
        WaitDialogUtils.showDialog(activity, 1);
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("type", type);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "anuser/ruzhuka",
                readerParams.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        WaitDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(String result) {
                        WaitDialogUtils.dismissDialog();
                        JSONObject object = JSON.parseObject(result);
                        // The dialog is shown through runOnUiThread so it is created on the main
                        // thread whichever thread delivers the response.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BuyCardDialogFragment buyCardDialogFragment = new BuyCardDialogFragment(activity, object.getString("des"), object.getString("button"), type);
                                buyCardDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(),
                                        "BuyCardDialogFragment");
                            }
                        });

                    }
                });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState wrote. Nothing is restored when the saved pageType is
        // 0, and a saved notch height of 0 keeps the current value.
        if (savedInstanceState != null) {
            if (savedInstanceState.getInt("pageType", 0) != 0) {
                pageType = savedInstanceState.getInt("pageType", 0);
                int notchHeight = savedInstanceState.getInt("NotchHeight", 0);
                if (notchHeight != 0) {
                    this.notchHeight = notchHeight;
                }
            }

        }
    }

    /**
     * Loads the Mine profile, caches its gender locally, then either shows the gender picker
     * (gender 0) or proceeds to IM login. An empty result stops here, with neither.
     */
    private void canShow() {
        MainHttpTask.getInstance().getResultString(activity, httpFlag == 0 ? false : true, "Mine", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                UserInfoItem userInfoItem = HttpUtils.getGson().fromJson(result, UserInfoItem.class);
                ShareUitls.putInt(activity, "gender", userInfoItem.getGender());
                if (userInfoItem.getGender() == 0) {
                    //0是未设置，1是女，2是男
                    showGenderDialog();
                } else {
                    loginIM();
                }
            }
        });
    }

    /**
     * Shows the in-layout gender overlay rather than a separate dialog. Its card is the screen
     * width minus 80dp wide and 1.1 times that tall. Example: 1080px at density 3 gives 840 by
     * 924px.
     */
    private void showGenderDialog() {
        // 用户的性别，1为女性，2为男性
        fragment_public_live_rl_dialog.setVisibility(View.VISIBLE);

        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        screenWidth = screenWidth - ImageUtil.dp2px(activity, 80f);
        ViewGroup.LayoutParams layoutParams = signLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 1.1);
        signLayout.setLayoutParams(layoutParams);

        // Only records the choice; nothing is sent until the confirm view is tapped, and without a
        // change the default of 1 is sent.
        mRadioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_select_boy:
                        selectGender = 2;
                        break;
                    case R.id.rb_select_girl:
                        selectGender = 1;
                        break;
                }
            }
        });

        sign_reward_dialog_watchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGender();

            }
        });
    }


    /**
     * Sends the chosen gender to user/SetGender. On failure the wait dialog closes, the error is
     * shown as a toast and the overlay stays up so the user can retry.
     */
    private void setGender() {
        WaitDialogUtils.showDialog(activity, 1);
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("gender", selectGender);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/SetGender",
                readerParams.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        WaitDialogUtils.dismissDialog();
                        ToastUtil.show(error);
                    }

                    @Override
                    public void onResponse(String result) {
                        // Gender is stored before initView runs so its gender check sees a
                        // non-zero value and skips asking the server again.
                        ShareUitls.putInt(activity, "gender", selectGender);
                        WaitDialogUtils.dismissDialog();
                        fragment_public_live_rl_dialog.setVisibility(View.GONE);
                        initView();
                        loginIM();
                    }
                });

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // pageType and notchHeight are written here so onCreate can restore them after the
        // fragment is recreated.
        outState.putInt("pageType", pageType);
        outState.putInt("NotchHeight", notchHeight);
        super.onSaveInstanceState(outState);
    }


    /**
     * Logs into the IM client and starts location, then asks for location permission. The grant
     * callback starts location again, so it also runs once permission is given.
     */
    private void loginIM() {
        ImMessageUtil.getInstance().loginImClient();

        getLocation();
        checkPermissions();
    }

    // 获取经纬度
    private void checkPermissions() {
        String[] permission = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Requests coarse and fine location with request code 2, and the callback receives whether
        // permission was granted.
        PermissionUtils.checkPermissions(getActivity(), permission, 2,
                new CommonCallback<Boolean>() {
                    @Override
                    public void callback(Boolean bean) {
                        if (bean) {
                            getLocation();

                        }
                    }
                });
    }

    private void getLocation() {
        LocationUtil.getInstance().startLocation();
    }

    /**
     * Location started by loginIM is stopped when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationUtil.getInstance().stopLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(final ImUnReadCountEvent event) {
        // The badge total is the IM unread count plus the last system unread count kept in
        // unread_message_num. Example: system 3 and IM "5" show 8. The IM count string must hold a
        // decimal integer.
        String allUnReadMsgCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        if (!TextUtils.isEmpty(allUnReadMsgCount)) {
            int count = Integer.parseInt(allUnReadMsgCount);
            setUnReadCount(unread_message_num + count);
        }
    }

    /**
     * 监听单聊消息.
     *
     * @param Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImAllUnReadCountEvent(ImUserMsgEvent Event) {
        String allUnReadMsgCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        if (!TextUtils.isEmpty(allUnReadMsgCount)) {
            int count = Integer.parseInt(allUnReadMsgCount);
            setUnReadCount(unread_message_num + count);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BlindDateRefresh event) {
        // A blind-date refresh only re-evaluates the bar buttons for the current tab.
        tabRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardRefresh(CardRefresh event) {
        // The card type is stored even when there are no tabs yet, so a later tabRefresh still
        // sees it.
        ruzhuka_type = event.ruzhuka_type;
        if (stringList.size() == 0) {
            return;
        }
        tabRefresh();
    }

    /**
     * Card state from the last CardRefresh event; only values 0, 1 and 2 allow the buy button on
     * blind-date and matchmaker tabs.
     */
    private int ruzhuka_type;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemUnReadCountEvent(final SystemUnReadCountEvent event) {
        String allUnReadMsgCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        // The system count is kept so later IM events can add their own count to it.
        unread_message_num = event.mUnReadCount;
        if (!TextUtils.isEmpty(allUnReadMsgCount)) {
            int count = Integer.parseInt(allUnReadMsgCount);
            setUnReadCount(count + event.mUnReadCount);
        } else {
            setUnReadCount(event.mUnReadCount);
        }
    }

    /**
     * A zero count hides the badge with INVISIBLE, so it keeps its space in the layout, and the
     * text is still set to "0". The null check covers calls made when the bound view is not
     * available.
     */
    private void setUnReadCount(int count) {
        if (mTvRedPoint != null) {
            if (count == 0) {
                if (mTvRedPoint.getVisibility() == View.VISIBLE) {
                    mTvRedPoint.setVisibility(View.INVISIBLE);
                }
            } else {
                if (mTvRedPoint.getVisibility() != View.VISIBLE) {
                    mTvRedPoint.setVisibility(View.VISIBLE);
                }
            }
            mTvRedPoint.setText(count + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tabRefresh();
    }

    /**
     * Code 100 is the recording flow, using the path saved by the record callback; code 101 is a
     * picked file, whose path comes from the returned Intent. Any other result is ignored.
     */
    public void onResult(int requestCode, int resultCode, @Nullable final Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (!TextUtils.isEmpty(videoPath)) {
                // A video whose getDuration value is below 5000 is rejected with a toast and not
                // published.
                if (VideoFileUtils.getDuration(videoPath) < 5000) {
                    ToastUtil.show(R.string.video_error);
                    return;
                }
                Intent intent = new Intent(activity, VideoPublishActivity.class);
                intent.putExtra("videoPath", videoPath);
                intent.putExtra("videoType", 0);
                startActivity(intent);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            videoPath = FileUtils.getPath(activity, data.getData());
            if (VideoFileUtils.getDuration(videoPath) < 5000) {
                ToastUtil.show(R.string.video_error);
                return;
            }
            if (!TextUtils.isEmpty(videoPath)) {
                Intent intent = new Intent(activity, VideoPublishActivity.class);
                intent.putExtra("videoPath", videoPath);
                intent.putExtra("videoType", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * Chooses the bar buttons from the auth flags and the current tab's title. Branch order
     * matters: anchors on single-friends get say-hi (106x40dp), others settle-in (76x40dp). Blind
     * date and matchmaker show buy (96x40dp) only when all three flags are 1 and ruzhuka_type is 0
     * to 2, else settle-in. Anchors on short video get the camera, others settle-in. With no tabs
     * nothing changes.
     */
    private void tabRefresh() {
        int isAuth = ShareUitls.getInt(activity, "isauth", -1);
        int isAuthor_auth = ShareUitls.getInt(activity, "isauthor_auth", -1);
        int xiangqin_auth = ShareUitls.getInt(activity, "xiangqin_auth", -1);
        if (isAuth == 1 && isAuthor_auth == 1 && !stringList.isEmpty() && LanguageUtil.getString(activity, R.string.activity_main3).equals(stringList.get(currentPagePosition))) {
            //主播 单身交友 显示打招呼
            mFragmentStoreViRight.setVisibility(View.VISIBLE);
            mFragmentStoreIvCamera.setVisibility(View.GONE);
            mFragmentStoreViRight.setImageResource(R.mipmap.ico_sayhi);
            ViewGroup.LayoutParams layoutParams = mFragmentStoreViRight.getLayoutParams();
            layoutParams.width = ScreenUtils.dpToPx(106);
            layoutParams.height = ScreenUtils.dpToPx(40);
            mFragmentStoreViRight.setLayoutParams(layoutParams);
        } else if (!stringList.isEmpty() && LanguageUtil.getString(activity, R.string.activity_main3).equals(stringList.get(currentPagePosition))) {
            //单身交友 不是主播 显示入驻
            mFragmentStoreViRight.setVisibility(View.VISIBLE);
            mFragmentStoreViRight.setImageResource(R.mipmap.ico_settlein);
            ViewGroup.LayoutParams layoutParams = mFragmentStoreViRight.getLayoutParams();
            layoutParams.width = ScreenUtils.dpToPx(76);
            layoutParams.height = ScreenUtils.dpToPx(40);
            mFragmentStoreViRight.setLayoutParams(layoutParams);
            mFragmentStoreIvCamera.setVisibility(View.GONE);
        } else if (isAuth == 1 && isAuthor_auth == 1 && xiangqin_auth == 1 && !stringList.isEmpty() && (LanguageUtil.getString(activity, R.string.blind_date).equals(stringList.get(currentPagePosition)) || LanguageUtil.getString(activity, R.string.red_blind_date).equals(stringList.get(currentPagePosition)))
                && (ruzhuka_type == 0 || ruzhuka_type == 1 || ruzhuka_type == 2)) {
            //能购买 相亲和红娘 是主播 显示购买
            mFragmentStoreViRight.setVisibility(View.VISIBLE);
            // In this branch the camera is hidden but the right button keeps whatever state an
            // earlier branch left it in, apart from image and size.
            mFragmentStoreIvCamera.setVisibility(View.GONE);
            mFragmentStoreViRight.setImageResource(R.mipmap.settlein_buy_ico);
            ViewGroup.LayoutParams layoutParams = mFragmentStoreViRight.getLayoutParams();
            layoutParams.width = ScreenUtils.dpToPx(96);
            layoutParams.height = ScreenUtils.dpToPx(40);
            mFragmentStoreViRight.setLayoutParams(layoutParams);

        } else if (!stringList.isEmpty() && (LanguageUtil.getString(activity, R.string.blind_date).equals(stringList.get(currentPagePosition)) || LanguageUtil.getString(activity, R.string.red_blind_date).equals(stringList.get(currentPagePosition)))) {
            //相亲或红娘 显示入驻
            mFragmentStoreViRight.setVisibility(View.VISIBLE);
            mFragmentStoreViRight.setImageResource(R.mipmap.ico_settlein);
            ViewGroup.LayoutParams layoutParams = mFragmentStoreViRight.getLayoutParams();
            layoutParams.width = ScreenUtils.dpToPx(76);
            layoutParams.height = ScreenUtils.dpToPx(40);
            mFragmentStoreViRight.setLayoutParams(layoutParams);
            mFragmentStoreIvCamera.setVisibility(View.GONE);
        } else if (isAuth == 1 && isAuthor_auth == 1 && !stringList.isEmpty() && LanguageUtil.getString(activity, R.string.small_live).equals(stringList.get(currentPagePosition))) {
            //主播 短视频显示拍摄 入驻按钮不显示
            mFragmentStoreViRight.setVisibility(View.GONE);
            mFragmentStoreIvCamera.setVisibility(View.VISIBLE);
        } else if (!stringList.isEmpty() && LanguageUtil.getString(activity, R.string.small_live).equals(stringList.get(currentPagePosition))) {
            mFragmentStoreViRight.setVisibility(View.VISIBLE);
            mFragmentStoreViRight.setImageResource(R.mipmap.ico_settlein);
            ViewGroup.LayoutParams layoutParams = mFragmentStoreViRight.getLayoutParams();
            layoutParams.width = ScreenUtils.dpToPx(76);
            layoutParams.height = ScreenUtils.dpToPx(40);
            mFragmentStoreViRight.setLayoutParams(layoutParams);
            mFragmentStoreIvCamera.setVisibility(View.GONE);
        }
    }

}
