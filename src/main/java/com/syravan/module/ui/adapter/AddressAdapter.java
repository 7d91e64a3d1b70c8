/*
 * Binds shipping-address beans to item_address rows and turns a row tap into a selection result.
 * onHolder fills the contact, phone, address line, default badge and divider, then wires two
 * listeners. A row tap posts the bean on the default EventBus and finishes the host activity, so a
 * subscriber for AddressBean receives the pick as this screen closes. The edit icon starts
 * GoodAddAddressActivity with the bean under the "Address" extra.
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
import com.syravan.module.model.AddressModel;
import com.syravan.module.ui.activity.GoodAddAddressActivity;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shipping addresses. A tap picks the address for the order being placed (posted as the bean)
 * and closes the list; the edit icon opens the address editor.
 */
public class AddressAdapter extends BaseRecAdapter<AddressModel.AddressBean, AddressAdapter.ViewHolder> {

    public AddressAdapter(Activity activity, List<AddressModel.AddressBean> list) {
        super(list, activity);
    }

    /**
     * Returns the address's own id instead of the position, so the id follows the address when
     * rows shift or are removed.
     */
    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_address));
    }

    @Override
    public void onHolder(ViewHolder holder, final AddressModel.AddressBean bean, int position) {
        holder.name.setText(bean.getContacts());
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.phone.setText(bean.getPhone());
        // Province and street share one text line, joined by a single space.
        holder.address.setText(bean.getProvince() + " " + bean.getAddress());
        // Only is_default == 1 shows the badge; any other value, 0 included, hides it with GONE so
        // the row collapses around it.
        holder.isDefault.setVisibility(bean.getIs_default() == 1 ? View.VISIBLE : View.GONE);
        // Only the row at the inherited NoLinePosition hides its divider. The divider colour is
        // reapplied on every bind so recycled rows follow the current ColorsUtil theme colour.
        holder.line.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        holder.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean itself is the event, so a subscriber must take an
                // AddressModel.AddressBean parameter to receive it; finish() then closes the list.
                EventBus.getDefault().post(bean);
                activity.finish();
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean travels as an extra, which requires AddressBean to be
                // Serializable or Parcelable for this putExtra call to compile.
                activity.startActivity(new Intent(activity, GoodAddAddressActivity.class).putExtra("Address", bean));
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        TextView name;
        TextView phone;
        TextView address;
        TextView isDefault;
        ImageView edit;
        View line;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_address_name);
            phone = view.findViewById(R.id.item_address_phone);
            address = view.findViewById(R.id.item_address_address);
            isDefault = view.findViewById(R.id.item_address_default);
            edit = view.findViewById(R.id.item_address_edit);
            line = view.findViewById(R.id.item_address_line);
        }
    }
}
