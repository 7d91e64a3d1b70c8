/*
 * Shows greeting messages in a list, one row per SayHelloBean, and drives server actions from each
 * row. Tapping a row's send label asks the server for recipients and message content, sends that
 * text as an IM message to each recipient, reports the recipient list back to the server, and
 * opens MessageActivity. A long press asks for confirmation, then deletes the greeting on the
 * server and from the list. Every callback shares the list and activity inherited from
 * BaseRecAdapter.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.SayHelloBean;
import com.syravan.module.model.SayhelloSendBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.activity.MessageActivity;
import com.syravan.module.ui.activity.SayHelloSettingActivity;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.interfaces.SendMsgResultCallback;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

import okhttp3.Request;

public class SayHelloAdapter extends BaseRecAdapter<SayHelloBean, SayHelloAdapter.ViewHolder> {
    public SayHelloAdapter(Activity activity, List<SayHelloBean> list) {
        super(list, activity);
    }

    @Override
    public SayHelloAdapter.ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_sayhello));
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_sayhello_tv_content)
        TextView item_userview_tv_content;
        @BindView(R.id.item_sayhello_tv_send)
        TextView item_sayhello_tv_send;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onHolder(final SayHelloAdapter.ViewHolder holder, final SayHelloBean data, int position) {
        // Listeners are set again on each bind, so a recycled row always acts on the bean it
        // currently shows.
        holder.item_userview_tv_content.setText(data.getContent());
        holder.item_sayhello_tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(data);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                deleteDialog(data);
                return true;
            }
        });
    }

    /**
     * Shows the wait dialog, posts the greeting id to the server, and closes the dialog in both
     * callbacks; the row leaves the list only on success.
     */
    private void delete(SayHelloBean data) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("id", data.getId());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/del", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(ex);
            }

            @Override
            public void onResponse(String json) {
                WaitDialogUtils.dismissDialog();
                list.remove(data);
                notifyDataSetChanged();
                // When the last greeting is gone the screen reloads. This requires the activity to
                // be a SayHelloSettingActivity; any other activity fails the cast with
                // ClassCastException.
                if (list.isEmpty()) {
                    ((SayHelloSettingActivity) activity).initData();
                }
            }
        });
    }

    private void deleteDialog(SayHelloBean data) {
        // Only a confirm with true goes on to delete; closing the dialog leaves the list
        // untouched.
        PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(R.string.delete_sayhello_content), new PublicDialog.OnPublicListener() {
            @Override
            public void onClickConfirm(boolean b) {
                if (b)
                    delete(data);
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Posts the greeting id as messid; the reply names the recipients and the text to send them.
     */
    private void send(SayHelloBean data) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("messid", data.getId());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/check", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(ex);
            }

            @Override
            public void onResponse(String json) {
                WaitDialogUtils.dismissDialog();
                // An empty reply ends here, so nothing is sent and MessageActivity is not opened.
                if (TextUtils.isEmpty(json))
                    return;
                StringBuffer stringBuffer = new StringBuffer();
                SayhelloSendBean sayhelloSendBean = HttpUtils.getGson().fromJson(json, SayhelloSendBean.class);
                // Each recipient gets its own message, and their uids are joined with commas but
                // no trailing one, so uids 12, 34 and 56 become "12,34,56".
                for (int i = 0; i < sayhelloSendBean.touids.size(); i++) {
                    sendMsg(sayhelloSendBean.touids.get(i).uid, sayhelloSendBean.content.getContent());
                    stringBuffer.append(sayhelloSendBean.touids.get(i).uid);
                    if (i != sayhelloSendBean.touids.size() - 1)
                        stringBuffer.append(",");
                }
                sendComplete(data, stringBuffer.toString());

                // sendMsg results arrive later through callbacks, so the message screen opens
                // without waiting for them.
                Intent intent = new Intent(activity, MessageActivity.class);
                activity.startActivity(intent);

            }
        });
    }

    /**
     * Builds a text message for one recipient and hands it to ImMessageUtil. If the message cannot
     * be created, or the send is reported as failed, only a toast is shown, with no retry.
     */
    private void sendMsg(String mToUid, String msg) {
        //创建消息
        ImMessageBean message = ImMessageUtil.getInstance().createTextMessage(mToUid, msg);
        if (message == null) {
            ToastUtil.show(R.string.im_msg_send_failed);
            return;
        }
        ImMessageUtil.getInstance().sendMessage(mToUid, message, new SendMsgResultCallback() {
            @Override
            public void onSendFinish(boolean b) {
                if (!b) {
                    ToastUtil.show(LanguageUtil.getString(R.string.im_msg_send_failed));
                }
            }
        });
    }

    /**
     * Reports the greeting id and the comma-joined recipient uids to the server without a wait
     * dialog; both callbacks are empty, so the outcome is ignored.
     */
    private void sendComplete(SayHelloBean data, String mTouids) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("messid", data.getId());
        params.putExtraParams("touids", mTouids);
        OkHttp3.getInstance(activity).postAsyncHttp("dazhaohu/send", params.generateParamsJson(), new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(String json) {

            }
        });
    }
}
