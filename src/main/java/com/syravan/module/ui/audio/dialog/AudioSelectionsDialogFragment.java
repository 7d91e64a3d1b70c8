/*
 * Bottom dialog that splits a chapter count into consecutive blocks of SIZE and lets the user pick
 * one block. A three-column grid shows one cell per block, labelled with 1-based inclusive chapter
 * numbers. It highlights the block whose 0-based start equals the start passed in. A tap reports
 * that block's 0-based start and exclusive end to the listener and then dismisses the dialog.
 */
package com.syravan.module.ui.audio.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;

import java.util.List;

/**
 * 选集：按每 SIZE 集一段选择章节范围
 */
@SuppressLint("NonConstantResourceId")
public class AudioSelectionsDialogFragment extends BaseDialogFragment {

    /**
     * Block length; the catalog fragment uses the same constant to cut its chapter list into pages
     * and to decide whether the block picker is shown at all.
     */
    public static final int SIZE = 50;

    public LinearLayout linearLayout;
    public RelativeLayout relativeLayout;
    public RecyclerView recyclerView;
    public RelativeLayout cancel;
    public List<TextView> textViews;
    public List<View> lines;

    /**
     * total and selectStart are set only by the four-argument constructor; the empty constructor
     * leaves total at 0, which yields a grid with no cells.
     */
    private int total;
    private int selectStart;
    private OnSelectionsListener onSelectionsListener;

    public interface OnSelectionsListener {
        /**
         * start 从 0 开始，end 不包含
         */
        void onSelect(int start, int end);
    }

    public AudioSelectionsDialogFragment() {
    }

    public AudioSelectionsDialogFragment(FragmentActivity activity, int total, int selectStart, OnSelectionsListener onSelectionsListener) {
        super(Gravity.BOTTOM, activity);
        this.total = total;
        this.selectStart = selectStart;
        this.onSelectionsListener = onSelectionsListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_audio_selections;
    }

    @Override
    public void initView() {
        linearLayout.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 10, 10, 0, 0, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        textViews.get(0).setText("选集");
        textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(1).setText("取消");
        textViews.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        for (View line : lines) {
            line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(new RangeAdapter());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    private class RangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_audio_selections, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int start = position * SIZE;
            // The last block is cut short at total: with total 120, position 2 gives start 100 and
            // end 120, labelled "101-120".
            int end = Math.min(start + SIZE, total);
            TextView textView = (TextView) holder.itemView;
            textView.setText((start + 1) + "-" + end);
            // A cell is highlighted only when its start equals selectStart exactly, so selectStart
            // must be a multiple of SIZE for any cell to light up.
            boolean isSelect = start == selectStart;
            int color = isSelect ? ContextCompat.getColor(activity, R.color.main_color) : ColorsUtil.getFontWhiteOrBlackColor(activity);
            textView.setTextColor(color);
            textView.setBackground(MyShape.setMyShapeStroke(activity, 4, 1, isSelect ? color : ColorsUtil.getAppLineBgColor(activity)));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectionsListener != null) {
                        onSelectionsListener.onSelect(start, end);
                    }
                    // Dismissal runs even when no listener is set, so every tap closes the dialog.
                    dismissAllowingStateLoss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Rounds up so a partial last block still gets a cell: 120 chapters give (120 + 49) /
            // 50 = 3 cells, 100 give 2, and 0 give none.
            return (total + SIZE - 1) / SIZE;
        }
    }
}
