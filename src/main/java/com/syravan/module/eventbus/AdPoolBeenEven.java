/*
 * Bundles a FrameLayout with an isPageView flag so both travel in one object.
 */
package com.syravan.module.eventbus;

import android.widget.FrameLayout;

public class AdPoolBeenEven {
    public FrameLayout frameLayout;
    public boolean isPageView;

    /**
     * The argument order is the flag first and the layout second, the reverse of the field order.
     */
    public AdPoolBeenEven(boolean isPageView, FrameLayout frameLayout){
        this.frameLayout = frameLayout;
        this.isPageView = isPageView;
    }
}
