/*
 * Before the dialog is shown, the caller fills priceList, nowPrice, from and the listener through
 * the setters. onActivityCreated then inflates one row per price into a vertical list. Each row
 * shows the coin amount with the gold unit, a level hint when the price is locked, and a check
 * mark when its coin string equals nowPrice. A tap on an open row reports that price and closes
 * the sheet.
 */
package com.syravan.module.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.model.PhotoFree;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

/**
 * 价格选择
 * Bottom sheet that lists the prices one may ask (video or voice chat, paid photos and videos).
 * The current price is marked; a price with canselect 0 needs a higher level and cannot be picked.
 * A pick is handed to the ActionListener together with the "from" value set by the caller.
 */
public class MainPriceDialogFragment extends AbsDialogFragment {

    /**
     * Read only in onActivityCreated, so setting it after the view is built does not change the
     * rows.
     */
    private List<PhotoFree.ChatPriceBean> priceList;
    /**
     * Compared by string equality with each coin value; when it is null, no row gets the check
     * mark.
     */
    private String nowPrice;
    /**
     * Not used for display; it is passed back unchanged with every pick.
     */
    private int from;
    private ActionListener actionListener;

    public interface ActionListener {
        void onPriceSelected(int from, PhotoFree.ChatPriceBean price);
    }

    public void setPriceList(List<PhotoFree.ChatPriceBean> priceList) {
        this.priceList = priceList;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_price;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.dialog;
    }

    @Override
    protected boolean isDismissible() {
        return true;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findView(R.id.dialog_main_price_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout listLayout = findView(R.id.dialog_main_price_list);
        // Without a list, the sheet shows only its cancel button.
        if (priceList == null) {
            return;
        }
        for (final PhotoFree.ChatPriceBean bean : priceList) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_main_price, listLayout, false);
            TextView coin = item.findViewById(R.id.item_main_price_coin);
            TextView level = item.findViewById(R.id.item_main_price_level);
            ImageView check = item.findViewById(R.id.item_main_price_check);
            coin.setText(bean.getCoin() + LanguageUtil.getString(R.string.glod));
            // Only canselect 1 can be picked. Any other value greys the price and shows the level
            // it needs: level 3 reads "Lv3可设置".
            if (bean.getCanselect() == 1) {
                level.setVisibility(View.GONE);
                coin.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                level.setVisibility(View.VISIBLE);
                level.setText("Lv" + bean.getLevel() + "可设置");
                coin.setTextColor(ContextCompat.getColor(context, R.color.gray_a9));
            }
            // INVISIBLE instead of GONE keeps every row the same width whether or not it is
            // checked.
            check.setVisibility(bean.getCoin() != null && bean.getCoin().equals(nowPrice) ? View.VISIBLE : View.INVISIBLE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A price above the user's level stays locked.
                    if (bean.getCanselect() != 1) {
                        ToastUtil.show("等级不足，暂不能设置该价格");
                        return;
                    }
                    if (actionListener != null) {
                        actionListener.onPriceSelected(from, bean);
                    }
                    // Closes even when no listener is set.
                    dismiss();
                }
            });
            listLayout.addView(item);
        }
    }
}
