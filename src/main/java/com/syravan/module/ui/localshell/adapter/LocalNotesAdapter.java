/*
 * Binds each LocalNotesBean to a row of title, content, source line and time. The row's views are
 * looked up once in ViewHolder and refilled on every bind.
 */
package com.syravan.module.ui.localshell.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.ui.localshell.bean.LocalNotesBean;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.List;

/**
 * 本地笔记：标题、内容、摘自的书名和记录时间
 */
public class LocalNotesAdapter extends BaseRecAdapter<LocalNotesBean, LocalNotesAdapter.ViewHolder> {

    public LocalNotesAdapter(Activity activity, List<LocalNotesBean> list) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_local_notes));
    }

    @Override
    public void onHolder(ViewHolder holder, LocalNotesBean bean, int position) {
        holder.title.setText(bean.notesTitle);
        // The colour is set on each bind so a theme change applies to reused rows.
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.content.setText(bean.notesContent);
        // Both branches set visibility because rows are reused: a row hidden for one note must
        // show again for the next. Example: frombookTitle "X" shows 摘自《X》, while null or "" hides
        // the line.
        if (TextUtils.isEmpty(bean.frombookTitle)) {
            holder.from.setVisibility(View.GONE);
        } else {
            holder.from.setVisibility(View.VISIBLE);
            holder.from.setText("摘自《" + bean.frombookTitle + "》");
        }
        // notesTime is shown as stored, with no formatting.
        holder.time.setText(bean.notesTime);
    }

    public static class ViewHolder extends BaseRecViewHolder {
        TextView title;
        TextView content;
        TextView from;
        TextView time;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_local_notes_title);
            content = view.findViewById(R.id.item_local_notes_content);
            from = view.findViewById(R.id.item_local_notes_from);
            time = view.findViewById(R.id.item_local_notes_time);
        }
    }
}
