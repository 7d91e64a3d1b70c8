package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.ImUnReadCountEvent;
import com.syravan.module.eventbus.ImUserMsgEvent;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.eventbus.NotifiactionMessageRefresh;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.SystemUnReadCountEvent;
import com.syravan.module.model.UserInfoItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.MainHttpTask;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.BeautyPreviewActivity;
import com.syravan.module.ui.activity.BindParentIdActivity;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.EditUserInfoActivity;
import com.syravan.module.ui.activity.GiftCabActivity;
import com.syravan.module.ui.activity.KefuActivity;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.activity.MessageActivity;
import com.syravan.module.ui.activity.MoreAppActivity;
import com.syravan.module.ui.activity.MyPhotoActivity;
import com.syravan.module.ui.activity.MyVideoActivity;
import com.syravan.module.ui.activity.MyWallActivity;
import com.syravan.module.ui.activity.NoShowCityActivity;
import com.syravan.module.ui.activity.PagentActivity;
import com.syravan.module.ui.activity.SettingActivity;
import com.syravan.module.ui.activity.ShareDetialActivity;
import com.syravan.module.ui.activity.ShareIncomeActivity;
import com.syravan.module.ui.activity.StrikeConverActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.activity.WithDrawActivity;
import com.syravan.module.ui.adapter.MineListAdapter;
import com.syravan.module.ui.bwad.WebAdShow;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.LockDialogFragment;
import com.syravan.module.ui.dialog.SettledInDialogFragment;
import com.syravan.module.ui.dialog.VideoPriceDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.TextStyleUtils;
import com.syravan.module.ui.view.RoundImageView;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.OpeninstallCallback;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SoundPoolUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment {
    @BindView(R.id.fragment_mine_layout)
    LinearLayout mineFragmentLayout;

    @BindView(R.id.fragment_mine_recyclerView)
    SCRecyclerView recyclerView;

    //我的菜单
    private final List<UserInfoItem.Panel> mineModels = new ArrayList<>();
    private MineListAdapter mineListAdapter;

    //H5菜单
    private final List<UserInfoItem.Panel> h5Models = new ArrayList<>();//底部推荐操作
    private MineListAdapter mineListFootAdapter;


    private ViewHolder viewHolder;
    private ViewHolderFoot mViewHolderFoot;
    private UserInfoItem userInfoItem;

    private NotificationManager notificationManager;
    private String unReadMsgCount = "0";

    private void getWeightView(LinearLayout linearLayout) {
        View v = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 1);
        params.weight = 1f;
        linearLayout.addView(v, params);
    }

    @SuppressLint("SetTextI18n")
    private void setAssetLayout(List<UserInfoItem.BindListBean> asset_items) {
        viewHolder.headAssetLayout.removeAllViews();
        if (Constant.USE_Recharge() || Constant.USE_WithDraw()) {
            int height = ImageUtil.dp2px(activity, 45);
            for (UserInfoItem.BindListBean assetItem : asset_items) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                leftParams.height = height;
                if (!TextUtils.isEmpty(assetItem.value)) {
                    TextView tv = new TextView(activity);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                    tv.setMaxLines(1);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    if ("readTime".equals(assetItem.getAction())) {
                        String readTime = (UserUtils.isLogin(activity) ? assetItem.value : "0") + LanguageUtil.getString(activity,R.string.MineNewFragment_miuts);
                        new TextStyleUtils(activity, readTime, tv).setSizeSpan(11, readTime.length() - 2, readTime.length()).setSpanner();
                    } else {
                        if (UserUtils.isLogin(activity)) {
                            tv.setText(assetItem.value);
                        } else {
                            tv.setText("0");
                        }
                    }
                    LinearLayout.LayoutParams tvLeftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvLeftParams.gravity = Gravity.CENTER_HORIZONTAL;
                    linearLayout.addView(tv, tvLeftParams);
                }

                TextView textView = new TextView(activity);
                textView.setText(assetItem.title);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams lineLeftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lineLeftParams.topMargin = ImageUtil.dp2px(activity, 5);
                lineLeftParams.gravity = Gravity.CENTER_HORIZONTAL;
                linearLayout.addView(textView, lineLeftParams);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        assetItem.goHeadMine(activity);
                    }
                });
                getWeightView(viewHolder.headAssetLayout);
                viewHolder.headAssetLayout.addView(linearLayout, leftParams);
                getWeightView(viewHolder.headAssetLayout);
            }
        }
    }

    /**
     * 未读客服消息广播
     */
    private void setKfNotification(int num) {
        SoundPoolUtil.play(getActivity(), R.raw.msg_ring, 0);
        String channelId = "com.syravan.module_3";
        Intent backIntent = new Intent(activity, KefuActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, backIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, channelId)
                .setSmallIcon(R.mipmap.appic)
                .setContentTitle(LanguageUtil.getString(activity, R.string.receive_message))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentText(String.format(LanguageUtil.getString(activity, R.string.receive_kf_message_num), num))
                .setNumber(num)
                .setAutoCancel(true);
        builder.setOnlyAlertOnce(false);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(channelId, 3, builder.build());

    }

    /**
     * 未读消息广播
     */
    private void setNotification(int num) {
        SoundPoolUtil.play(getActivity(), R.raw.msg_ring, 0);
        String channelId = "com.syravan.module_2";
        Intent backIntent = new Intent(activity, BaseOptionActivity.class);
        backIntent.putExtra("OPTION", 17);
        backIntent.putExtra("title", LanguageUtil.getString(activity, R.string.activity_message_notice_title));//活动消息
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, backIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, channelId)
                .setSmallIcon(R.mipmap.appic)
                .setContentTitle(LanguageUtil.getString(activity, R.string.receive_message))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentText(String.format(LanguageUtil.getString(activity, R.string.receive_message_num), num))
                .setNumber(num)
                .setAutoCancel(true);
        builder.setOnlyAlertOnce(false);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(channelId, 2, builder.build());
    }

    private void showImessage(int num) {
        if (num != 0) {
            viewHolder.mRedPoint.setVisibility(View.VISIBLE);
            viewHolder.mRedPoint.setText("" + num);
        } else {
            viewHolder.mRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        MainHttpTask.getInstance().getResultString(activity, dataLoaded != 0, "Mine", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String result) {
                dataLoaded = 1;
                responseListener.onResponse(result);
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initInfo(String result) {
        if (!TextUtils.isEmpty(result)) {
            userInfoItem = HttpUtils.getGson().fromJson(result, UserInfoItem.class);
            EventBus.getDefault().post(userInfoItem);
            ShareUitls.putInt(activity, "gender", userInfoItem.getGender());
            ShareUitls.putInt(activity, "vip_status", userInfoItem.getVip_status());
            ShareUitls.putFloat(activity, "money_total", userInfoItem.money_total);

            //解锁弹窗
            if (userInfoItem.getPanel_unlock().size() > 1) {
                for (int i = 0; i < userInfoItem.getPanel_unlock().size(); i++) {
                    UserInfoItem.PanelUnlock panelUnlock = userInfoItem.getPanel_unlock().get(i);
                    ShareUitls.putString(activity, "sens_id_" + panelUnlock.sens_id, panelUnlock.title);
                }
            }


            int taskNum = ShareUitls.getInt(activity, "userTaskNum", 0);
            if (userInfoItem.panel_tanchuang != null) {
                if (userInfoItem.panel_tanchuang.userTaskNum > taskNum) {

                    OpeninstallCallback.register(activity);
                    ShareUitls.putInt(activity, "userTaskNum", userInfoItem.panel_tanchuang.userTaskNum);
                    LockEvent lockEvent = new LockEvent(42);
                    EventBus.getDefault().post(lockEvent);
                    BWNApplicationLike.applicationLike.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new LockDialogFragment(activity, userInfoItem.panel_tanchuang).showAllowingStateLoss(activity.getSupportFragmentManager(), "LockDialogFragment");
                        }
                    });
                }
            }

            if (ShareUitls.getInt(activity, "sens_id", 2) == 2 && userInfoItem.getSens_id() != 2) {
                OpeninstallCallback.register(activity);
                ShareUitls.putInt(activity, "sens_id", 1);
                ShareUitls.putBoolean(activity, "lock", true);
            }


            if (userInfoItem.getSens_id() == 2) {
                ShareUitls.putInt(activity, "sens_id", 2);
            }

            int changeApp = ShareUitls.getInt(activity, "ChangeApp", 0);
            int check_app = ShareUitls.getInt(activity, "check_app", 0);
            if (userInfoItem.getSens_id() != 2 && changeApp != 2 && check_app == 1) {
                ShareUitls.putInt(activity, "ChangeApp", 1);
            }


            ShareUitls.putString(activity, "currencyUnit", userInfoItem.getUnit());
            ShareUitls.putString(activity, "goldUnit", userInfoItem.getCoinUnit());


            if (userInfoItem.getAvatar() != null && !TextUtils.isEmpty(userInfoItem.getAvatar())) {
                MyGlide.GlideImageHeadNoSize(activity, userInfoItem.getAvatar(), viewHolder.mine_avatar);
            }

            //如果ID为空则表示没有登录
            if (!TextUtils.isEmpty(userInfoItem.getUid()) && UserUtils.isLogin(activity)) {
                ShareUitls.putString(activity, "UserMobile", userInfoItem.getMobile());
                ShareUitls.putInt(activity, "isauth", userInfoItem.isauth);
                ShareUitls.putInt(activity, "isauthor_auth", userInfoItem.isauthor_auth);
                ShareUitls.putInt(activity, "xiangqin_auth", userInfoItem.xiangqin_auth);
                ShareUitls.putInt(activity, "pagent_auth", userInfoItem.agent_auth);
                ShareUitls.putInt(activity, "isuser_sk", userInfoItem.isuser_sk);
                UserUtils.putUserAvatar(activity, userInfoItem.getAvatar());
                UserUtils.putUserBean(activity, result);
                if (userInfoItem.getUser_token() == null && userInfoItem.getUid() == null) {
                    SettingActivity.exitUser(activity);
                    return;
                }


                viewHolder.mSwitchButton.setChecked(userInfoItem.isdisturb == 1);
                viewHolder.mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        ReaderParams params = new ReaderParams(activity);
                        params.putExtraParams("isdisturb", isChecked ? 1 : 0);
                        HttpUtils.getInstance().sendRequestRequestParams(activity, "anuser/setDisturbSwitch", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                            @Override
                            public void onResponse(String result) {
                                Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onErrorResponse(String error) {

                            }
                        });
                    }
                });

                viewHolder.mine_login.setVisibility(View.VISIBLE);

                viewHolder.mine_login_register.setText(userInfoItem.getNickname());
                if (!Constant.USE_Recharge() && !Constant.USE_WithDraw()) {
                    if (userInfoItem.asset_items != null && userInfoItem.asset_items.size() == 1) {
                        UserInfoItem.BindListBean bind = userInfoItem.asset_items.get(0);
                        if ("readTime".equals(bind.getAction())) {
                            viewHolder.mine_user_id.setText(bind.title + bind.value + LanguageUtil.getString(activity,R.string.MineNewFragment_miuts));
                        } else {
                            viewHolder.mine_user_id.setText("");
                        }
                    } else {
                        viewHolder.mine_user_id.setText("");
                    }
                } else {
                    viewHolder.mine_user_id.setText("ID: " + userInfoItem.getUid());
                }
            } else {
                ShareUitls.putLong(activity, "comic_continue_comicId", 0);
                ShareUitls.putLong(activity, "book_continue_bookid", 0);
                ShareUitls.putLong(activity, "audio_continue_audioId", 0);
                ShareUitls.putInt(activity, "sens_id", 2);
                ShareUitls.putString(activity, "UserMobile", "");
                ShareUitls.putInt(activity, "isauth", -1);
                ShareUitls.putInt(activity, "isauthor_auth", -1);
                ShareUitls.putInt(activity, "xiangqin_auth", -1);
                ShareUitls.putInt(activity, "pagent_auth", -1);
                ShareUitls.putInt(activity, "isuser_sk", 0);
                ShareUitls.putFloat(activity, "money_total", 0.0f);
                ShareUitls.putInt(activity, "userTaskNum", 0);
                ShareUitls.putInt(activity, "gender", 0);

                UserUtils.putToken(activity, "");
                UserUtils.putUserAvatar(activity, "");
                UserUtils.putUserBean(activity, "");
                UserUtils.putImUserSig(activity, "");
                UserUtils.putUID(activity, "");
                UserUtils.putHasPay(activity, false);

                ImMessageUtil.getInstance().logoutImClient();
                EventBus.getDefault().post(new RefreshMine(5));
                viewHolder.mine_login.setVisibility(View.GONE);

                viewHolder.mine_avatar.setImageResource(R.mipmap.icon_def_head);
                viewHolder.mine_login_register.setText(LanguageUtil.getString(activity,R.string.MineNewFragment_user_login));
            }

            if (userInfoItem.level_anchor > 0) {
                viewHolder.mTvAuthorLv.setVisibility(View.VISIBLE);
                viewHolder.mTvAuthorLv.setText("Lv." + userInfoItem.level_anchor);
                switch (userInfoItem.level_anchor) {
                    case 1:
                        viewHolder.mTvAuthorLv.setBackgroundResource(R.mipmap.zb_lv1);
                        break;
                    case 2:
                        viewHolder.mTvAuthorLv.setBackgroundResource(R.mipmap.zb_lv2);
                        break;
                    case 3:
                        viewHolder.mTvAuthorLv.setBackgroundResource(R.mipmap.zb_lv3);
                        break;
                    default:
                        viewHolder.mTvAuthorLv.setBackgroundResource(R.mipmap.zb_lv4);
                        break;
                }
            } else {
                viewHolder.mTvAuthorLv.setVisibility(View.GONE);
            }

            if (Constant.USE_VIP()) {
                viewHolder.mine_vip_icon.setVisibility(View.VISIBLE);
                viewHolder.fragment_mine_head_vip_layout.setVisibility(View.VISIBLE);
                if (userInfoItem.getIs_vip() == 1) {
                    UserUtils.putHasPay(activity, true);
                    Constant.USER_IS_VIP = true;
                    viewHolder.mine_vip_icon.setImageResource(R.mipmap.icon_isvip);
                } else {
                    Constant.USER_IS_VIP = false;
                    viewHolder.mine_vip_icon.setImageResource(R.mipmap.icon_novip);
                }
            } else {
                Constant.USER_IS_VIP = false;
                viewHolder.mine_vip_icon.setVisibility(View.GONE);
                viewHolder.fragment_mine_head_vip_layout.setVisibility(View.GONE);
            }


            //处理头部布局
            if (userInfoItem.asset_items != null && userInfoItem.asset_items.size() > 1) {
                viewHolder.headAssetLayout.setVisibility(View.VISIBLE);
                setAssetLayout(userInfoItem.asset_items);
            } else {
                viewHolder.headAssetLayout.setVisibility(View.GONE);
                if (Constant.USE_Recharge() || Constant.USE_WithDraw()) {
                    if (userInfoItem.asset_items != null && userInfoItem.asset_items.size() == 1) {
                        UserInfoItem.BindListBean bind = userInfoItem.asset_items.get(0);
                        if ("readTime".equals(bind.getAction())) {
                            if (UserUtils.isLogin(activity)) {
                                viewHolder.mine_user_id.setText(bind.title + bind.value + LanguageUtil.getString(activity,R.string.MineNewFragment_miuts));
                            } else {
                                viewHolder.mine_user_id.setText(bind.title + "0" + LanguageUtil.getString(activity,R.string.MineNewFragment_miuts));
                            }
                        } else {
                            viewHolder.mine_user_id.setText("");
                        }
                    }
                }
            }

            int allUnReadCount = Integer.parseInt(unReadMsgCount);//所有类型的未读消息数量
            int sum = allUnReadCount + userInfoItem.unread_kf_message_num + userInfoItem.unread_message_num;
            showImessage(sum);
            EventBus.getDefault().post(new SystemUnReadCountEvent(userInfoItem.unread_message_num, userInfoItem.unread_kf_message_num));//未读消息广播

            /**推荐服务模块集合*/
            mineModels.clear();
            mineModels.addAll(userInfoItem.panel_list);
            mineListAdapter.notifyDataSetChanged();

            /**推荐h5模块集合*/
            h5Models.clear();
            h5Models.addAll(userInfoItem.getH5_panel());
            mineListFootAdapter.notifyDataSetChanged();
            if (h5Models.size() > 0) {//为0时隐藏
                mViewHolderFoot.view.setVisibility(View.VISIBLE);
            } else {
                mViewHolderFoot.view.setVisibility(View.GONE);
            }

            if (userInfoItem.getPanelvip_one() != null && userInfoItem.getPanelvip_one().size() > 0) {
                viewHolder.fragment_mine_head_vip_layout.setVisibility(View.VISIBLE);
                viewHolder.fragment_mine_head_tv_rate.setText(userInfoItem.getPanelvip_one().get(0).tips);
                viewHolder.fragment_mine_head_tv_rate.setTextColor(Color.parseColor(userInfoItem.getPanelvip_one().get(0).title_cor));
                MyGlide.glideBg(activity, userInfoItem.getPanelvip_one().get(0).icon, viewHolder.fragment_vip_bg);
                viewHolder.fragment_mine_head_tv_coin.setText("0");
                viewHolder.fragment_mine_head_tv_coin.setTextColor(Color.parseColor(userInfoItem.getPanelvip_one().get(0).title_cor));
                viewHolder.fragment_mine_head_tv_coindes.setTextColor(Color.parseColor(userInfoItem.getPanelvip_one().get(0).money_cor));
                if (userInfoItem.asset_items != null && userInfoItem.asset_items.size() == 1) {
                    viewHolder.fragment_mine_head_tv_coin.setText(userInfoItem.asset_items.get(0).value);
                    if (Integer.parseInt(userInfoItem.asset_items.get(0).value) > 0) {
                        UserUtils.putHasPay(activity, true);
                    }
                }
            }

            if (userInfoItem.getPanelvip_list() != null) {
                viewHolder.fragment_mine_head_ll_two.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fragment_mine_head_ll_two.setVisibility(View.GONE);
            }

            if (userInfoItem.getPanelvip_list() != null) {
                if (userInfoItem.getPanelvip_list().size() > 0) {
                    viewHolder.fragment_mine_head_ll_earnmoney.setVisibility(View.VISIBLE);
                    MyGlide.glideBg(activity, userInfoItem.getPanelvip_list().get(0).icon, viewHolder.fragment_mine_head_ll_earnmoney);
                    viewHolder.fragment_mine_head_tv_earnmoney.setText(userInfoItem.getPanelvip_list().get(0).title);
                    viewHolder.fragment_mine_head_tv_earnmoney.setTextColor(Color.parseColor(userInfoItem.getPanelvip_list().get(0).title_cor));
                    viewHolder.fragment_mine_head_tv_earnmoneydesc.setText(userInfoItem.getPanelvip_list().get(0).des);
                    viewHolder.fragment_mine_head_tv_earnmoneydesc.setTextColor(Color.parseColor(userInfoItem.getPanelvip_list().get(0).money_cor));
                }

                if (userInfoItem.getPanelvip_list().size() > 1) {
                    viewHolder.fragment_mine_vip_layout.setVisibility(View.VISIBLE);
                    MyGlide.glideBg(activity, userInfoItem.getPanelvip_list().get(1).icon, viewHolder.fragment_mine_vip_layout);
                    viewHolder.fragment_mine_head_tv_vip.setText(userInfoItem.getPanelvip_list().get(1).title);
                    viewHolder.fragment_mine_head_tv_vip.setTextColor(Color.parseColor(userInfoItem.getPanelvip_list().get(1).title_cor));
                    viewHolder.fragment_mine_head_tv_vipdesc.setText(userInfoItem.getPanelvip_list().get(1).des);
                    viewHolder.fragment_mine_head_tv_vipdesc.setTextColor(Color.parseColor(userInfoItem.getPanelvip_list().get(1).money_cor));
                    viewHolder.fragment_mine_vip_layout.setClickable(true);
                    viewHolder.fragment_mine_vip_layout.setFocusable(true);
                }
            }


            if (userInfoItem.getMenu2() != null && !userInfoItem.getMenu2().isEmpty()) {
                viewHolder.mMineHeadThree.setVisibility(View.VISIBLE);
                for (int i = 0; i < userInfoItem.getMenu2().size(); i++) {
                    switch (userInfoItem.getMenu2().get(i).getAction()) {
                        case "real_name":
                            viewHolder.mLlRealname.setVisibility(View.VISIBLE);
                            MyGlide.glideBg(activity, userInfoItem.getMenu2().get(i).icon, viewHolder.mLlRealname);
                            viewHolder.mTvRealname.setText(userInfoItem.getMenu2().get(i).title);

                            break;
                        case "beauty":
                            viewHolder.mLlBeauty.setVisibility(View.VISIBLE);
                            MyGlide.glideBg(activity, userInfoItem.getMenu2().get(i).icon, viewHolder.mLlBeauty);
                            viewHolder.mTvBeauty.setText(userInfoItem.getMenu2().get(i).title);
                            break;
                        case "disturb":
                            viewHolder.mLldisturb.setVisibility(View.VISIBLE);
                            MyGlide.glideBg(activity, userInfoItem.getMenu2().get(i).icon, viewHolder.mLldisturb);
                            viewHolder.mTvDisturb.setText(userInfoItem.getMenu2().get(i).title);
                            break;
                    }
                }


            } else {
                viewHolder.mMineHeadThree.setVisibility(View.GONE);
            }
            mineListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        mineFragmentLayout.setPadding(0, statusBarHeight, 0, 0);
        setupRecyclerView(recyclerView, 1, 0);

        recyclerView.setLoadingMoreEnabled(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_mine_head, null);
        viewHolder = new ViewHolder(view);

        ViewGroup.LayoutParams layoutParams = viewHolder.fragment_vip_bg.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 30);
        layoutParams.height = (layoutParams.width * 200) / 690;
        viewHolder.fragment_vip_bg.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = viewHolder.fragment_mine_head_ll_two.getLayoutParams();
        layoutParams2.height = (layoutParams.width * 190) / 690;
        viewHolder.fragment_mine_head_ll_two.setLayoutParams(layoutParams2);

        if (Constant.USE_VIP()) {
            viewHolder.fragment_mine_head_vip_layout.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        viewHolder.mine_login_LinearLayout.setPadding(0, ImageUtil.dp2px(activity, 20), 0, 0);

        recyclerView.addHeaderView(view);

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mineListAdapter = new MineListAdapter(activity, mineModels);
        mineListAdapter.setOnClickMineItemListener(new MineListAdapter.OnClickMineItemListener() {
            @Override
            public void onClickItem(UserInfoItem.Panel mineModel) {
                switch (mineModel.action) {
                    case "my_photo":
                        if (LoginUtils.goToLogin(activity))
                            startActivity(new Intent(getActivity(), MyPhotoActivity.class));
                        break;
                    case "my_wall":
                        if (LoginUtils.goToLogin(activity))
                            startActivity(new Intent(getActivity(), MyWallActivity.class));
                        break;
                    case "my_video":
                        if (LoginUtils.goToLogin(activity))
                            startActivity(new Intent(getActivity(), MyVideoActivity.class));
                        break;
                    case "my_gift":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                Intent intent = new Intent(getActivity(), GiftCabActivity.class);
                                intent.putExtra("UID", userInfoItem.getUid());
                                startActivity(intent);
                            }
                        }
                        break;
                    case "my_income":
                        if (LoginUtils.goToLogin(activity)) {
                            Intent dialogintent = new Intent();
                            dialogintent.setClass(activity, ShareIncomeActivity.class);
                            dialogintent.putExtra("title", LanguageUtil.getString(activity,R.string.share_detial_title2));//我的收益
                            dialogintent.putExtra("type", 0);
                            startActivity(dialogintent);
                        }
                        break;
                    case "pagent":
                        if (LoginUtils.goToLogin(activity)) {
                            if (ShareUitls.getInt(activity, "pagent_auth", -1) == 1) {
                                Intent dialogintent = new Intent(activity, PagentActivity.class);
                                startActivity(dialogintent);
                            } else {
                                new SettledInDialogFragment(activity).showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");
                            }
                        }
                        break;
                    case "tel_setting":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                new VideoPriceDialogFragment(userInfoItem, activity).show(activity.getSupportFragmentManager(), "VideoDialogFragment");
                            }
                        }
                        break;
                    case "my_order":
                        if (LoginUtils.goToLogin(activity)) {
                            Intent dialogintent = new Intent(activity, BaseOptionActivity.class);
                            dialogintent.putExtra("productType", 0);
                            dialogintent.putExtra("title", LanguageUtil.getString(activity,R.string.my_order));//我的订单
                            dialogintent.putExtra("OPTION", 39);
                            startActivity(dialogintent);
                        }
                        break;
                    case "dashan":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                Intent intent = new Intent(getActivity(), StrikeConverActivity.class);
                                startActivity(intent);
                            }
                        }
                        break;
                    case "noshow_city":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                Intent intent = new Intent(activity, NoShowCityActivity.class);
                                if (!TextUtils.isEmpty(userInfoItem.noshow_city)) {
                                    intent.putExtra("noshow_city", userInfoItem.noshow_city);
                                }
                                intent.putExtra("title", mineModel.title);
                                startActivity(intent);
                            }
                        }
                        break;
                    case "binguserCode":
                        if (LoginUtils.goToLogin(activity)) {
                            if (userInfoItem != null) {
                                Intent intent = new Intent(activity, BindParentIdActivity.class);
                                intent.putExtra("master_uid", userInfoItem.master_uid);
                                startActivity(intent);
                            }
                        }
                        break;
                    case "customer_service":
                        if (LoginUtils.goToLogin(activity)) {
                            Intent intent2 = new Intent(activity, KefuActivity.class);
                            intent2.putExtra("title", mineModel.title);
                            intent2.putExtra("chat", true);
                            intent2.putExtra("url", Constant.getKefuUrl2(activity) + "token=" + UserUtils.getToken(activity));
                            startActivity(intent2);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(mineListAdapter);

        if (!UserUtils.isLogin(activity)) {
            viewHolder.mine_avatar.setImageResource(R.mipmap.icon_def_head);
            viewHolder.mine_login_register.setText(LanguageUtil.getString(activity,R.string.MineNewFragment_user_login));
            viewHolder.mine_login.setVisibility(View.GONE);
        } else {
            viewHolder.mine_login.setVisibility(View.VISIBLE);
        }
        View footView = LayoutInflater.from(activity).inflate(R.layout.fragment_mine_foot, null);
        mViewHolderFoot = new ViewHolderFoot(footView);
        recyclerView.addFootView(footView, true);
        mineListFootAdapter = new MineListAdapter(activity, h5Models);
        mViewHolderFoot.mSCRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mineListFootAdapter.setOnClickMineItemListener(new MineListAdapter.OnClickMineItemListener() {
            @Override
            public void onClickItem(UserInfoItem.Panel mineModel) {
                if ("moreapp".equals(mineModel.action)) {
                    Intent intent = new Intent(activity, MoreAppActivity.class);
                    intent.putExtra("title", mineModel.title);
                    startActivity(intent);
                } else {
                    if (LoginUtils.goToLogin(activity)) {
                        if (mineModel.advert != null) {
                            WebAdShow.ClickWebAd(activity, mineModel.advert, 1);
                        }
                    }
                }
            }
        });
        mViewHolderFoot.mSCRecyclerView.setAdapter(mineListFootAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//更新 我的
    public void onRefreshMine(RefreshMine refreshMine) {
        switch (refreshMine.type) {
            case 1:
            case 2:
            case 3:
                if (InternetUtils.internet(activity)) {
                    initData();
                } else {
                    if (!UserUtils.isLogin(activity)) {
                        viewHolder.mine_avatar.setImageResource(R.mipmap.icon_def_head);
                        viewHolder.mine_login_register.setText(LanguageUtil.getString(activity,R.string.MineNewFragment_user_login));
                        viewHolder.mine_login.setVisibility(View.GONE);

                    } else {
                        viewHolder.mine_login.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    private static long selectTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessage(NotifiactionMessageRefresh refreshMine) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - selectTime < 5000) {
            return;
        }
        selectTime = currentTimeMillis;
        if (!UserUtils.isLogin(activity)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/getNewmsg", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int unread_message_num = jsonObject.getInt("unread_message_num");//公告消息
                        int unread_kf_message_num = jsonObject.getInt("unread_kf_message_num");//客服消息未读数量
                        if (unread_message_num > 0) {
                            setNotification(unread_message_num);
                        }
                        if (unread_kf_message_num > 0) {
                            setKfNotification(unread_kf_message_num);
                        }

                        EventBus.getDefault().post(new SystemUnReadCountEvent(unread_message_num, unread_kf_message_num));//未读消息广播
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }
    //获取IM未读消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImAllUnReadCountEvent(ImUserMsgEvent event) {
        this.unReadMsgCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        if (!TextUtils.isEmpty(unReadMsgCount) && null != userInfoItem) {
            int allUnReadCount = Integer.parseInt(unReadMsgCount);//所有类型的未读消息数量
            int sum = allUnReadCount + userInfoItem.unread_kf_message_num + userInfoItem.unread_message_num;
            showImessage(sum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(final ImUnReadCountEvent event) {
        this.unReadMsgCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        if (!TextUtils.isEmpty(unReadMsgCount) && null != userInfoItem) {
            int allUnReadCount = Integer.parseInt(unReadMsgCount);//所有类型的未读消息数量
            int sum = allUnReadCount + userInfoItem.unread_kf_message_num + userInfoItem.unread_message_num;
            showImessage(sum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//所有系统消息计数
    public void onSystemUnReadCountEvent(final SystemUnReadCountEvent event) {
        if (!TextUtils.isEmpty(unReadMsgCount)) {
            int noti = Integer.parseInt(unReadMsgCount) + event.mUnReadCount + event.mUnReadKfCount;
            showImessage(noti);
        }
    }

    public class ViewHolder {

        @BindView(R.id.fragment_mine_auto)
        SwitchButton mSwitchButton;

        @BindView(R.id.mine_login_LinearLayout)
        RelativeLayout mine_login_LinearLayout;

        @BindView(R.id.mine_avatar)
        RoundImageView mine_avatar;
        @BindView(R.id.mine_login_register)
        TextView mine_login_register;

        @BindView(R.id.mine_user_id)
        TextView mine_user_id;//ID

        @BindView(R.id.mine_login)
        LinearLayout mine_login;

        @BindView(R.id.fragment_vip_bg)
        LinearLayout fragment_vip_bg;

        @BindView(R.id.mine_vip_icon)
        ImageView mine_vip_icon;

        @BindView(R.id.fragment_mine_head_tv_rate)
        TextView fragment_mine_head_tv_rate;

        @BindView(R.id.fragment_mine_head_tv_coin)
        TextView fragment_mine_head_tv_coin;

        @BindView(R.id.fragment_mine_head_tv_coindes)
        TextView fragment_mine_head_tv_coindes;

        @BindView(R.id.fragment_mine_head_vip_layout)
        LinearLayout fragment_mine_head_vip_layout;//会员
        @BindView(R.id.fragment_mine_vip_layout_view)
        View line;
        @BindView(R.id.fragment_mine_vip_layout_view2)
        View line2;
        @BindView(R.id.item_head_asset)
        LinearLayout headAssetLayout;//头部资产布局

        @BindView(R.id.fragment_mine_head_ll_two)
        LinearLayout fragment_mine_head_ll_two;//第二个

        @BindView(R.id.fragment_mine_head_ll_earnmoney)
        LinearLayout fragment_mine_head_ll_earnmoney;//赚钱

        @BindView(R.id.fragment_mine_vip_layout)
        LinearLayout fragment_mine_vip_layout;

        @BindView(R.id.fragment_mine_head_tv_earnmoney)
        TextView fragment_mine_head_tv_earnmoney;

        @BindView(R.id.fragment_mine_head_tv_earnmoneydesc)
        TextView fragment_mine_head_tv_earnmoneydesc;

        @BindView(R.id.mine_vip_icon2)
        TextView mTvAuthorLv; // 主播等级

        @BindView(R.id.fragment_mine_head_tv_vip)
        TextView fragment_mine_head_tv_vip;

        @BindView(R.id.fragment_mine_head_tv_vipdesc)
        TextView fragment_mine_head_tv_vipdesc;

        @BindView(R.id.fragment_store_iv_chat)
        ImageView messageImg;

        @BindView(R.id.fragment_mine_setting)
        ImageView settingImg;

        @BindView(R.id.red_point)
        TextView mRedPoint;

        @BindView(R.id.fragment_mine_head_ll_realname)
        LinearLayout mLlRealname;

        @BindView(R.id.fragment_mine_head_ll_beauty)
        LinearLayout mLlBeauty;

        @BindView(R.id.fragment_mine_head_ll_disturb)
        LinearLayout mLldisturb;

        @BindView(R.id.fragment_mine_head_tv_realname)
        TextView mTvRealname;

        @BindView(R.id.fragment_mine_head_tv_beauty)
        TextView mTvBeauty;

        @BindView(R.id.fragment_mine_head_tv_disturb)
        TextView mTvDisturb;

        @BindView(R.id.fragment_mine_head_ll_three)
        LinearLayout mMineHeadThree;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void requestCameraAccess() {
            XXPermissions.with(activity)
                    .permission("android.permission.CAMERA")
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                startActivity(new Intent(activity, BeautyPreviewActivity.class));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                XXPermissions.startPermissionActivity(activity);
                            }
                        }
                    });
        }

        @OnClick({R.id.fragment_mine_message_layout,
                R.id.fragment_mine_setting,
                R.id.fragment_mine_buyglod,
                R.id.fragment_mine_vip_layout,
                R.id.fragment_mine_tv_withdraw,
                R.id.fragment_mine_head_ll_beauty,
                R.id.fragment_mine_head_ll_earnmoney,
                R.id.fragment_mine_head_ll_realname,
                R.id.mine_login_LinearLayout
        })
        public void onClick(View view) {
            long thisTime = System.currentTimeMillis();
            if (thisTime - lastClickTime <= 700) return;
            lastClickTime = thisTime;
            switch (view.getId()) {
                case R.id.fragment_mine_message_layout://消息
                    if (LoginUtils.goToLogin(activity)) {
                        startActivity(new Intent(activity, MessageActivity.class));
                    }
                    break;

                case R.id.fragment_mine_setting://设置
                    if (LoginUtils.goToLogin(activity)) {
                        startActivity(new Intent(activity, SettingActivity.class));
                    }
                    break;

                case R.id.fragment_mine_buyglod://购金币
                    if (LoginUtils.goToLogin(activity)) {
                        startActivity(new Intent(activity, BuyGlodActivity.class));
                    }
                    break;
                case R.id.mine_login_LinearLayout://信息
                    if (LoginUtils.goToLogin(activity)) {
                        if (ShareUitls.getInt(activity, "isauthor_auth", -1) == 1) {
                            Intent intent1 = new Intent(activity, LiveHomeUserActivity.class);
                            intent1.putExtra("uid", UserUtils.getUID(activity));
                            intent1.putExtra("isBlindDate", 1);
                            activity.startActivity(intent1);
                        } else {
                            //编辑资料
                            startActivity(new Intent(activity, EditUserInfoActivity.class));
                        }
                    }
                    break;
                case R.id.fragment_mine_head_ll_realname:
                    if (LoginUtils.goToLogin(activity)) {
                        new SettledInDialogFragment(activity).showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");
                    }
                    break;
                case R.id.fragment_mine_head_ll_beauty:
                    if (LoginUtils.goToLogin(activity)) {
                        if(XXPermissions.isGranted(activity, "android.permission.CAMERA")){
                            startActivity(new Intent(activity, BeautyPreviewActivity.class));
                        }else {
                            //显示对话框
                            CameraPermission cameraPermission = new CameraPermission(activity, new MineCameraCommit(this), 0);
                            cameraPermission.show(activity.getSupportFragmentManager(),"MineFragment");
                        }
                    }
                    break;
                case R.id.fragment_mine_vip_layout:
                    if (LoginUtils.goToLogin(activity)) {
                        startActivity(new Intent(activity, VIPActivity.class)
                                .putExtra("RechargeTitle", LanguageUtil.getString(activity,R.string.BaoyueActivity_title))
                                .putExtra("RechargeType", "vip"));
                    }
                    break;
                case R.id.fragment_mine_head_ll_earnmoney:
                    if (LoginUtils.goToLogin(activity)) {
                        Intent intent3 = new Intent(activity, ShareDetialActivity.class);
                        startActivity(intent3);
                    }
                    break;
                case R.id.fragment_mine_tv_withdraw:
                    if (LoginUtils.goToLogin(activity)) {
                        startActivity(new Intent(activity, WithDrawActivity.class));
                    }
                    break;
            }
        }

        //MineCameraCommit 回调
        public void requestCameraPermission() {
            requestCameraAccess();
        }
    }

    public class ViewHolderFoot {
        public View view;

        public ViewHolderFoot(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.fragment_mine_foot_recyclerView)
        public SCRecyclerView mSCRecyclerView;

    }

    public void onThemeChanged() {
        mineFragmentLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        viewHolder.mine_login_register.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(viewHolder.messageImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(viewHolder.settingImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        viewHolder.fragment_mine_head_vip_layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        viewHolder.line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        viewHolder.line2.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        mineListAdapter.notifyDataSetChanged();
    }
}
