/*
 * Fills item_open_app rows for a list of WelfareApp entries with a title, award text, icon and a
 * background tinted from the entry's colour string. getViewByRes names the row layout, and
 * getOwnView fills the given convertView for each position and returns it. Taps are passed to the
 * SCOnItemClickListener supplied at construction.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.base.BaseListAdapter;
import com.syravan.module.model.WelfareApp;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

public class OpenAppAdapter extends BaseListAdapter<WelfareApp> {
    public OpenAppAdapter(Activity activity, List<WelfareApp> list, SCOnItemClickListener sCOnItemClickListener) {
        super(activity, list, sCOnItemClickListener);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_open_app;
    }

    @Override
    public View getOwnView(final int position, final WelfareApp item, View convertView, ViewGroup parent) {
        // The views are looked up on every call with no holder cache, so convertView must already
        // be an inflated item_open_app view.
        ImageView item_open_app_icon = convertView.findViewById(R.id.item_open_app_icon);
        TextView item_open_app_title = convertView.findViewById(R.id.item_open_app_title);
        TextView item_open_app_dees = convertView.findViewById(R.id.item_open_app_dees);
        View item_open_app_bg = convertView.findViewById(R.id.item_open_app_bg);
        item_open_app_title.setText(item.getTitle());
        item_open_app_dees.setText(item.getAward_desc());
        MyGlide.GlideImageNoSize(activity, item.getIcon(), item_open_app_icon);
        // The award text gets a white shape background built with a 30dp value.
        item_open_app_dees.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30.0F), 0xffffffff));
        int color ;
        // parseColor throws on null or malformed strings such as "red1" or "#12345"; the catch
        // sends any failure to black1, so a bad bg_color still yields a coloured row.
        try {
            color = Color.parseColor(item.getBg_color());
        } catch (Exception e) {
            color = ContextCompat.getColor(activity, R.color.black1);
        }
        item_open_app_bg.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0F), color));
        // The award text uses the same colour as the row background, which makes it stand out on
        // its white shape.
        item_open_app_dees.setTextColor(color);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is always 0 here; position and item identify the tapped
                // entry.
                scOnItemClickListener.OnItemClickListener(0, position, item);
            }
        });
        return convertView;
    }


}
