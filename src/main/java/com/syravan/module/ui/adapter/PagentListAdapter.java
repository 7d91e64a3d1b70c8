/*
 * Shows a list of PagentBean.Data rows, each with an avatar, a nickname and buttons to open video,
 * photo, wall or profile-edit screens, delete the account, or flip its status. onCreateHolder
 * inflates item_pagentlist and onHolder fills it, and every click handler closes over that row's
 * data item. The two network actions show a wait dialog, call HttpUtils, and on success post a
 * RefreshPagent event on the default EventBus. The status toggle also writes the new value back
 * into the item and redraws the list, so the row's colour and label follow the server change.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.eventbus.RefreshPagent;
import com.syravan.module.model.PagentBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.activity.MyPhotoActivity;
import com.syravan.module.ui.activity.MyVideoActivity;
import com.syravan.module.ui.activity.MyWallActivity;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PagentListAdapter extends BaseRecAdapter<PagentBean.Data, PagentListAdapter.ViewHolder> {

    /**
     * Passed in through the constructor; the status toggle in onHolder uses its own local of the
     * same name, not this field.
     */
    String status;

    /**
     * activity and data go to BaseRecAdapter; activity is later used for dialogs, Glide loads,
     * requests and starting screens.
     */
    public PagentListAdapter(Activity activity, List<PagentBean.Data> data, String status) {
        super(data, activity);
        this.status = status;
    }


    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_pagentlist));
    }

    /**
     * Runs for each row shown. Listeners are set again on every call because holders are reused,
     * so each handler captures the item now at this position rather than one bound earlier.
     */
    @Override
    public void onHolder(ViewHolder holder, PagentBean.Data data, int position) {
        holder.item_pagentlist_tv_name.setText(data.getNickname());
        MyGlide.GlideImageNoSize(activity, data.getAvatar(), holder.img);
        // astatus 1 hides the delete button and draws the status button red, with the pagent_off
        // label set below; any other value, including 0, shows delete with a grey button and the
        // pagent_on label.
        if (data.getAstatus() == 1) {
            holder.item_pagentlist_tv_delete.setVisibility(View.GONE);
            holder.item_pagentlist_tv_changestatus.setBackgroundResource(R.drawable.goodaddress_red_bg);
            holder.item_pagentlist_tv_changestatus.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            holder.item_pagentlist_tv_delete.setVisibility(View.VISIBLE);
            holder.item_pagentlist_tv_changestatus.setBackgroundResource(R.drawable.goodaddress_gray_bg);
            holder.item_pagentlist_tv_changestatus.setTextColor(activity.getResources().getColor(R.color.gray));
        }

        holder.item_pagentlist_tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(R.string.pagent_del_title), LanguageUtil.getString(R.string.pagent_del_content), LanguageUtil.getString(R.string.app_cancel), LanguageUtil.getString(R.string.app_confirm), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean onClickConfirm) {
                        if (onClickConfirm) {
                            // Runs only after the user confirms; cancelling or closing the dialog
                            // sends nothing.
                            WaitDialogUtils.showDialog(activity, 1);
                            ReaderParams params = new ReaderParams(activity);
                            params.putExtraParams("token", data.getUser_token());
                            params.putExtraParams("checkagent", 1);
                            HttpUtils.getInstance().sendRequestRequestParams(activity, "user/CancelAccount", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                @Override
                                public void onErrorResponse(String ex) {
                                    WaitDialogUtils.dismissDialog();
                                    ToastUtil.show(ex);
                                }

                                @Override
                                public void onResponse(String response) {
                                    WaitDialogUtils.dismissDialog();
                                    // Only the event is posted; the item stays in this adapter's
                                    // list, so removing the row is left to whatever handles
                                    // RefreshPagent.
                                    EventBus.getDefault().post(new RefreshPagent(1, PagentListAdapter.this));
                                }
                            });
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                });
            }
        });
        // The label comes from the same astatus test as the colours above, so button text and
        // style always agree.
        holder.item_pagentlist_tv_changestatus.setText(data.getAstatus() == 1 ? LanguageUtil.getString(R.string.pagent_off) : LanguageUtil.getString(R.string.pagent_on));
        // The video, wall and photo buttons each open their screen with only the row's user token
        // as the token extra.
        holder.item_pagentlist_tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyVideoActivity.class);
                intent.putExtra("token", data.getUser_token());
                activity.startActivity(intent);
            }
        });
        holder.item_pagentlist_tv_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyWallActivity.class);
                intent.putExtra("token", data.getUser_token());
                activity.startActivity(intent);
            }
        });
        holder.item_pagentlist_tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyPhotoActivity.class);
                intent.putExtra("token", data.getUser_token());
                activity.startActivity(intent);
            }
        });
        // The edit screen also gets the row's uid and isBlindDate set to 1.
        holder.item_pagentlist_tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LiveHomeUserActivity.class);
                intent.putExtra("uid", data.getUid());
                intent.putExtra("token", data.getUser_token());
                intent.putExtra("isBlindDate", 1);
                activity.startActivity(intent);
            }
        });
        // Sends the opposite status for this row's uid; unlike delete, there is no confirmation
        // step.
        holder.item_pagentlist_tv_changestatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitDialogUtils.showDialog(activity, 1);
                ReaderParams params = new ReaderParams(activity);
                // Maps 1 to 2 and every other value to 1: astatus 2 sends 1, and astatus 0 also
                // sends 1. The value sits in a local so the success callback can store exactly
                // what was sent.
                int status = data.getAstatus() == 1 ? 2 : 1;
                params.putExtraParams("status", status);
                params.putExtraParams("copyuid", data.getUid());
                HttpUtils.getInstance().sendRequestRequestParams(activity, "agent/agentuserStatus", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        WaitDialogUtils.dismissDialog();
                        ToastUtil.show(ex);
                    }

                    @Override
                    public void onResponse(String response) {
                        WaitDialogUtils.dismissDialog();
                        EventBus.getDefault().post(new RefreshPagent(1, PagentListAdapter.this));
                        // The item is updated only after the server accepts, and
                        // notifyDataSetChanged rebinds all rows so this one repaints with the new
                        // colours and label; on error the item keeps its old value.
                        data.setAstatus(status);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

     class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.item_pagentlist_tv_name)
        TextView item_pagentlist_tv_name;
        @BindView(R.id.item_pagentlist_tv_edit)
        TextView item_pagentlist_tv_edit;
        @BindView(R.id.item_pagentlist_tv_delete)
        TextView item_pagentlist_tv_delete;
        @BindView(R.id.item_pagentlist_tv_changestatus)
        TextView item_pagentlist_tv_changestatus;
        @BindView(R.id.item_pagentlist_tv_video)
        TextView item_pagentlist_tv_video;
        @BindView(R.id.item_pagentlist_tv_photo)
        TextView item_pagentlist_tv_photo;
        @BindView(R.id.item_pagentlist_tv_wall)
        TextView item_pagentlist_tv_wall;
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
