/*
 * Lists subscribed anchors with avatar, name, ID and a call-type icon, and turns a tap on the
 * subscribe button into an appointment request. onHolder binds each row and wires the button to
 * onToSubcribeClick. That method posts the subscription id to the server and, on success, builds a
 * ChatAnchorParam from the reply and opens the anchor screen through RouteUtil.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.ChatAnchorParam;
import com.syravan.module.model.SubcribeAncBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.RouteUtil;

import java.util.List;

public class SubcribeAncAdapter extends BaseRecAdapter<SubcribeAncBean.SubcribeAnc, SubcribeAncAdapter.ViewHolder> {

    private Activity activity;

    public SubcribeAncAdapter(Activity activity, List<SubcribeAncBean.SubcribeAnc> mSubcribeAncBean) {
        super(mSubcribeAncBean,activity);
        this.activity = activity;
    }

    /**
     * Holds the row views, looked up once by id when the holder is created.
     */
    public static class ViewHolder extends BaseRecViewHolder {

        ImageView avatar;
        TextView name;
        ImageView level;
        TextView  idVal;
        View vip;
        ImageView videoOrVoice;
        View btnSubcribeTo;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            level = itemView.findViewById(R.id.level);
            idVal = itemView.findViewById(R.id.id_val);
            vip = itemView.findViewById(R.id.vip);
            videoOrVoice = itemView.findViewById(R.id.video_or_voice);
            btnSubcribeTo = itemView.findViewById(R.id.btn_subcribe_to);
        }
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_subcribe_anc));
    }

    @Override
    public void onHolder(ViewHolder holder, SubcribeAncBean.SubcribeAnc anchor, int position) {
        MyGlide.GlideCicleHead(activity,anchor.getAvatar(),holder.avatar);
        holder.name.setText(anchor.getUser_nickname());
        holder.idVal.setText(LanguageUtil.contact("ID:",""+anchor.getId()));

        // Type 1 gets the video icon; every other value gets the voice icon.
        if(anchor.getType() == 1) {
            holder.videoOrVoice.setImageResource(R.mipmap.o_main_use_video);
        }else{
            holder.videoOrVoice.setImageResource(R.mipmap.o_main_use_voice);
        }


        holder.btnSubcribeTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps refused by ClickUtil.canClick are dropped before any request is sent.
                if(!ClickUtil.canClick()) return;
                onToSubcribeClick(anchor);

            }
        });
    }

    /**
     * 预约
     */
    private void onToSubcribeClick(SubcribeAncBean.SubcribeAnc anchor) {
        ReaderParams params = new ReaderParams(activity);
        // The subscription id is the one extra parameter added for this call.
        params.putExtraParams("subscribeid", anchor.getSubscribeid());
        // The reply is parsed as JSON. Code 0 leads on to the info check, and any other code shows
        // msg as a toast.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "live/toAppointment", params.generateParamsJson(),new HttpUtils.ResponseListener(){
            @Override
            public void onResponse(String ret) {
                JSONObject jsonObject = JSON.parseObject(ret);
                if(jsonObject.getIntValue("code") == 0){
                    // The screen opens only when info is a non-empty string.
                    if(jsonObject.getString("info").length()>0){
                        if(anchor !=null ) {

                            // info holds a nested JSON string. Its showid, pull, push, total and
                            // type fields become the session id, play URL, push URL, price and
                            // chat type.
                            JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("info"));
                            ChatAnchorParam params = new ChatAnchorParam();
                            // The audience id, name and avatar come from the tapped row, not from
                            // the reply.
                            params.setAudienceID("" + anchor.getId());
                            params.setAudienceName(anchor.getUser_nickname());
                            params.setAudienceAvatar(anchor.getAvatar());
                            params.setSessionId(jsonObject1.getString("showid"));
                            params.setAnchorPlayUrl(jsonObject1.getString("pull"));
                            params.setAnchorPushUrl(jsonObject1.getString("push"));
                            params.setPrice(jsonObject1.getString("total"));
                            params.setChatType(jsonObject1.getIntValue("type"));
                            params.setAnchorActive(true);
                            RouteUtil.forwardAnchorActivity(params);

                        }
                    }
                }else{
                    ToastUtil.show(jsonObject.getString("msg"));
                }
            }
            @Override
            public void onErrorResponse(String ex) {

            }
        });

    }

    public interface ActionListener {
        void onItemClick(SubcribeAncBean subcribeAndUser);

        void onToSubcribeClick(SubcribeAncBean subcribeAndUser);
    }

    private SubcribeAncAdapter.ActionListener mActionListener;
    private View.OnClickListener mToClickListener;

    public void setActionListener(SubcribeAncAdapter.ActionListener listener) {
        mActionListener = listener;
    }
}
