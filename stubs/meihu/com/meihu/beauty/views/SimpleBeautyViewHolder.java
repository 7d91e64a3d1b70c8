/** Stand-in for MeiHu's SimpleBeautyViewHolder (not served here): a panel without controls (see BasePanelHolder). */
package com.meihu.beauty.views;

import android.content.Context;
import android.view.ViewGroup;

public class SimpleBeautyViewHolder extends BasePanelHolder {

    public SimpleBeautyViewHolder(Context context, ViewGroup parent) {
    }
}
