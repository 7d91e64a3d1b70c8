/*
 * Shows the message-centre tab: a header with subscription, system-notice and customer-service
 * rows sits above a list of IM conversations. When the user is logged in, initData sends four
 * requests. The Im/getMultiInfo reply reaches initInfo through the base class's responseListener
 * and fills the list. The other three requests fill the header rows, and the unread counts are not
 * written to views directly: they are posted as a SystemUnReadCountEvent, which
 * onSystemUnReadCountEvent below applies. EventBus subscribers keep single rows in step with new
 * IM messages, revoked messages and cleared conversations. "Read all" clears the local counts
 * first, then chains two server calls before it reloads the header.
 */
package com.syravan.module.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.ImMessagePromptEvent;
import com.syravan.module.eventbus.ImRemoveAllMsgEvent;
import com.syravan.module.eventbus.ImUserMsgEvent;
import com.syravan.module.eventbus.SystemUnReadCountEvent;
import com.syravan.module.model.ChatMessageBean;
import com.syravan.module.model.ImUserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.ChatRoomActivity;
import com.syravan.module.ui.adapter.ImListAdapter;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 首页“消息”标签：预约、系统通知、客服三行在上，IM 会话列表在下（与 MessageActivity 相同的消息中心）
 */
public class MessageTabFragment extends BaseFragment implements ImListAdapter.ActionListener {

    private RecyclerView mRecyclerView;
    private ImListAdapter mAdapter;

    /**
     * These header views belong to the adapter's head view, not to the fragment layout. They are
     * assigned only in initView, so every callback below that uses them assumes initView has
     * already run.
     */
    private TextView mSubcribMsg; // 预约通知
    private TextView mSystemMsg; // 系统通知
    private TextView mSystemNum; // 系统通知数量
    private View btn_kf_msg; // 客服消息入口
    private RoundedImageView mKfAvatar;// 客服头像
    private TextView mKfMsg; // 客服消息
    private TextView mKfNum; // 客服消息数量
    private TextView mKfName; // 客服名字

    @Override
    public int initContentView() {
        lazyLoad = true;
        return R.layout.fragment_message_tab;
    }

