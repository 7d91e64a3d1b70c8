/*
 * Lists subscribed users with avatar, name and ID, and opens LiveHomeUserActivity for a user when
 * their row is tapped. onHolder binds each row and attaches the tap handler, and the holder finds
 * its views once by id.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.SubcribeAncBean;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

public class SubcribeAudAdapter extends BaseRecAdapter<SubcribeAncBean.SubcribeAnc, SubcribeAudAdapter.ViewHolder> {

    private Activity activity;

    public SubcribeAudAdapter(Activity activity, List<SubcribeAncBean.SubcribeAnc> mSubcribeAncBean) {
        super(mSubcribeAncBean,activity);
        this.activity = activity;
    }

    public static class ViewHolder extends BaseRecViewHolder {

        ImageView avatar;
        TextView name;
        ImageView levelAnchor;
        TextView  idVal;
        View vip;

        public ViewHolder(View itemView) {
            super(itemView);
            // avatar, name and id_val must exist in item_subcribe_aud, since onHolder uses them
            // without a null check.
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            levelAnchor = itemView.findViewById(R.id.level_anchor);
            idVal = itemView.findViewById(R.id.id_val);
            vip = itemView.findViewById(R.id.vip);
        }
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_subcribe_aud));
    }

    @Override
    public void onHolder(ViewHolder holder, SubcribeAncBean.SubcribeAnc anchor, final int position) {
        MyGlide.GlideCicleHead(activity,anchor.getAvatar(),holder.avatar);
        holder.name.setText(anchor.getUser_nickname());
        holder.idVal.setText(LanguageUtil.contact("ID:",""+anchor.getId()));

        // The whole row is the tap target; taps refused by ClickUtil.canClick are dropped before
        // the activity starts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ClickUtil.canClick()) return;
                Intent intent = new Intent(activity, LiveHomeUserActivity.class);
                // The row's id is passed under the key uid.
                intent.putExtra("uid", anchor.getId());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Callback contract with an item tap and a subscribe tap, both taking the whole
     * SubcribeAncBean rather than a single row item.
     */
    public interface ActionListener {
        void onItemClick(SubcribeAncBean subcribeAndUser);

        void onToSubcribeClick(SubcribeAncBean subcribeAndUser);
    }

    private SubcribeAudAdapter.ActionListener mActionListener;
    private View.OnClickListener mToClickListener;

    public void setActionListener(SubcribeAudAdapter.ActionListener listener) {
        mActionListener = listener;
    }
}
