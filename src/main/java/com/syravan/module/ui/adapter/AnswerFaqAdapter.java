/*
 * Shows FAQ entries as a question line and an answer line. The answer may contain pairs of "###"
 * markers. onHolder strips every marker and colours the text between each pair with main_color,
 * using a SpannableString. The view holder keeps the two TextViews in a list, with the question at
 * index 0 and the answer at index 1.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindViews;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.AnswerFaqBean;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerFaqAdapter extends BaseRecAdapter<AnswerFaqBean.Faq, AnswerFaqAdapter.ViewHolder> {

    public AnswerFaqAdapter(List<AnswerFaqBean.Faq> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_answer_faq));
    }

    @Override
    public void onHolder(ViewHolder holder, AnswerFaqBean.Faq faq, int position) {
        // A null entry leaves both TextViews untouched, so a recycled row keeps whatever text it
        // showed before.
        if (faq != null) {
            holder.textViews.get(0).setText(faq.getQ());
            holder.textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

            // A null or empty answer goes to the else branch and clears the description.
            if (!TextUtils.isEmpty(faq.getA())) {
                String temp = faq.getA();
                // Markers must come in pairs. An unpaired marker is dropped and its text is left
                // uncolored.
                if (temp.contains("###")) {
                    // pairs of "###" mark the ranges to highlight
                    Map<Integer, Integer> map = new HashMap<>();
                    // Each pass removes one opening marker and its closing marker before the next
                    // search. Because earlier pairs are already gone, every stored index points
                    // into the final marker-free text. For example, "ab###cd###ef" gives start 2,
                    // then the text "abcd###ef", then end 4, then "abcdef", and finally the pair 2
                    // to 4, which colours "cd".
                    while (temp.contains("###")) {
                        int start = temp.indexOf("###");
                        temp = temp.substring(0, start).concat(temp.substring(start + 3));

                        // This search runs on the text after the opening marker has been removed,
                        // so end is measured in that shorter text.
                        int end = temp.indexOf("###");
                        // With no closing marker, the opening marker is already removed but no
                        // range is recorded. For example, "a###b" becomes "a" followed by "b" and
                        // has no colour.
                        if (end < 0) {
                            break;
                        }
                        temp = temp.substring(0, end).concat(temp.substring(end + 3));

                        map.put(start, end);
                    }

                    // The span is built from the fully stripped text, so every recorded range fits
                    // within it.
                    SpannableString string = new SpannableString(temp);
                    // Each range gets its own span object. The order in which the HashMap is
                    // iterated does not affect the result.
                    for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.main_color)),
                                entry.getKey(), entry.getValue(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    holder.textViews.get(1).setText(string);
                } else {
                    holder.textViews.get(1).setText(temp);
                }
            } else {
                // Clearing the description here keeps a recycled row from showing a previous
                // answer.
                holder.textViews.get(1).setText("");
            }
        }
    }


    public class ViewHolder extends BaseRecViewHolder {
        @BindViews({R.id.item_answer_faq_title, R.id.item_answer_faq_desc})
        List<TextView> textViews;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