    @Override
    public void initView() {
        LinearLayout layout = getView().findViewById(R.id.fragment_message_tab_layout);
        // 首页为沉浸式状态栏，顶部留出状态栏高度
        layout.setPadding(0, statusBarHeight, 0, 0);
        getView().findViewById(R.id.fragment_message_tab_read_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreUnReadCount();
            }
        });
        mRecyclerView = getView().findViewById(R.id.fragment_message_tab_recyclerView);
        mAdapter = new ImListAdapter(activity);
        mAdapter.setActionListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // The head view comes from ImListAdapter, so the header scrolls with the list and its
        // child views must be looked up in it rather than in getView().
        View mHeadView = mAdapter.getHeadView();
        mSubcribMsg = mHeadView.findViewById(R.id.msg_appointment);
        mSystemMsg = mHeadView.findViewById(R.id.msg);
        mSystemNum = mHeadView.findViewById(R.id.red_point);
        btn_kf_msg = mHeadView.findViewById(R.id.btn_kf_msg);
        mKfAvatar = mHeadView.findViewById(R.id.kf_avatar);
        mKfMsg = mHeadView.findViewById(R.id.kf_msg);
        mKfNum = mHeadView.findViewById(R.id.kf_red_point);
        mKfName = mHeadView.findViewById(R.id.kf_name);
        // 系统通知：活动消息列表（BaseOptionActivity OPTION 17 -> MessageFragment）
        mHeadView.findViewById(R.id.btn_system_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BaseOptionActivity.class);
                intent.putExtra("OPTION", 17);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.activity_message_notice_title));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // When logged out nothing is requested, so the header and the list keep whatever they
        // showed before.
        if (!UserUtils.isLogin(activity)) {
            return;
        }
        readerParams = new ReaderParams(activity);
        // Only the uids of the locally stored conversations are sent, so the reply holds user info
        // for exactly the rows the list can show.
        readerParams.putExtraParams("uids", ImMessageUtil.getInstance().getConversationUids());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Im/getMultiInfo", readerParams.generateParamsJson(), responseListener);

        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Subscribe/getSubscribeNums", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // An empty reply leaves the subscription text unchanged.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                com.alibaba.fastjson.JSONObject data = JSON.parseObject(result);
                if (data != null) {
                    // The nums value is read as a string and placed into the chat_subcribe_count
                    // format.
                    mSubcribMsg.setText(String.format(LanguageUtil.getString(R.string.chat_subcribe_count), data.getString("nums")));
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
        // These two calls refresh the customer-service row and the unread badges, so one initData
        // call covers the whole header.
        onRefreshKfMessage();
        onRefreshMessage();
    }

    @Override
    public void initInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        List<ImUserBean> list = JSON.parseArray(info, ImUserBean.class);
        mAdapter.setList(ImMessageUtil.getInstance().getLastMsgInfoList(list));
    }

    /**
     * 客服行：最近一条客服消息
     */
    private void onRefreshKfMessage() {
        ReaderParams params = new ReaderParams(activity);
        // This request uses a full URL built from Constant.getHttpNewKefuUrl instead of a path on
        // the default API host, which is why the full-URL variant of the send method is used.
        HttpUtils.getInstance().sendFullUrlRequestRequestParams(activity, Constant.getHttpNewKefuUrl(activity) + "admin/event/chatMessage",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String result) {
                        // The row is made visible and filled only when a non-null ChatMessageBean
                        // parses. An empty body or a parse error (the error is only printed)
                        // leaves the row as it was.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                ChatMessageBean info = HttpUtils.getGson().fromJson(result, ChatMessageBean.class);
                                if (info != null) {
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
     * 系统通知和客服的未读数，同时通知首页标签的角标
     */
    private void onRefreshMessage() {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/getNewmsg", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // getInt throws if either key is missing or is not a number, so a partial
                        // reply posts no event and the old badges stay. For example, a reply with
                        // 3 unread messages and 0 unread customer-service messages posts
                        // SystemUnReadCountEvent(3, 0).
                        org.json.JSONObject object = new org.json.JSONObject(result);
                        int unRead = object.getInt("unread_message_num");
                        int unReadKf = object.getInt("unread_kf_message_num");
                        // The counts are posted rather than applied here, so this fragment's own
                        // subscriber and any other subscriber get the same values from one
                        // request.
                        EventBus.getDefault().post(new SystemUnReadCountEvent(unRead, unReadKf));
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
     * 全部已读：本地会话、系统通知、客服消息
     */
    private void ignoreUnReadCount() {
        // Local conversations and adapter counts are cleared before any request is sent, so the
        // list shows no unread items even if the server calls fail.
        ImMessageUtil.getInstance().markAllConversationAsRead();
        mAdapter.resetAllUnReadCount();
        ReaderParams params = new ReaderParams(activity);
        // page is the paging field inherited from BaseFragment. It is sent unchanged here and in
        // ignoreKfUnReadCount.
        params.putExtraParams("page_num", page + "");
        // Success and failure both go on to the customer-service call, so a failure on this
        // request does not stop the second one from being sent.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/NewMessage", params.generateParamsJson(), new HttpUtils.ResponseListener() {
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

    private void ignoreKfUnReadCount() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("page_num", page + "");
        HttpUtils.getInstance().sendFullUrlRequestRequestParams(activity, Constant.getHttpNewKefuUrl(activity) + "admin/event/chatdata",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String result) {
                        // The customer-service row and the badges are reloaded only after this
                        // request succeeds. On an error the old badges stay visible.
                        onRefreshKfMessage();
                        onRefreshMessage();
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
        // The toast is shown right after the request is issued, not in its callback, so it also
        // appears when the request later fails.
        ToastUtil.show(R.string.im_msg_ignore_unread_2);
    }

    @Override
    public void onItemClick(ImUserBean bean) {
        if (bean != null) {
            // The conversation is marked read locally before the chat opens. The three boolean
            // flags are derived from the bean's fields, where 1 means true and any other value
            // means false.
            ImMessageUtil.getInstance().markAllMessagesAsRead(bean.getUid(), true);
            ChatRoomActivity.forward(activity, bean, bean.getIsattent() == 1, bean.getIsblack() == 1, bean.getIsauthor_auth() == 1, false);
        }
    }

    @Override
    public void onItemDelete(ImUserBean bean, int position) {
        // Only ImMessageUtil is told to remove the conversation; this method does not change the
        // adapter itself.
        ImMessageUtil.getInstance().removeConversation(bean.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUserMsgEvent(ImUserMsgEvent event) {
        // getPosition gives a negative index for a uid that is not in the list. Such a new
        // conversation needs its user info, so the whole initData runs again, and that also
        // repeats the three header requests.
        int position = mAdapter.getPosition(event.getUid());
        if (position < 0) {
            // 新会话：重新取全部会话的用户
            initData();
        } else {
            mAdapter.updateItem(event.getLastMessage(), event.getLastTime(), event.getLastTimeStamp(), event.getUnReadCount(), position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImRevokeMsgEvent(ImMessagePromptEvent event) {
        int position = mAdapter.getPosition(event.getToUid());
        // The prompt text depends on whether this user revoked the message. The unread count is
        // read again from ImMessageUtil instead of being taken from the event.
        String info = event.isSelf() ? LanguageUtil.getString(R.string.chat_msg_prompt_0) : LanguageUtil.getString(R.string.chat_msg_prompt_1);
        mAdapter.updateItemNum(ImMessageUtil.getInstance().getUnReadMsgCount(event.getToUid()), info, position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImRemoveAllMsgEvent(ImRemoveAllMsgEvent event) {
        mAdapter.removeItem(event.getToUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemUnReadCountEvent(SystemUnReadCountEvent event) {
        // A positive count, for example 3, puts "3" on the badge and places 3 into
        // receive_message_num. Zero or less hides the badge with INVISIBLE, which keeps its space
        // in the layout, and shows im_msg_ignore_unread_3 instead.
        if (event.mUnReadCount > 0) {
            mSystemMsg.setText(String.format(LanguageUtil.getString(R.string.receive_message_num), event.mUnReadCount));
            mSystemNum.setText("" + event.mUnReadCount);
            mSystemNum.setVisibility(View.VISIBLE);
        } else {
            mSystemNum.setVisibility(View.INVISIBLE);
            mSystemMsg.setText(LanguageUtil.getString(R.string.im_msg_ignore_unread_3));
        }
        // The customer-service badge follows the same rule, but its message text is left to
        // onRefreshKfMessage.
        if (event.mUnReadKfCount > 0) {
            mKfNum.setText("" + event.mUnReadKfCount);
            mKfNum.setVisibility(View.VISIBLE);
        } else {
            mKfNum.setVisibility(View.INVISIBLE);
        }
    }
}
