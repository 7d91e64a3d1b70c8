/*
 * Draws each item of a mixed list of speed and pronunciation beans as a row with its name. The row
 * whose value equals the value given at construction gets the accent colour and a check icon. A
 * tap only passes that row's name and value to the listener registered through
 * setSpeechSpeedListener. The marked row stays fixed for the adapter's life, so a new choice shows
 * only when an adapter is built with the new value.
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
import com.syravan.module.model.AudioPronunciationBean;
import com.syravan.module.model.AudioSpeedBean;
import com.syravan.module.ui.utils.ColorsUtil;

import java.util.List;

/**
 * 语速或发音人的选项，选中的值打勾
 */
public class AudioSpeechSpeedAdapter extends RecyclerView.Adapter<AudioSpeechSpeedAdapter.ViewHolder> {

    private final FragmentActivity activity;
    private final List<Object> list;
    /**
     * Compared with each item's value through equals, so a null here marks no row.
     */
    private final String value;
    private OnSpeechSpeedListener onSpeechSpeedListener;

    public interface OnSpeechSpeedListener {
        void onClick(String name, String value);
    }

    public AudioSpeechSpeedAdapter(FragmentActivity activity, List<Object> list, String value) {
        this.activity = activity;
        this.list = list;
        this.value = value;
    }

    public void setSpeechSpeedListener(OnSpeechSpeedListener onSpeechSpeedListener) {
        this.onSpeechSpeedListener = onSpeechSpeedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_audio_speed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = list.get(position);
        String itemName;
        String itemValue;
        // Any item that is not an AudioSpeedBean is cast to AudioPronunciationBean, so the list
        // must hold only these two types or binding throws a ClassCastException.
        if (item instanceof AudioSpeedBean) {
            itemName = ((AudioSpeedBean) item).name;
            itemValue = ((AudioSpeedBean) item).value;
        } else {
            itemName = ((AudioPronunciationBean) item).name;
            itemValue = ((AudioPronunciationBean) item).value;
        }
        boolean isSelected = itemValue.equals(value);
        holder.name.setText(itemName);
        holder.name.setTextColor(isSelected ? ContextCompat.getColor(activity, R.color.main_color)
                : ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.check.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onSpeechSpeedListener != null) {
                    onSpeechSpeedListener.onClick(itemName, itemValue);
                }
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
