/*
 * Generic list host that picks its pages by the OPTION extra and shows them in a ViewPager. With
 * more than one page, a tab strip replaces the title bar. Video favourites and watch history (37,
 * 38) share an activity-level edit mode. The top-right button toggles it, and the bottom bar
 * offers select-all and delete. delete sends the checked ids to the server, then reloads the
 * current fragment from page 1. Download management (6) runs its own edit mode through
 * DownMangerFragment.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.fragment.BaseOptionFragment;
import com.syravan.module.ui.fragment.CashOutFragment;
import com.syravan.module.ui.fragment.DownMangerFragment;
import com.syravan.module.ui.fragment.GoldRecordFragment;
import com.syravan.module.ui.fragment.InviUserFragment;
import com.syravan.module.ui.fragment.MessageFragment;
import com.syravan.module.ui.fragment.MyCommentFragment;
import com.syravan.module.ui.fragment.MyIncomeLevelFragment;
import com.syravan.module.ui.fragment.NewRankingFragment;
import com.syravan.module.ui.fragment.OrderRecordFragment;
import com.syravan.module.ui.fragment.ReadHistoryFragment;
import com.syravan.module.ui.fragment.ShelfFragment;
import com.syravan.module.ui.fragment.RewardHistoryFragment;
import com.syravan.module.ui.fragment.WithDrawRecordFragment;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 OPTION 显示一个（或一组带标签的）列表页面，标题为 title：
 * 7 浏览历史、11 我的评论（按作品类型分标签）；31/32/33 小说/有声/漫画阅读记录；
 * 8 充值记录、12 月票明细、39 我的订单（OrderRecordFragment）；13 打赏记录；15 提现、16 我的钱包（金币与现金两个标签）；
 * 17 活动消息（MessageFragment）；18 金币明细；22 排行；26 提现记录；
 * 37 视频收藏、38 观看记录、44 购买记录（BaseOptionFragment，收藏和记录可编辑删除）；40 收益等级；41 邀请记录；
 * 6 下载管理（DownMangerFragment，可编辑删除）。
 * 其他 OPTION（0 免费、1 完本、2 分类、4 会员中心、9/36 更多、25 新书、
 * 29/30/34 收藏、35 视频分类、43 免费）在本工程里没有对应的页面。
 */
@SuppressLint("NonConstantResourceId")
public class BaseOptionActivity extends BaseActivity {

    /**
     * Top bar, tab strip, pager and bottom delete bar are bound by ButterKnife from these resource
     * ids.
     */
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView public_sns_topbar_right_tv;
    @BindView(R.id.public_sns_topbar_right_img)
    ImageView public_sns_topbar_right_img;
    @BindView(R.id.public_sns_topbar_title)
    TextView public_sns_topbar_title;
    @BindView(R.id.base_option_selection_layout)
    RelativeLayout selectionLayout;
    @BindView(R.id.public_selection_XTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.activity_baseoption_viewpage)
    ViewPager viewPager;
    @BindView(R.id.activity_base_option_friends)
    TextView baseOptionFriends;
    @BindView(R.id.public_sns_topbar_selection_back)
    RelativeLayout selectionBack;
    @BindView(R.id.public_sns_topbar_selection_back_img)
    ImageView selectionBackImg;
    @BindView(R.id.shelf_Book_delete_btn)
    LinearLayout shelf_Book_delete_btn;
    @BindView(R.id.fragment_novel_allchoose)
    TextView fragment_novel_allchoose;
    @BindView(R.id.shelf_Book_delete_del)
    TextView shelf_Book_delete_del;
    @BindView(R.id.fragment_novel_cancle)
    TextView fragment_novel_cancle;

    /**
     * Defaults to 0, which matches no case and leaves the pager empty.
     */
    private int OPTION;
    /**
     * Passed only to the download manager and the ranking page.
     */
    private int productType;
    /**
     * titles and fragments are parallel lists with the same index for each page; addFragment keeps
     * them in step.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * 收藏、观看记录的编辑（删除）状态
     */
    private boolean isEdit;

    @Override
    public int initContentView() {
        usePublicBar = true;
        usePublicBack = true;
        return R.layout.activity_baseoption;
    }

