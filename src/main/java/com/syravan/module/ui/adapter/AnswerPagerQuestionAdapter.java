/*
 * Draws one question's answer options as rounded tiles and reports taps. Every bind first resets
 * the tile to the neutral style, then restyles it if its position equals choosePosition. The tile
 * is highlighted while isConfirm is false, or marked with the correct or error colours and icon
 * once it is true. The parent adapter sets choosePosition and isConfirm before the list is
 * redrawn, and a tap records its position as the pick after reporting it.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;

import java.util.List;

public class AnswerPagerQuestionAdapter extends BaseRecAdapter<String, AnswerPagerQuestionAdapter.ViewHolder> {
    /**
     * The right option's index, fixed for the adapter's life; the parent makes a new adapter at
     * each of its binds.
     */
    private final int correctPosition;

    public AnswerPagerQuestionAdapter ( List<String> list, Activity ac, int r_a ) {
        super(list, ac);
        correctPosition = r_a;
    }

    /**
     * -1 matches no position, so no tile is highlighted.
     */
    private int choosePosition = -1;

    public void setChooseIndex ( int choosePosition ) {
        this.choosePosition = choosePosition;
    }

    private boolean isConfirm = false;//是否确认，用来显示对错

    public void setConfirm ( boolean confirm ) {
        isConfirm = confirm;
    }

    private OnAnswerPagerQuestionListener questionListener;

    public void setQuestionListener ( OnAnswerPagerQuestionListener questionListener ) {
        this.questionListener = questionListener;
    }

    public interface OnAnswerPagerQuestionListener {
        void onChoose ( int position );
    }

    @Override
    public AnswerPagerQuestionAdapter.ViewHolder onCreateHolder () {
        return new AnswerPagerQuestionAdapter.ViewHolder(getViewByRes(R.layout.item_anser_pager_question));
    }

    @Override
    public void onHolder ( AnswerPagerQuestionAdapter.ViewHolder holder, String bean, final int position ) {
        // A null or empty option skips the whole bind, so a recycled tile keeps the styling, text
        // and click handler an earlier bind left on it.
        if ( !TextUtils.isEmpty(bean) ) {
            // Reset first because tiles are recycled; without it a tile could keep an earlier
            // pick's colour or icon.
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setTextColor(ColorsUtil.getComfitTextBgColor(activity));
            holder.relativeLayout.setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getComfitBgColor(activity)));
            if ( position == choosePosition ) {
                if ( !isConfirm ) {
                    //已选中但尚未确认
                    holder.relativeLayout.setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getAppLineCorrectBgColor(activity)));
                    holder.textView.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                } else {
                    // Only the picked tile is judged: with right answer 2 and pick 0, tile 0 turns
                    // red with the error icon while tile 2 stays neutral.
                    holder.imageView.setVisibility(View.VISIBLE);
                    //如果回答正确，把背景颜色换成主题色，同时显示正确图标
                    if ( position == correctPosition ) {
                        holder.relativeLayout.setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getAppLineCorrectBgColor(activity)));
                        holder.textView.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                        holder.imageView.setImageResource(R.mipmap.answer_correct);
                    } else {
                        //如果回答错误，换成错误背景色，同时显示错误图标
                        holder.relativeLayout.setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getAppLineErrorBgColor(activity)));
                        holder.textView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        holder.imageView.setImageResource(R.mipmap.answer_error);
                    }

                }
            }
            holder.textView.setText(bean);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick ( View v ) {
                    // The pick is recorded only when a listener is set, and only after the
                    // listener has run, so the listener still sees the previous choosePosition.
                    if ( questionListener != null ) {
                        questionListener.onChoose(position);
                        choosePosition = position;
                    }
                }
            });
        }
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_answer_pager_question_layout)
        RelativeLayout relativeLayout;
        @BindView(R.id.item_answer_pager_question_name)
        TextView textView;
        @BindView(R.id.item_answer_pager_question_status)
        ImageView imageView;

        public ViewHolder (View itemView ) {
            super(itemView);
        }
    }
}
