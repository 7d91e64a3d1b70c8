/*
 * Builds the invite-friends page. initView creates two three-column grids over packList and
 * flowList, initData posts "welfare/invite-index", and initInfo parses the reply into
 * welfareInviteBean and fills the text views and both lists. The lists are created once and handed
 * to their adapters, so later replies clear and refill them instead of replacing them, and
 * initView must run before initInfo. onClick reads the stored bean and ignores taps until a reply
 * has arrived.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.WelfareInviteBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.WelfareInviteAdapter;
import com.syravan.module.ui.dialog.ShareDialogFragment;
import com.syravan.module.ui.dialog.WelfareInviteRuleDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 * Invite page of "welfare/invite-index": the reward packs, the invite steps, the user's cash and
 * friends, and the ways to invite (share, face to face) plus the rules.
 */
@SuppressLint("NonConstantResourceId")
public class WelfareInviteActivity extends BaseActivity {

    /**
     * These fields are filled by WelfareInviteActivity_ViewBinding from the layout; they are null
     * before binding and again after unbind.
     */
    @BindView(R.id.activity_welfare_invite_first_title)
    TextView firstTitle;
    @BindView(R.id.activity_welfare_invite_second_title)
    TextView secondTitle;
    @BindView(R.id.activity_welfare_invite_announce)
    TextView announce;
    @BindView(R.id.activity_welfare_invite_pack_title)
    TextView packTitle;
    @BindView(R.id.activity_welfare_invite_pack_desc)
    TextView packDesc;
    @BindView(R.id.activity_welfare_invite_pack_rcy)
    RecyclerView packRecyclerView;
    @BindView(R.id.activity_welfare_invite_flow_rcy)
    RecyclerView flowRecyclerView;
    @BindView(R.id.activity_welfare_invite_my_code)
    TextView myCode;
    @BindView(R.id.activity_welfare_invite_explain)
    TextView explain;
    @BindView(R.id.activity_welfare_invite_cash)
    TextView cash;
    @BindView(R.id.activity_welfare_invite_friends)
    TextView friends;
    @BindView(R.id.activity_welfare_invite_code_title)
    TextView codeTitle;
    @BindView(R.id.activity_welfare_invite_share)
    TextView share;
    @BindView(R.id.activity_welfare_invite_content_layout)
    LinearLayout contentLayout;

    /**
     * The last parsed reply; it stays null until initInfo parses one, and onClick checks for that
     * before acting.
     */
    private WelfareInviteBean welfareInviteBean;
    private List<WelfareInviteBean.PackList> packList;
    private List<WelfareInviteBean.PackList> flowList;
    private WelfareInviteAdapter packAdapter;
    private WelfareInviteAdapter flowAdapter;

    @Override
    public int initContentView() {
        showTitleBar = true;
        showBackIcon = true;
        return R.layout.activity_welfare_invite;
    }

    @Override
    public void initView() {
        titleView.setText("邀请好友");
        packList = new ArrayList<>();
        flowList = new ArrayList<>();
        packRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The grids take no nested scrolls of their own, leaving scrolling to the enclosing page.
        packRecyclerView.setNestedScrollingEnabled(false);
        packAdapter = new WelfareInviteAdapter(packList, activity, true);
        packRecyclerView.setAdapter(packAdapter);
        flowRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        flowRecyclerView.setNestedScrollingEnabled(false);
        flowAdapter = new WelfareInviteAdapter(flowList, activity, false);
        flowRecyclerView.setAdapter(flowAdapter);
        share.setBackground(MyShape.setMyShape(activity, 25, ContextCompat.getColor(activity, R.color.main_color)));
        // Called once here so that the first drawing already uses the current theme's colours.
        onThemeChanged();
    }

