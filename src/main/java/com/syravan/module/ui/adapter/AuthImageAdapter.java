/*
 * Drives the picture slots of an upload form over a shared list of UploadBean, where an empty bean
 * stands for the add cell. Filled entries load their original file with Glide and show a delete
 * mark. Empty entries show a placeholder, and a tap calls chooseImage(position) on the host when
 * it is AfterSalesSelectActivity or RealAnchorActivity; any other host ignores the tap. Deleting
 * edits the list in place and rebinds every cell.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.UploadBean;
import com.syravan.module.ui.activity.AfterSalesSelectActivity;
import com.syravan.module.ui.activity.RealAnchorActivity;

import java.util.List;

/**
 * Picture grid of an upload form. An empty bean is the add cell, which asks the host screen to
 * choose a picture; a filled one shows its picture with a delete mark.
 */
public class AuthImageAdapter extends BaseRecAdapter<UploadBean, AuthImageAdapter.ViewHolder> {

    public AuthImageAdapter(Activity activity, List<UploadBean> list) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_auth_image));
    }

    @Override
    public void onHolder(ViewHolder holder, final UploadBean bean, final int position) {
        // Each branch sets every view and listener it depends on, because one holder can be
        // recycled between an add cell and a picture cell.
        if (bean.isEmpty()) {
            holder.image.setImageResource(R.mipmap.icon_def_white_image);
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host receives the position captured at bind time; since every delete
                    // triggers a full rebind, that index matches the cell's current slot.
                    if (activity instanceof AfterSalesSelectActivity) {
                        ((AfterSalesSelectActivity) activity).chooseImage(position);
                    } else if (activity instanceof RealAnchorActivity) {
                        ((RealAnchorActivity) activity).chooseImage(position);
                    }
                }
            });
        } else {
            Glide.with(activity).load(bean.getOriginFile()).into(holder.image);
            holder.add.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
            // Clears the row listener so a holder that was last an add cell does not open the
            // chooser from a picture cell.
            holder.itemView.setOnClickListener(null);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(bean);
                    // The add cell comes back once a picture is removed from a full grid.
                    if (list.isEmpty() || !list.get(list.size() - 1).isEmpty()) {
                        list.add(new UploadBean());
                    }
                    // A full refresh rebinds every cell, so each listener captures its new
                    // position.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView image;
        ImageView add;
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_auth_image_img);
            add = view.findViewById(R.id.item_auth_image_add);
            delete = view.findViewById(R.id.item_auth_image_del);
        }
    }
}
