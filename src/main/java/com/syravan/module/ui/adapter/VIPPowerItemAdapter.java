/*
 * Fills each row of a list of VIP power entries with the entry's title, cover image and an
 * optional shared tint color. The base adapter supplies the row view and calls getOwnView for each
 * position. getOwnView binds a fresh holder onto that view and then sets the text, the text color
 * and the image. The public color field is read on every bind, so setting it affects rows bound
 * after the change.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syravan.module.R;
import com.syravan.module.base.BaseListAdapter;
import com.syravan.module.model.VIPPowerItem;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.List;

public class VIPPowerItemAdapter extends BaseListAdapter<VIPPowerItem> {
	/**
	 * Shared by all rows; null means no tint. Otherwise it must be a string Color.parseColor
	 * accepts, such as "#FF8800".
	 */
	public String color;

	public VIPPowerItemAdapter(Activity activity, List<VIPPowerItem> list) {
		super(activity, list);
	}

	@Override
	public View getOwnView(int position, final VIPPowerItem been, View view, ViewGroup parent) {
		// A new holder is built and bound on every call and is not stored on the view, so the
		// three view lookups repeat for each row bound.
		ViewHolder holder = new ViewHolder(view);
		holder.mItemStoreBannerBottomText.setText(been.getTitle());
		holder.mItemStoreBannerBottomText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
		// If the cover fails to load, the placeholder drawable is shown; the tint below applies to
		// the ImageView, so it also covers the placeholder.
		Glide.with(activity).load(been.getCover()).error(R.mipmap.icon_def_white_image).into(holder.mItemStoreBannerBottomImg);
		// The same color tints both the cover and the circle image; an unparseable value makes
		// parseColor throw, and the row is not returned.
		if (color != null) {
			ColorsUtil.setTintColor(holder.mItemStoreBannerBottomImg, Color.parseColor(color));
			ColorsUtil.setTintColor(holder.item_store_banner_circle_img, Color.parseColor(color));
		}
		return view;
	}

	@Override
	public int getViewByRes() {
		// The row layout must contain the three ids bound by ViewHolder.
		return R.layout.item_vip_power;
	}

	@SuppressLint("NonConstantResourceId")
	public class ViewHolder {

		@BindView(R.id.item_store_banner_bottom_img)
		ImageView mItemStoreBannerBottomImg;
		@BindView(R.id.item_store_banner_circle_img)
		ImageView item_store_banner_circle_img;
		@BindView(R.id.item_store_banner_bottom_text)
		TextView mItemStoreBannerBottomText;

		public ViewHolder(View view) {
			// Fills the annotated fields from the given view, so the view must already hold the
			// item_vip_power layout.
			ButterKnife.bind(this, view);

		}
	}


}
