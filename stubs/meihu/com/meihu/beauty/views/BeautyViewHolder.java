/** Stand-in for MeiHu's BeautyViewHolder (not served here): a panel without controls (see BasePanelHolder). */
package com.meihu.beauty.views;

import android.content.Context;
import android.view.ViewGroup;

public class BeautyViewHolder extends BasePanelHolder {

    public BeautyViewHolder(Context context, ViewGroup parent) {
    }
}
