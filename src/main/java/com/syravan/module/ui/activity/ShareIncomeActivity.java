/*
 * Shows the user's share income in one of two modes picked by the intent extra "type", with tabs
 * of income records per level. initView sets the labels, the button and the page listener from
 * that mode. initData then fetches invite info, fills the header, and only afterwards requests the
 * level list through the inherited responseListener. initInfo turns that list into one
 * ShareIncomeFragment per level, keeping levels at or below the user's level in mode 0 and those
 * above it in mode 1. It needs the invite info already stored in bean. refreshData repeats only
 * the header request.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.InviteInfo;
import com.syravan.module.model.ShareIncomeItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.fragment.ShareIncomeFragment;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.utils.LanguageUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareIncomeActivity extends BaseActivity {

    @BindView(R.id.activity_my_income_tv_invilv2) TextView activity_my_income_tv_invilv2;
    @BindView(R.id.activity_share_num_tv) TextView activity_share_num_tv;
    @BindView(R.id.activity_my_income_ViewPager) ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_XTabLayout) SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.activity_share_detial_tv_money) TextView activity_share_detial_tv_money;
    @BindView(R.id.activity_share_detial_tv_current_earn) TextView activity_share_detial_tv_current_earn;
    @BindView(R.id.activity_share_detial_tx) TextView activity_share_detial_tx;
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created in initView and filled in initInfo, keyed by tab index; onPageSelected reads it to
     * recolor tab titles.
     */
    private Map<Integer, TextView> textViewMap;
    /**
     * Index of the page selected last; it starts at 0, matching the first tab that initInfo colors
     * black.
     */
    private int CURRENT_OPTION;
    /**
     * Set by each invite-info response; initInfo returns early while it is null, because the level
     * filter reads its level.
     */
    private InviteInfo bean;
    /**
     * Read from the intent in initView, defaulting to 0; every branch here treats 0 as one mode
     * and any other value as the second mode, except initInfo, which adds tabs only for 0 or 1.
     */
    private int type;

    /**
     * 设置等级标识
     */
    private void setLvBg(View tvLv2, int level){
        // Levels 1 to 4 get their own image; any other value, including 0, negatives or anything
        // above 4, falls to lv5.
        switch (level){
            case 1:
                tvLv2.setBackgroundResource(R.mipmap.lv1);
                break;
                case 2:
                tvLv2.setBackgroundResource(R.mipmap.lv2);
                break;
            case 3:
                tvLv2.setBackgroundResource(R.mipmap.lv3);
                break;
            case 4:
                tvLv2.setBackgroundResource(R.mipmap.lv4);
                break;
                default:
                    tvLv2.setBackgroundResource(R.mipmap.lv5);
                break;
        }

    }

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_share_income;

    }

    @Override
    public void initData() {
        // A fresh ReaderParams is built per call, and the same instance also supplies the
        // parameters for the chained list request below.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "distribution/getInviteInfo", readerParams.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        bean = gson.fromJson(response, InviteInfo.class);
                        if (bean != null) {
                            activity_share_num_tv.setText(String.format(LanguageUtil.getString(activity, R.string.invi_record),
                                    bean.getInvite_num_ig_cz()));
                            // Mode 0 shows the distribution balance and updates the level badge;
                            // mode 1 shows the locked total, and its badge was hidden in initView.
                            if (type == 0) {
                                activity_share_detial_tv_money.setText( bean.getDis_balance()+"");
                                activity_my_income_tv_invilv2.setText("Lv" + bean.getLevel());
                                setLvBg(activity_my_income_tv_invilv2, bean.getLevel());
                            } else {
                                activity_share_detial_tv_money.setText(bean.getLockTotalMoney() + "");
                            }
                            // Chained inside the success path so the list arrives after bean is
                            // set; on an error or an unparsable response no list request is made,
                            // and the tabs stay empty.
                            HttpUtils.getInstance().sendRequestRequestParams(activity, "distribution/getDisList",
                                    readerParams.generateParamsJson(), responseListener);
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {
                    }
                });
    }

    @Override
    public void initInfo(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        if (bean == null){
            return;
        }
        Type mType = new TypeToken<List<ShareIncomeItem>>() {
        }.getType();
        // Parses the response as a JSON array of ShareIncomeItem.
        List<ShareIncomeItem> data = gson.fromJson(response, mType);
        // The stringList check builds the tabs only once; a later list response is ignored after
        // the first one has filled them.
        if (data != null && !data.isEmpty() && stringList.isEmpty()) {
            for (ShareIncomeItem bean : data) {
                if (type==0){
                    // With a user level of 3 and item ids 1 to 5, mode 0 keeps ids 1, 2 and 3, and
                    // mode 1 keeps ids 4 and 5; the last constructor argument repeats the mode.
                    if (bean.getId()<=this.bean.getLevel()){
                        fragmentList.add(new ShareIncomeFragment(bean.getId(), type, bean.getName(), 0));
                        stringList.add(bean.getName());
                    }
                }else  if (type==1){
                    if (bean.getId()>this.bean.getLevel()){
                        fragmentList.add(new ShareIncomeFragment(bean.getId(), type, bean.getName(), 1));
                        stringList.add(bean.getName());
                    }
                }

            }
            IndexPagerAdapter indexPagerAdapter_bottom =
                    new IndexPagerAdapter(getSupportFragmentManager(), stringList, fragmentList);
            // A limit equal to the page count keeps every fragment alive instead of recreating it
            // on swipe.
            fragmentPubicMainViewPager.setOffscreenPageLimit(fragmentList.size());
            fragmentPubicMainViewPager.setAdapter(indexPagerAdapter_bottom);
            publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);
            publicSelectionXTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(activity, R.color.black));
            int size = stringList.size();
            // Tab titles are styled and recorded only when there are at least two tabs; with one
            // tab the map stays empty.
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    TextView textView = publicSelectionXTabLayout.getTabAt(i).findViewById(R.id.item_tab_layout_text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    textView.setTypeface(null, Typeface.NORMAL);
                    // The first tab starts black and the rest gray, matching CURRENT_OPTION's
                    // initial 0.
                    if (i != 0) {
                        textView.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    }
                    textViewMap.put(i, textView);
                }
            }


        }
    }

    @Override
    public void initView() {
        String titleName = getIntent().getStringExtra("title");
        // Any missing extra gives 0, so a plain launch shows the mode 0 labels and button.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            activity_share_detial_tv_current_earn.setText("当前收益");
            activity_my_income_tv_invilv2.setVisibility(View.VISIBLE);
            activity_share_detial_tx.setText("去提现");
            ViewCompat.setBackgroundTintList(activity_share_detial_tx,
                    ContextCompat.getColorStateList(this, R.color.videoinfo_menu));
        } else {
            activity_share_detial_tv_current_earn.setText("未解锁收益");
            activity_my_income_tv_invilv2.setVisibility(View.GONE);
            activity_share_detial_tx.setText("去解锁");
            ViewCompat.setBackgroundTintList(activity_share_detial_tx,
                    ContextCompat.getColorStateList(this, R.color.recharge_lable));
        }
        // titleView is inherited; a missing "title" extra gives null here.
        titleView.setText(titleName);
        textViewMap = new HashMap<>();
        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Colors the new page's title black, then the old one gray, then stores the new
                // index; moving from page 0 to page 2 turns tab 2 black and tab 0 gray and leaves
                // CURRENT_OPTION at 2.
                if (textViewMap != null) {
                    textViewMap.get(position)
                            .setTextColor(ContextCompat.getColor(activity, R.color.black));
                    textViewMap.get(CURRENT_OPTION)
                            .setTextColor(ContextCompat.getColor(activity, R.color.gray));
                }
                CURRENT_OPTION = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onThemeChanged() {
    }


    @OnClick({R.id.activity_share_num_tv , R.id.activity_share_detial_tx})
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Clicks within 700 ms of the last accepted click are dropped. Only accepted clicks move
        // lastClickTime forward. For example, clicks at 1000 and 1500 accept only the first, and a
        // click at 1800 is accepted.
        if ((currentTime - lastClickTime) <= 700) {
            return;
        }
        lastClickTime = currentTime;
        switch (view.getId()) {
            case R.id.activity_share_num_tv:
                Intent intent = new Intent(activity, BaseOptionActivity.class);
                intent.putExtra("title",LanguageUtil.getString(activity, R.string.invi_recore_title));
                // BaseOptionActivity receives the fixed OPTION value 41 and the localized title.
                intent.putExtra("OPTION", 41);
                activity.startActivity(intent);
                break;
            case R.id.activity_share_detial_tx:
                // The same button leads to the withdraw screen in mode 0 and to ShareActivity in
                // any other mode.
                if (type == 0) {
                    Intent intentWithDraw = new Intent(activity, WithDrawActivity.class);
                    startActivity(intentWithDraw);
                } else {
                    ShareActivity.startShareActivity(activity, 50, 0);
                }
                break;
        }
    }
    /**
     * Re-fetches only the invite info, leaving the tabs unchanged; for mode 0 it shows the
     * unlocked total rather than the distribution balance that initData shows.
     */
    public void refreshData(){
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "distribution/getInviteInfo", readerParams.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        bean = gson.fromJson(response, InviteInfo.class);
                        if (bean != null) {
                            if (type == 0) {
                                activity_share_detial_tv_money.setText( bean.getUnLockTotalMoney()+"");
                                activity_my_income_tv_invilv2.setText("Lv" + bean.getLevel());
                                setLvBg(activity_my_income_tv_invilv2, bean.getLevel());
                            } else {
                                activity_share_detial_tv_money.setText(bean.getLockTotalMoney() + "");
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {
                    }
                });
    }
}
