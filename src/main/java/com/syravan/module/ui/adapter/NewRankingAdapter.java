/*
 * Draws a left-hand list of ranking titles in which the row at choosepossition is highlighted.
 * getViewByRes names the row layout. getOwnView restyles each row: the selected one gets the
 * white-or-black background, a visible marker line and main_color text, and the others get the app
 * background and gray text.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.base.BaseListAdapter;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.List;

public class NewRankingAdapter extends BaseListAdapter<String> {
    //选择的位置
    public int choosepossition;
    public NewRankingAdapter(Activity activity, List<String> beans) {
        super(activity, beans);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_ranking_left;
    }

    @Override
    public View getOwnView(int bgPosition, String been, View view, ViewGroup viewGroup) {
        RelativeLayout rl_left_bg =  view.findViewById(R.id.item_fenleipaihang_left_bg);
        View v_line = view.findViewById(R.id.item_fenleipaihang_left_line);
        TextView ranking_left_TitleTv =  view.findViewById(R.id.item_fenleipaihang_left_text);
        // Both branches set the background, the line and the text color, so a reused row view
        // never keeps the previous highlight.
        if (choosepossition == bgPosition) {
            rl_left_bg.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            v_line.setVisibility(View.VISIBLE);
            ranking_left_TitleTv.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
        }else {
            rl_left_bg.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
            v_line.setVisibility(View.GONE);
            ranking_left_TitleTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_6e));
        }
        ranking_left_TitleTv.setText(been);
        return view;
    }
}
