/*
 * Callback receiving a clicked view and an int position.
 */
package com.syravan.module.ui.view;

import android.view.View;

public interface MarqueeTextViewClickListener {
    void onClick(View v, int position);
}
