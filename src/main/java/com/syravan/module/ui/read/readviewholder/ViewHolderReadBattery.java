/*
 * Holds the reader's battery widget and three status text views, bound by ButterKnife from the
 * layout given to the constructor.
 */
package com.syravan.module.ui.read.readviewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.syravan.module.R;
import com.syravan.module.ui.view.BatteryView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ViewHolderReadBattery {

    @BindView(R.id.book_battery)
    public BatteryView batteryView;
    /**
     * The list keeps this order: time, name, schedule, so callers can index it as 0, 1 and 2.
     */
    @BindViews({R.id.book_battery_time, R.id.book_battery_name, R.id.book_battery_schedule})
    public List<TextView> textViews;
    public ViewHolderReadBattery(View view) {
        ButterKnife.bind(this, view);
    }
}
