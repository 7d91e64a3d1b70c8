/*
 * Lists stop-timer options and marks the one whose value matches the bean passed in as selected. A
 * tap stores the tapped bean on the shared AudioManager instance and starts the timer from the
 * bean's value in minutes. It then closes the dialog that owns this adapter.
 */
package com.syravan.module.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.model.AudioSpeedBean;
import com.syravan.module.ui.audio.dialog.AudioSpeedDialogFragment;
import com.syravan.module.ui.audio.manager.AudioManager;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.List;

/**
 * 定时关闭的选项，选中后开始计时并关闭弹窗
 */
public class AudioSpeedAdapter extends RecyclerView.Adapter<AudioSpeedAdapter.ViewHolder> {

    private final List<Object> list;
    private final AudioSpeedBean selected;
    private final FragmentActivity activity;
    private final AudioSpeedDialogFragment dialogFragment;

    public AudioSpeedAdapter(List<Object> list, AudioSpeedBean selected, FragmentActivity activity, AudioSpeedDialogFragment dialogFragment) {
        this.list = list;
        this.selected = selected;
        this.activity = activity;
        this.dialogFragment = dialogFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_audio_speed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AudioSpeedBean bean = (AudioSpeedBean) list.get(position);
        // A null selected bean marks no row, and matching is by value rather than by object
        // identity.
        boolean isSelected = selected != null && bean.value.equals(selected.value);
        holder.name.setText(bean.name);
        holder.name.setTextColor(isSelected ? ContextCompat.getColor(activity, R.color.main_color)
                : ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.check.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioManager audioManager = AudioManager.getInstance(activity);
                // timingBean records which option is active; AudioManager's progress loop clears
                // it when the timer fires, and onCancel clears it too.
                audioManager.timingBean = bean;
                // The value must be an integer string read as minutes: "30" sets the stop point
                // 1,800,000 ms from now, and "0" clears the timer. A non-numeric value throws
                // NumberFormatException here.
                audioManager.setStopTime(Integer.parseInt(bean.value));
                dialogFragment.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView check;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_audio_speed_name);
            check = view.findViewById(R.id.item_audio_speed_check);
        }
    }
}
