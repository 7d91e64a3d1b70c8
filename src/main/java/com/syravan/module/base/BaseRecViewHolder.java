/*
 * Base holder that binds ButterKnife views for any subclass.
 */
package com.syravan.module.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of BaseRecAdapter. The subclass's @BindView fields are bound on creation.
 */
public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binds the fields of the runtime subclass, so subclasses need no bind call of their own.
        ButterKnife.bind(this, itemView);
    }
}
