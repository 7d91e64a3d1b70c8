package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.ImMessagePromptEvent;
import com.syravan.module.eventbus.ImRemoveAllMsgEvent;
import com.syravan.module.eventbus.ImUserMsgEvent;
import com.syravan.module.eventbus.SystemUnReadCountEvent;
import com.syravan.module.model.ChatMessageBean;
import com.syravan.module.model.ImUserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.ImListAdapter;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.NotifyManager;
import com.syravan.module.utils.ShareUitls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message centre screen: a header with the subscription, system and customer-service rows sits
 * above the IM conversation list, and this activity also takes the adapter's row actions.
 */
public class MessageActivity extends BaseActivity implements ImListAdapter.ActionListener {

    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_right_img)
    ImageView mIvRight;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ImListAdapter mAdapter;

    private TextView mSubcribMsg; // 预约通知
    private TextView mSystemMsg; // 系统通知
    private TextView mSystemNum; // 系统通知数量

    private View btn_kf_msg; // 客服消息入口

    private RoundedImageView mKfAvatar;// 客服头像

    private TextView mKfMsg; // 客服消息

    private TextView mKfNum; // 客服消息数量

    private TextView  mKfName; // 客服名字

    @Override
    public int initContentView() {
        usePublicBar = true;
        usePublicBack = true;
        publicTitleRes = R.string.my_message;
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        // The right slot of the shared top bar shows only its text button, with the image hidden.
        // Tapping it runs ignoreUnReadCount.
        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(LanguageUtil.getString(R.string.one_read));

        mAdapter = new ImListAdapter(activity);
        mAdapter.setActionListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // The header rows live in the adapter's head view, not in the activity layout, so they are
        // looked up here instead of through @BindView.
        View mHeadView = mAdapter.getHeadView();
        // 预约通知
        mSubcribMsg = (TextView)mHeadView.findViewById(R.id.msg_appointment);
        mSystemMsg = (TextView)mHeadView.findViewById(R.id.msg);
        mSystemNum = (TextView) mHeadView.findViewById(R.id.red_point);

        btn_kf_msg = mHeadView.findViewById(R.id.btn_kf_msg);
        mKfAvatar = (RoundedImageView)mHeadView.findViewById(R.id.kf_avatar);
        mKfMsg = (TextView) mHeadView.findViewById(R.id.kf_msg);
        mKfNum = (TextView) mHeadView.findViewById(R.id.kf_red_point);
        mKfName = (TextView) mHeadView.findViewById(R.id.kf_name);
        // 系统通知行：活动消息列表（BaseOptionActivity OPTION 17）
        mHeadView.findViewById(R.id.btn_system_msg).setOnClickListener(v -> startActivity(new Intent(activity, BaseOptionActivity.class)
                .putExtra("OPTION", 17).putExtra("title", LanguageUtil.getString(R.string.activity_message_notice_title))));

        // The prompt appears at most once. The flag is cleared before the dialog opens, so closing
        // it still keeps it from coming back. While notifications are enabled, the flag is never
        // touched.
        boolean showNotification = ShareUitls.getBoolean(activity, "showNotification", true);
        boolean notificationEnabled = NotifyManager.isNotificationEnabled(activity);
        if (!notificationEnabled && showNotification) {
            ShareUitls.putBoolean(activity, "showNotification", false);
            PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(R.string.app_tips),
                    LanguageUtil.getString(R.string.app_notification_set2),
                    LanguageUtil.getString(R.string.app_close_permission),
                    LanguageUtil.getString(R.string.app_opnen_permission), new PublicDialog.OnPublicListener() {
                        @Override
                        public void onClickConfirm(boolean result) {
                            // Only a true result opens the system notification settings.
                            if (result) {
                                NotifyManager.gotoNotificationSetting(activity);
                            }
                        }
                        @Override
                        public void onClose() {
                        }
                    });
        }
    }

    /**
     * Local badges reset at once and the toast shows without waiting for the server. The header
     * rows are re-read only after a successful reply; an error leaves them as they are.
     */
    public void ignoreKfUnReadCount() {
        if (mAdapter != null) {
            mAdapter.resetAllUnReadCount();
        }
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_num", currentPage + "");
        HttpUtils.getInstance().sendFullUrlRequestRequestParams(activity, Constant.getHttpNewKefuUrl(activity)+ "admin/event/chatdata",
                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                onRefreshKfMessage();
                onRefreshMessage();
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
        ToastUtil.show(R.string.im_msg_ignore_unread_2);
    }

    /**
     * Local conversations are marked read and the adapter badges reset before the server call. The
     * customer-service step runs on both success and error, so a failure here does not stop it.
     */
    public void ignoreUnReadCount() {
        ImMessageUtil.getInstance().markAllConversationAsRead();

        if (mAdapter != null) {
            mAdapter.resetAllUnReadCount();
        }
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_num", currentPage + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/NewMessage",
                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                ignoreKfUnReadCount();
            }

            @Override
            public void onErrorResponse(String error) {
              ignoreKfUnReadCount();
            }
        });
    }

    @OnClick({R.id.public_sns_topbar_right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_sns_topbar_right_tv:
                ignoreUnReadCount();
                break;
        }
    }

    @Override
    public void onThemeChanged() {

    }

    /**
     * Fills the customer-service row from the latest chat message. The row stays hidden until a
     * reply parses; an empty or unparsable reply leaves the row unchanged.
     */
    public void onRefreshKfMessage() {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendFullUrlRequestRequestParams(activity, Constant.getHttpNewKefuUrl(activity)+ "admin/event/chatMessage",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                       ChatMessageBean info =  HttpUtils.getGson().fromJson(result,ChatMessageBean.class);
                        if(info!=null) {
                            btn_kf_msg.setVisibility(View.VISIBLE);
                            MyGlide.GlideCicleHead(activity, info.getAvatar(), mKfAvatar);
                            mKfName.setText(info.getNick_name());
                            mKfMsg.setText(info.getMessage());
                        }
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

    /**
     * Reads both unread counts, broadcasts them as a SystemUnReadCountEvent and updates the header
     * badges. If either key is missing, getInt throws, the exception is caught, and nothing is
     * posted or changed.
     */
    public void onRefreshMessage() {

        ReaderParams params = new ReaderParams(activity);

        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/getNewmsg",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        org.json.JSONObject object = new org.json.JSONObject(result);
                        int unRead = object.getInt("unread_message_num");
                        int unReadKf = object.getInt("unread_kf_message_num");
                        EventBus.getDefault().post(new SystemUnReadCountEvent(unRead, unReadKf));
                        // A zero or negative count hides the badge and shows the all-read text.
                        // INVISIBLE keeps the badge's space in the layout.
                        if (unRead > 0) {
                            mSystemMsg.setText(String.format(LanguageUtil.getString(R.string.receive_message_num), unRead));
                            mSystemNum.setText("" + unRead);
                            mSystemNum.setVisibility(View.VISIBLE);
                        } else {
                            mSystemNum.setVisibility(View.INVISIBLE);
                            mSystemMsg.setText(LanguageUtil.getString(R.string.im_msg_ignore_unread_3));
                        }
                        if (unReadKf > 0) {
                            mKfNum.setText("" + unReadKf);
                            mKfNum.setVisibility(View.VISIBLE);
                        } else {
                            mKfNum.setVisibility(View.INVISIBLE);
                        }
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

    @Override
    public void initData() {
        String ids = ImMessageUtil.getInstance().getConversationUids();

        readerParams.putExtraParams("uids", ids);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Im/getMultiInfo",
                readerParams.generateParamsJson(), responseListener);

        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Subscribe/getSubscribeNums",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {

                    @Override
                    public void onResponse(String result) {
                        // An empty reply leaves the subscription text unchanged.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        if(mSubcribMsg != null) {
                            com.alibaba.fastjson.JSONObject data = JSON.parseObject(result);
                            if (data != null) {
                                mSubcribMsg.setText(String.format(LanguageUtil.getString(R.string.chat_subcribe_count), data.getString("nums")));
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });

        // The header rows are refreshed alongside the conversation list on every initData call.
        onRefreshKfMessage();
        onRefreshMessage();
    }

    /**
     * Server user info is merged with local last-message data before it replaces the adapter list.
     * Empty info leaves the list as it is.
     */
    @Override
    public void initInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        List<ImUserBean> list = JSON.parseArray(info, ImUserBean.class);
        List<ImUserBean> list2 = ImMessageUtil.getInstance().getLastMsgInfoList(list);
        if (mRecyclerView != null) {
            mAdapter.setList(list2);
        }
    }

    @Override
    public void onItemClick(ImUserBean bean) {
        // The conversation is marked read locally before the chat opens. Each flag passed on is
        // true only when its field equals 1.
        if (bean != null) {
            ImMessageUtil.getInstance().markAllMessagesAsRead(bean.getUid(), true);
            ChatRoomActivity.forward(activity, bean, bean.getIsattent() == 1, bean.getIsblack() == 1 , bean.getIsauthor_auth() == 1, false);
        }
    }

    @Override
    public void onItemDelete(ImUserBean bean, int position) {
        // Only the local conversation is removed here.
        ImMessageUtil.getInstance().removeConversation(bean.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {
    }

    /**
     * A message for a uid already in the list updates that row in place. For an unknown uid, the
     * users of all conversations are fetched again, and only the first user in the reply is
     * inserted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUserMsgEvent(ImUserMsgEvent event) {
        if (event != null) {
            if (mRecyclerView != null) {
                if (mAdapter != null) {
                    final int position = mAdapter.getPosition(event.getUid());
                    if (position < 0) {
                        String ids = ImMessageUtil.getInstance().getConversationUids();
                        readerParams.putExtraParams("uids", ids);
                        HttpUtils.getInstance().sendRequestRequestParams(activity, "Im/getMultiInfo",
                                readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {

                                    @Override
                                    public void onResponse(String result) {
                                        if (TextUtils.isEmpty(result)) {
                                            return;
                                        }
                                        List<ImUserBean> list = JSON.parseArray(result, ImUserBean.class);
                                        if (list.size() > 0) {
                                            // The position is checked again because another event
                                            // may have inserted this uid while the request was
                                            // running. Without this check the row could appear
                                            // twice.
                                            int position = mAdapter.getPosition(event.getUid());
                                            if (position < 0) {
                                                ImUserBean bean1 = list.get(0);
                                                bean1.setLastMessage(event.getLastMessage());
                                                bean1.setUnReadCount(event.getUnReadCount());
                                                bean1.setLastTime(event.getLastTime());
                                                bean1.setLastTimeStamp(event.getLastTimeStamp());
                                                mAdapter.insertItem(bean1);
                                            } else {
                                                mAdapter.updateItem(event.getLastMessage(), event.getLastTime(),
                                                        event.getLastTimeStamp(), event.getUnReadCount(), position);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(String error) {

                                    }
                                });
                    } else {
                        mAdapter.updateItem(event.getLastMessage(), event.getLastTime(),
                                event.getLastTimeStamp(), event.getUnReadCount(), position);
                    }
                }
            }
        }
    }

    /**
     * The row shows one of two fixed prompt texts, picked by whether the event came from the
     * current user. Its unread count is read again from ImMessageUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImRevokeMsgEvent(final ImMessagePromptEvent event) {
        if (event != null) {
            if (mRecyclerView != null) {
                if (mAdapter != null) {
                    final int position = mAdapter.getPosition(event.getToUid());
                    String info = event.isSelf() ?
                            LanguageUtil.getString(R.string.chat_msg_prompt_0) : LanguageUtil.getString(R.string.chat_msg_prompt_1);
                    mAdapter.updateItemNum(ImMessageUtil.getInstance().getUnReadMsgCount(event.getToUid()), info, position);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImRemoveAllMsgEvent(ImRemoveAllMsgEvent event) {
        if (mAdapter != null) {
            mAdapter.removeItem(event.getToUid());
        }
    }

    /**
     * Negative counts change nothing here, unlike onRefreshMessage, where they hide the badge. A
     * positive customer-service count also reloads that row so the newest message shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemUnReadCountEvent(final SystemUnReadCountEvent event) {
        if (event.mUnReadCount > 0) {
            mSystemMsg.setText(String.format(LanguageUtil.getString(R.string.receive_message_num), event.mUnReadCount));
            mSystemNum.setText("" + event.mUnReadCount);
            mSystemNum.setVisibility(View.VISIBLE);
        } else if (event.mUnReadCount == 0) {
            mSystemNum.setVisibility(View.INVISIBLE);
            mSystemMsg.setText(LanguageUtil.getString(R.string.im_msg_ignore_unread_3));
        }
        if (event.mUnReadKfCount > 0) {
            onRefreshKfMessage();
            mKfNum.setText("" + event.mUnReadKfCount);
            mKfNum.setVisibility(View.VISIBLE);
        } else if (event.mUnReadKfCount == 0) {
            mKfNum.setVisibility(View.INVISIBLE);
        }
    }
}
