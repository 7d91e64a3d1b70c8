/*
 * Lists MoreAppBean items with picture, title, cost, download count and description, and drives
 * the paid download flow. onHolder binds each row: tapping the picture opens
 * MoreAppDetialActivity, and tapping the download control calls pay with type 1. pay posts the
 * item id and type to moreapp/actionGeturl behind a wait dialog. It then opens the returned URL,
 * sends the user to BuyGlodActivity, shows the error as a toast, or shows a confirmation dialog
 * whose callback can call pay again with type 2.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.MoreAppBean;
import com.syravan.module.model.MoreAppDownBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.MoreAppDetialActivity;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

public class MoreAppAdapter extends BaseRecAdapter<MoreAppBean.DataDTO.ListDTO.ListDTOItem, MoreAppAdapter.ViewHolder> {

    public MoreAppAdapter(Activity activity, List<MoreAppBean.DataDTO.ListDTO.ListDTOItem> dates) {
        super(dates, activity);
    }


    /**
     * type is forwarded unchanged as the request's type parameter; this class passes 1 from the
     * row and 2 from the dialog callback. The result arrives asynchronously through the listener,
     * and the wait dialog shown first is dismissed in both callbacks.
     */
    public void pay(int type, final MoreAppBean.DataDTO.ListDTO.ListDTOItem bean) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", type);
        params.putExtraParams("id", bean.getId());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "moreapp/actionGeturl", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                // 802: not enough coins, open the recharge page
                if ("802".equals(ex)) {
                    Intent buyGlodIntent = new Intent(activity, BuyGlodActivity.class);
                    buyGlodIntent.putExtra("chapterType", 0);
                    activity.startActivity(buyGlodIntent);
                } else {
                    ToastUtil.show(ex);
                }
                // On this path the wait dialog closes after the navigation or toast, whereas
                // onResponse closes it before parsing.
                WaitDialogUtils.dismissDialog();

            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();

                // The response is parsed straight into MoreAppDownBean. An isbuy of 1 opens the
                // returned URL with ACTION_VIEW, and any other value shows the cost dialog
                // instead.
                MoreAppDownBean bean1 = HttpUtils.getGson().fromJson(response, MoreAppDownBean.class);
                if (bean1.getIsbuy() == 1) {
                    Uri uri = Uri.parse(bean1.getUrl());
                    Intent ight = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(ight);
                } else {

                    // The cost from the response fills the down_des format string. The dialog
                    // title comes from the row's bean, not from bean1.
                    PublicDialog.publicDialogVoid(activity, bean.getTitle(), String.format(LanguageUtil.getString(R.string.down_des), bean1.getGlod()), LanguageUtil.getString(R.string.BookInfoActivity_downn), LanguageUtil.getString(R.string.app_cancel), new PublicDialog.OnPublicListener() {
                        @Override
                        public void onClickConfirm(boolean isConfirm) {
                            // Only a false isConfirm triggers a second request with type 2; true
                            // does nothing, and onClose is empty.
                            if (!isConfirm) {
                                pay(2, bean);
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                }

            }
        });
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_moreapp));
    }

    @Override
    public void onHolder(MoreAppAdapter.ViewHolder holder, final MoreAppBean.DataDTO.ListDTO.ListDTOItem bean, int position) {
        MyGlide.GlideImageNoSize(activity, bean.getPic(), holder.img);
        // A coin value of 0 shows the plain title; otherwise the cost is appended, so coin 30
        // gives "Title(30金币)".
        if (bean.getCoin() == 0) {
            holder.item_pagentlist_tv_name.setText(bean.getTitle());
        } else {
            holder.item_pagentlist_tv_name.setText(bean.getTitle() + "(" + bean.getCoin() + "金币)");
        }
        // The download count is appended to the localized down_num label with no separator.
        holder.item_pagentlist_tv_down.setText(LanguageUtil.getString(R.string.down_num) + bean.getDownnumber());
        holder.item_pagentlist_tv_des.setText(bean.getDes());
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MoreAppDetialActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("url", bean.getContentpic());
                activity.startActivity(intent);
            }
        });
        // Each tap starts its own request with type 1 for the bean bound at that moment.
        holder.item_moreapp_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(1, bean);

            }
        });
    }

    /**
     * Package-private; its fields are filled by MoreAppAdapter$ViewHolder_ViewBinding through the
     * matching ids.
     */
    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.item_pagentlist_tv_name)
        TextView item_pagentlist_tv_name;
        @BindView(R.id.item_pagentlist_tv_des)
        TextView item_pagentlist_tv_des;
        @BindView(R.id.item_pagentlist_tv_down)
        TextView item_pagentlist_tv_down;
        @BindView(R.id.item_moreapp_down)
        View item_moreapp_down;


        ViewHolder(View view) {
            super(view);
        }
    }
}