    @Override
    public void initView() {
        OPTION = intent.getIntExtra("OPTION", 0);
        productType = intent.getIntExtra("productType", 0);
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            public_sns_topbar_title.setText(title);
        }
        switch (OPTION) {
            case 6://下载管理
                public_sns_topbar_right_img.setVisibility(View.GONE);
                public_sns_topbar_right_tv.setVisibility(View.VISIBLE);
                // The download manager is given the top-right text and click area so it can drive
                // its own edit mode.
                addFragment(title, new DownMangerFragment(productType, public_sns_topbar_right_tv, public_sns_topbar_right_other));
                break;
            case 7://浏览历史
                // Tabs follow the order of the product type list. "1" maps to
                // ReadHistoryFragment(0), "2" to ReadHistoryFragment(1) and "3" to
                // ReadHistoryFragment(2). "4" adds the option-38 video history, which also turns
                // on the edit button; unknown types add no tab.
                for (String type : Constant.getProductTypeList(activity)) {
                    switch (type) {
                        case "1":
                            addFragment(LanguageUtil.getString(activity, R.string.noverfragment_xiaoshuo), new ReadHistoryFragment(0));
                            break;
                        case "2":
                            addFragment(LanguageUtil.getString(activity, R.string.noverfragment_manhua), new ReadHistoryFragment(1));
                            break;
                        case "3":
                            addFragment(LanguageUtil.getString(activity, R.string.noverfragment_audio), new ReadHistoryFragment(2));
                            break;
                        case "4":
                            addFragment(LanguageUtil.getString(activity, R.string.noverfragment_video), newBaseOptionFragment(38));
                            break;
                    }
                }
                break;
            case 29://书架（小说收藏）
                addFragment(title, new ShelfFragment(0, 0));
                break;
            case 31://小说阅读记录
                addFragment(title, new ReadHistoryFragment(0));
                break;
            case 32://有声阅读记录
                addFragment(title, new ReadHistoryFragment(2));
                break;
            case 33://漫画阅读记录
                addFragment(title, new ReadHistoryFragment(1));
                break;
            case 11://我的评论
                // Same mapping as browsing history, but without a video tab.
                for (String type : Constant.getProductTypeList(activity)) {
                    switch (type) {
                        case "1":
                            addFragment(LanguageUtil.getString(activity, R.string.noverfragment_xiaoshuo), new MyCommentFragment(0));
                            break;
                        case "2":
                            addFragment(LanguageUtil.getString(activity, R.string.noverfragment_manhua), new MyCommentFragment(1));
                            break;
                        case "3":
                            addFragment(LanguageUtil.getString(activity, R.string.noverfragment_audio), new MyCommentFragment(2));
                            break;
                    }
                }
                break;
            case 8://充值记录
            case 12://月票明细
            case 39://我的订单
                // One fragment class serves all three records and tells them apart by OPTION.
                addFragment(title, new OrderRecordFragment(OPTION));
                break;
            case 13://打赏记录
                addFragment(title, new RewardHistoryFragment());
                break;
            case 15://提现
                // Coin and cash tabs; 15 and 16 differ only in tab titles.
                addFragment(String.format(LanguageUtil.getString(activity, R.string.CashOut_gold), Constant.getGoldUnit(activity)), new CashOutFragment(true, Api.WITHDRAW_MY_COIN));
                addFragment(LanguageUtil.getString(activity, R.string.CashOut_money), new CashOutFragment(false, Api.WITHDRAW_MY_CASH));
                break;
            case 16://我的钱包
                addFragment(String.format(LanguageUtil.getString(activity, R.string.CashOut_gold_balance), Constant.getGoldUnit(activity)), new CashOutFragment(true, Api.WITHDRAW_MY_COIN));
                addFragment(LanguageUtil.getString(activity, R.string.CashOut_money_balance), new CashOutFragment(false, Api.WITHDRAW_MY_CASH));
                break;
            case 17://活动消息
                addFragment(title, new MessageFragment());
                break;
            case 18://金币明细、购买记录
                addFragment(title, new GoldRecordFragment());
                break;
            case 22://排行，Extra 为 true 时是女生频道
                // The "Extra" flag selects 2 when true and 1 otherwise.
                addFragment(title, new NewRankingFragment(productType, intent.getBooleanExtra("Extra", false) ? 2 : 1));
                break;
            case 26://提现记录
                addFragment(title, new WithDrawRecordFragment(OPTION));
                break;
            case 37://视频收藏
            case 38://观看记录
            case 44://购买记录
                addFragment(title, newBaseOptionFragment(OPTION));
                break;
            case 40://收益等级
                addFragment(title, new MyIncomeLevelFragment());
                break;
            case 41://邀请记录
                addFragment(title, new InviUserFragment());
                break;
        }
        viewPager.setAdapter(new IndexPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // Keeps every page alive (at least 1), so switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        // 多个页面时用标签栏代替标题栏
        if (fragments.size() > 1) {
            ((View) public_sns_topbar_title.getParent()).setVisibility(View.GONE);
            selectionLayout.setVisibility(View.VISIBLE);
            smartTabLayout.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Leaving a page while editing calls setEdit(false).
                    if (isEdit) {
                        setEdit(false);
                    }
                }
            });
        }
    }

    private void addFragment(String title, Fragment fragment) {
        // A null title is stored as "" so the pager adapter never receives null.
        titles.add(title == null ? "" : title);
        fragments.add(fragment);
    }

    /**
     * 收藏、观看记录可以编辑删除：右上角切换编辑状态，底部为全选和删除
     */
    private BaseOptionFragment newBaseOptionFragment(int option) {
        // Only favourites and watch history get the edit button; 44 does not. The button is on the
        // shared top bar, so under OPTION 7 it shows for every tab.
        if (option == 37 || option == 38) {
            public_sns_topbar_right_img.setVisibility(View.GONE);
            public_sns_topbar_right_tv.setVisibility(View.VISIBLE);
            public_sns_topbar_right_tv.setText("编辑");
        }
        // The fragment receives the select-all and delete views and the top-right click area.
        return new BaseOptionFragment(option, fragment_novel_allchoose, shelf_Book_delete_del, public_sns_topbar_right_other);
    }

    private BaseOptionFragment getCurrentOptionFragment() {
        if (fragments.isEmpty()) {
            return null;
        }
        // Returns the fragment on the visible page, or null when that page is not a
        // BaseOptionFragment.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        if (fragment instanceof BaseOptionFragment) {
            return (BaseOptionFragment) fragment;
        }
        return null;
    }

    private void setEdit(boolean edit) {
        BaseOptionFragment fragment = getCurrentOptionFragment();
        // Returns early without touching isEdit when there is no option fragment or its adapter
        // does not exist yet.
        if (fragment == null || fragment.baseOptionAdapter == null) {
            return;
        }
        isEdit = edit;
        // The adapter enters or leaves delete mode, the bottom bar follows, and the button text
        // switches between cancel and edit.
        fragment.baseOptionAdapter.setDelStatus(edit);
        shelf_Book_delete_btn.setVisibility(edit ? View.VISIBLE : View.GONE);
        public_sns_topbar_right_tv.setText(edit ? LanguageUtil.getString(activity, R.string.app_cancle) : "编辑");
    }

    @OnClick({R.id.public_sns_topbar_right_other, R.id.public_sns_topbar_selection_back, R.id.fragment_novel_allchoose,
            R.id.shelf_Book_delete_del, R.id.public_sns_topbar_back})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.public_sns_topbar_back:
            case R.id.public_sns_topbar_selection_back:
                finish();
                break;
            case R.id.public_sns_topbar_right_other: {
                // OPTION 6 always has a single page, so index 0 is the DownMangerFragment and the
                // cast holds.
                if (OPTION == 6) {
                    ((DownMangerFragment) fragments.get(0)).setEdit();
                    break;
                }
                BaseOptionFragment fragment = getCurrentOptionFragment();
                // Only favourites and watch history toggle edit mode; other pages ignore the
                // button.
                if (fragment != null && (fragment.OPTION == 37 || fragment.OPTION == 38)) {
                    setEdit(!isEdit);
                }
                break;
            }
            case R.id.fragment_novel_allchoose: {
                BaseOptionFragment fragment = getCurrentOptionFragment();
                if (fragment != null) {
                    // The fragment's OPTION is passed to selectAll.
                    fragment.baseOptionAdapter.selectAll(fragment.OPTION);
                }
                break;
            }
            case R.id.shelf_Book_delete_del:
                delete();
                break;
        }
    }

    /**
     * 删除选中的收藏（video/delFav，video_id）或观看记录（video/delWatchLog，log_id），多个 id 用逗号分隔
     */
    private void delete() {
        BaseOptionFragment fragment = getCurrentOptionFragment();
        if (fragment == null || fragment.baseOptionAdapter.checkedBookList.isEmpty()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        // Checked items are cast to BaseVideo. Favourites send video_id; watch history sends
        // log_id. For example, favourites 5 and 9 send "5,9" as video_id to Api.DEL_FAV.
        for (Object item : fragment.baseOptionAdapter.checkedBookList) {
            BaseVideo video = (BaseVideo) item;
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(fragment.OPTION == 37 ? String.valueOf(video.video_id) : video.log_id);
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams(fragment.OPTION == 37 ? "video_id" : "log_id", ids.toString());
        HttpUtils.getInstance().sendRequestRequestParams(activity, fragment.OPTION == 37 ? Api.DEL_FAV : Api.VIDEO_DEL_WATCH_LOG,
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        MyToash.ToashSuccess(activity, R.string.local_delete_Success);
                        // 重新加载的第一页为空时列表不会被替换，先去掉已删除的
                        fragment.list.removeAll(fragment.baseOptionAdapter.checkedBookList);
                        // After a successful delete, edit mode ends and the list reloads from page
                        // 1. On error nothing changes and the selection stays.
                        setEdit(false);
                        fragment.page = 1;
                        fragment.initData();
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }
}
