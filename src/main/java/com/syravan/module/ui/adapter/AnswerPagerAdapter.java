/*
 * Binds a list of quiz questions, one row each, showing the question text, an explanation line and
 * a two-column grid of options drawn by AnswerPagerQuestionAdapter. A tap in the grid comes back
 * through the inner listener, which stores the pick on the bean, shows it unjudged and forwards it
 * to OnChooseListener. After setConfirm(true), each bind judges its row: the inner adapter marks
 * the pick right or wrong, and a wrong pick shows the explanation and resets the bean's pick to
 * -1.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.AnswerPagerBean;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerPagerAdapter extends BaseRecAdapter<AnswerPagerBean.Question, AnswerPagerAdapter.ViewHolder> {

    public AnswerPagerAdapter(List<AnswerPagerBean.Question> list, Activity ac) {
        super(list, ac);
    }

    private boolean isConfirm = false;
    /**
     * The pick each row was judged on since the last setConfirm. A row is judged at its first bind
     * after that; later binds show the same judgement until the row is picked anew.
     */
    private final Map<AnswerPagerBean.Question, Integer> judged = new HashMap<>();

    /**
     * Does not redraw rows itself; each row takes the new mode at its next bind, and clearing
     * judged makes every row be judged afresh.
     */
    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
        judged.clear();
    }

    private OnChooseListener onChooseListener;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose ( int position );
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_answer_pager));
    }

    @Override
    public void onHolder(ViewHolder holder, AnswerPagerBean.Question bean, final int position) {
        if ( bean != null ) {
            holder.textViews.get(0).setText(bean.getQ());
            holder.textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            holder.textViews.get(1).setText(bean.getRemind());
            // A new layout manager and a new inner adapter are made at every bind; the inner
            // adapter reads the holder's stringList and is given the right option's index.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            holder.answerPagerQuestionAdapter = new AnswerPagerQuestionAdapter(holder.stringList, activity, bean.getR_a());
            holder.recyclerView.setAdapter(holder.answerPagerQuestionAdapter);
            holder.answerPagerQuestionAdapter.setQuestionListener(new AnswerPagerQuestionAdapter.OnAnswerPagerQuestionListener() {
                @Override
                public void onChoose ( int position ) {
                    if ( holder.textViews.get(1).getVisibility() == View.VISIBLE ) {
                        holder.textViews.get(1).setVisibility(View.GONE);
                    }
                    bean.setChooseIndex(position);
                    // Turns judging off for this row so the new pick is drawn as a plain selection
                    // until the next bind decides again.
                    holder.answerPagerQuestionAdapter.setConfirm(false);
                    holder.answerPagerQuestionAdapter.notifyDataSetChanged();
                    if ( onChooseListener != null ) {
                        onChooseListener.onChoose(position);
                    }

                }
            });
            // The map is looked up by the bean itself, so a match follows Question's equals and
            // hashCode.
            Integer judgedIndex = judged.get(bean);
            // A judged row keeps its judgement while the bean holds what judging left there (the
            // right pick, or -1 after a wrong one); a new pick since then shows unconfirmed.
            if ( isConfirm && (judgedIndex == null || bean.getChooseIndex() == (judgedIndex == bean.getR_a() ? judgedIndex : -1)) ) {//是否确认，用来显示对错
                if ( judgedIndex == null ) {
                    judgedIndex = bean.getChooseIndex();
                    judged.put(bean, judgedIndex);
                }
                holder.answerPagerQuestionAdapter.setConfirm(true);
                // The judged pick, kept apart from the bean that is reset below, so every bind
                // still marks the wrong option.
                holder.answerPagerQuestionAdapter.setChooseIndex(judgedIndex);
                if ( judgedIndex == bean.getR_a() ) {//如果正确，把解析隐藏掉
                    holder.textViews.get(1).setVisibility(View.GONE);
                } else {
                    bean.setChooseIndex(-1);
                    //如果错误，把解析显示出来
                    holder.textViews.get(1).setVisibility(View.VISIBLE);
                    // Here position is the row's position, and since a wrong row stays judged on
                    // later binds, this call repeats at every such bind.
                    if ( onChooseListener != null ) {
                        onChooseListener.onChoose(position);
                    }
                }
            } else {
                // Also taken after a new pick on a judged row; a pick of -1 highlights no option.
                holder.answerPagerQuestionAdapter.setConfirm(false);
                holder.answerPagerQuestionAdapter.setChooseIndex(bean.getChooseIndex());
                //先把解析隐藏掉
                holder.textViews.get(1).setVisibility(View.GONE);
            }
            // The options are copied into the holder's list that the inner adapter reads; a null
            // or empty option list leaves that list as it was.
            if ( bean.getA() != null && !bean.getA().isEmpty() ) {
                holder.stringList.clear();
                holder.stringList.addAll(bean.getA());
                holder.answerPagerQuestionAdapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_answer_pager_recyclerView)
        RecyclerView recyclerView;
        @BindViews({R.id.item_answer_pager_title, R.id.item_answer_pager_remind})
        List<TextView> textViews;
        /**
         * Owned by the holder and reused across binds; each new inner adapter is handed this same
         * list.
         */
        public List<String> stringList = new ArrayList<>();
        public AnswerPagerQuestionAdapter answerPagerQuestionAdapter;

        public ViewHolder ( View itemView ) {
            super(itemView);
        }
    }
}
