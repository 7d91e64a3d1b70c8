/*
 * Shows a swipeable card for each user: a cover image, name, an ID line, an agent badge and a
 * follow icon, with tap handlers on the card's views. Tapping the follow icon sends a request to
 * "anuser/setAttent", and the server's isattent value updates both the icon and the stored
 * UserBean, so the card stays right when it is drawn again. The "more" and chat taps both open
 * LiveHomeUserActivity for that user. The chat tap also passes a contact flag, and it goes ahead
 * only after the login check passes.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;

import org.json.JSONObject;

/**
 * The constructor and its handlers cast context to Activity, so the adapter must be created with
 * an Activity.
 */
public class CardsDataAdapter extends ArrayAdapter<UserBean> {
    Context context;
    public CardsDataAdapter(Context context) {
        super(context, R.layout.item_blind_date);
        this.context=context;
    }

    private void follow(ImageView attentView, UserBean user) {

        ReaderParams params = new ReaderParams(context);
        params.putExtraParams("touid",user.getUid());

        // The icon changes only when a response parses and has an isattent field; it is not
        // flipped locally before the request.
        HttpUtils.getInstance().sendRequestRequestParams((Activity) context, "anuser/setAttent", params
                        .generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("isattent");
                            // The icon and the bean get the same code, so a later getView of this
                            // item shows the state the server returned.
                            setFolow(attentView,code);
                            user.setIsattent(code);
                        } catch (Exception e) {
                            // If parsing fails or isattent is missing, the exception is printed,
                            // and the icon and bean stay as they were.
                            e.printStackTrace();
                        }

                    }

                    // A failed request is ignored, so the icon keeps its previous state.
                    @Override
                    public void onErrorResponse( String erroMessage) {
                    }
                });
    }

    /**
     * Only the value 1 shows the liked image; 0, or any other value, shows the unliked one.
     */
    private void setFolow(ImageView mIvAttent, int isacctent) {
        if (isacctent==1) {
            mIvAttent.setBackgroundResource(R.mipmap.btn_like);
        } else {
            mIvAttent.setBackgroundResource(R.mipmap.btn_like_no);
        }
    }


    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        // Child views are looked up in the contentView that is passed in each time, and no view is
        // inflated or cached here.
        ImageView ivBg = (ImageView) contentView.findViewById(R.id.item_blind_date_iv_bg);
        TextView tvName = (TextView) contentView.findViewById(R.id.item_blind_date_tv_name);
        TextView tvId = (TextView) contentView.findViewById(R.id.item_blind_date_tv_id);
        ImageView ivAttent = (ImageView) contentView.findViewById(R.id.item_blind_date_iv_attent);
        ImageView ivChat = (ImageView) contentView.findViewById(R.id.item_blind_date_iv_chat);
        TextView tvMore = (TextView) contentView.findViewById(R.id.item_blind_date_tv_more);
        ImageView ivAgent = (ImageView) contentView.findViewById(R.id.item_blind_date_iv_pagent);
        final UserBean user = getItem(position);

        MyGlide.GlideImageNoSize((Activity) context,user.getThumb(),ivBg);
        tvName.setText(user.getNickname());
        // With a jiguan of "A" and a uid of 7, this shows "A | ID：7".
        tvId.setText(user.getJiguan() + " | ID："+ user.getUid());

        // Both branches set the visibility, so a reused view never keeps a badge left by an
        // earlier user.
        if (user.check_agent==1){
            ivAgent.setVisibility(View.VISIBLE);
        }else {
            ivAgent.setVisibility(View.GONE);
        }
        setFolow(ivAttent,user.getIsattent());

        // The view and the final user are captured, so the request result updates this card's icon
        // and bean.
        ivAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                follow(ivAttent,user);

            }
        });

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveHomeUserActivity.class);
                intent.putExtra("uid", user.getUid());//将值传入Intent中
                intent.putExtra("isBlindDate",1);//将值传入Intent中
                context.startActivity(intent);
            }
        });

        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat screen opens only when goToLogin returns true; otherwise nothing starts
                // here.
                if (LoginUtils.goToLogin((Activity) context)){
                    Intent intent = new Intent(context, LiveHomeUserActivity.class);
                    intent.putExtra("uid", user.getUid());//将值传入Intent中
                    intent.putExtra("isBlindDate",1);//将值传入Intent中
                    intent.putExtra("isContact",1);//将值传入Intent中
                    context.startActivity(intent);
                }
            }
        });

        return contentView;
    }

}
