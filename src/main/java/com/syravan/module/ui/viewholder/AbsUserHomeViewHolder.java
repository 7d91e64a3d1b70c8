/*
 * Base for one section of a user's home page. Subclasses fetch their content in loadData and may
 * call initContent to push the top bar below the status bar.
 */
package com.syravan.module.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syravan.module.R;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.utils.ScreenDimenUtil;

/**
 * 用户主页里的一块界面，由 loadData() 加载数据
 */
public abstract class AbsUserHomeViewHolder extends AbsViewHolder {

    public AbsUserHomeViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /**
     * 顶部栏 fl_top 让出状态栏的高度，没有 fl_top 时不处理
     */
    protected void initContent() {
        View top = findView(R.id.fl_top);
        if (top == null) {
            return;
        }
        int height = ScreenDimenUtil.getInstance().getStatusBarHeight();
        // Padding is applied only when the status bar is taller than 19dp; otherwise the layout's
        // own top padding is kept.
        if (height > ScreenUtils.dpToPx(19)) {
            top.setPadding(top.getPaddingLeft(), height, top.getPaddingRight(), top.getPaddingBottom());
        }
    }

    public abstract void loadData();
}