    @Override
    public void initData() {
        // Posts the base class's readerParams as they are; the reply goes to the base class's
        // responseListener.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "welfare/invite-index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        welfareInviteBean = gson.fromJson(json, WelfareInviteBean.class);
        // Each section of the reply is optional. A missing section leaves its views as they were,
        // except the announcement and the code entry, which are hidden.
        if (welfareInviteBean.getBanner_title() != null) {
            firstTitle.setText(welfareInviteBean.getBanner_title().getFirst_title());
            secondTitle.setText(welfareInviteBean.getBanner_title().getSecond_title());
        }
        if (welfareInviteBean.getAnnounce() != null && !welfareInviteBean.getAnnounce().isEmpty()) {
            announce.setVisibility(View.VISIBLE);
            // Announcements are joined with four spaces, e.g. ["A", "B"] gives "A    B"; selecting
            // the view is what lets a TextView marquee run.
            announce.setText(TextUtils.join("    ", welfareInviteBean.getAnnounce()));
            announce.setSelected(true);
        } else {
            announce.setVisibility(View.GONE);
        }
        // Cleared before the null checks, so a reply without a reward pack empties the grid rather
        // than keeping old items; the notify runs in every case.
        packList.clear();
        if (welfareInviteBean.getReward_pack() != null) {
            packTitle.setText(welfareInviteBean.getReward_pack().getTitle());
            packDesc.setText(welfareInviteBean.getReward_pack().getDesc());
            if (welfareInviteBean.getReward_pack().getPack_list() != null) {
                packList.addAll(welfareInviteBean.getReward_pack().getPack_list());
            }
        }
        packAdapter.notifyDataSetChanged();
        flowList.clear();
        if (welfareInviteBean.getInvite_flow() != null) {
            myCode.setText(welfareInviteBean.getInvite_flow().getMy_code());
            explain.setText(welfareInviteBean.getInvite_flow().getSpecial_explain());
            if (welfareInviteBean.getInvite_flow().getFlow_list() != null) {
                flowList.addAll(welfareInviteBean.getInvite_flow().getFlow_list());
            }
        }
        flowAdapter.notifyDataSetChanged();
        cash.setText(welfareInviteBean.getCash_remain());
        friends.setText(welfareInviteBean.getFriends_num());
        // Hiding the entry when the reply lacks my_invite_code keeps it from being tapped, which
        // the click handler relies on when it reads getMy_invite_code without a null check.
        if (welfareInviteBean.getMy_invite_code() != null) {
            codeTitle.setVisibility(View.VISIBLE);
            codeTitle.setText(welfareInviteBean.getMy_invite_code().getTitle());
        } else {
            codeTitle.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_welfare_invite_share, R.id.activity_welfare_invite_face, R.id.activity_welfare_invite_rule,
            R.id.activity_welfare_invite_friends_layout, R.id.activity_welfare_invite_code_title})
    public void onClick(View view) {
        if (welfareInviteBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_welfare_invite_share:
                // Share and face-to-face both pass the same invite_info from the reply.
                new ShareDialogFragment(activity, welfareInviteBean.invite_info).show(getSupportFragmentManager(), "ShareDialogFragment");
                break;
            case R.id.activity_welfare_invite_face:
                startActivity(new Intent(activity, FaceToFaceActivity.class).putExtra("invite_info", welfareInviteBean.invite_info));
                break;
            case R.id.activity_welfare_invite_rule:
                new WelfareInviteRuleDialogFragment(activity, welfareInviteBean.getActivity_rules()).show(getSupportFragmentManager(), "WelfareInviteRuleDialogFragment");
                break;
            case R.id.activity_welfare_invite_friends_layout:
                startActivity(new Intent(activity, BaseOptionActivity.class)
                        .putExtra("OPTION", 41)
                        .putExtra("title", "我的好友"));
                break;
            case R.id.activity_welfare_invite_code_title:
                // The invite-code entry opens its page when the server names one.
                if (!TextUtils.isEmpty(welfareInviteBean.getMy_invite_code().getUrl())) {
                    startActivity(new Intent(activity, WebViewActivity.class)
                            .putExtra("url", welfareInviteBean.getMy_invite_code().getUrl())
                            .putExtra("title", welfareInviteBean.getMy_invite_code().getTitle()));
                }
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        // Only these three views follow the theme; other colours are not changed here.
        contentLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        packTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        myCode.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
