/*
 * Shows recharge options in a list, each with a coin count and a price in yuan. An item whose
 * price parses to zero or less becomes a custom-amount entry with an EditText instead. onHolder
 * picks the layout variant and wires listeners, then initData paints the item as chosen or not.
 * The adapter remembers the chosen item and holder, and the custom holder. With these it can
 * repaint the old selection when the custom field gains focus, and clear that field's focus when a
 * preset is clicked. Changes go to the onRechargeClick listener: onRecharge with a position for
 * presets, onRefresh with the item for custom amounts.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.BuyGlodBean;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

import java.util.List;

public class RechargeBuyGlodAdapter extends BaseRecAdapter<BuyGlodBean.BuyGlodItem, RechargeBuyGlodAdapter.ViewHolder> {
    /**
     * Coins per unit of price for the custom entry. It stays 0 until setRate is called, and then
     * the custom coin count shows 0.
     */
    private int rate;
    public onRechargeClick onRechargeClick;
    public List<BuyGlodBean.BuyGlodItem> list;
    public BuyGlodActivity activity;
    /**
     * Holder most recently painted as chosen. It is set in initData and repainted as unchosen when
     * the custom field takes focus.
     */
    private ViewHolder selectViewHolder;
    /**
     * Holder showing the custom entry. Once set, onHolder keeps treating this holder as custom
     * whatever item it is given.
     */
    private ViewHolder customViewHolder;
    private BuyGlodBean.BuyGlodItem selectBean;


    public RechargeBuyGlodAdapter(List<BuyGlodBean.BuyGlodItem> list, Activity activity) {
        super(list, activity);
        this.list = list;
        // The cast makes a BuyGlodActivity a precondition; any other Activity throws
        // ClassCastException here.
        this.activity = (BuyGlodActivity) activity;

    }

    /**
     * Paints one item from its choose flag. A chosen item also becomes the remembered selection.
     * Only the custom holder gets its input styling and its coin count changed.
     */
    private void initData(BuyGlodBean.BuyGlodItem payItem, ViewHolder holder) {
        holder.payItemDate.setText(payItem.number);
        String title = "¥" + payItem.price;
        holder.payItemTitle.setText(title);
        if (payItem.isnewuser == 1) {
            holder.item_recharge_new_user.setVisibility(View.VISIBLE);
        } else {
            holder.item_recharge_new_user.setVisibility(View.GONE);
        }
        if (payItem.choose) {
            selectBean = payItem;
            selectViewHolder = holder;
            // Fill colour: the border colour with an alpha of 0x20 inserted after '#'
            StringBuffer buffer = new StringBuffer(payItem.border_color_over);
            // Expects border_color_over in #RRGGBB form. For example, "#FF6600" becomes
            // "#20FF6600", a faint fill in the same hue.
            buffer.insert(1, "20");
            String mFillColor = buffer.toString();
            holder.itemRechargeLayout.setBackground(MyShape.setMyshapeStroke(activity, 4, 2, Color.parseColor(payItem.border_color_over), Color.parseColor(mFillColor)));
            holder.payItemDate.setTextColor(ColorsUtil.getPayTitleColor(activity));
            holder.payItemDesc.setTextColor(ColorsUtil.getPayTextColor(activity));
            holder.payItemTitle.setTextColor(ColorsUtil.getPayTitleColor(activity));
            holder.pay_item_date2.setTextColor(ColorsUtil.getPayTitleColor(activity));
            if (customViewHolder == holder) {
                holder.pay_item_title3.setVisibility(View.VISIBLE);
                holder.editText.setBackground(activity.getResources().getDrawable(R.drawable.edittext_custom_background));
                holder.editText.setTextSize(ScreenUtils.dpToPx(6));
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.my_ico_icon);
                holder.pay_item_date2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // price must be an integer string here. With price "10" and rate 100, the coin
                // label reads 1000.
                int amount = Integer.parseInt(payItem.price);
                if (amount <= 0) {
                    holder.pay_item_date2.setText("0");
                } else {
                    holder.pay_item_date2.setText(amount * rate + "");
                }
            }
        } else {
            holder.itemRechargeLayout.setBackground(MyShape.setMyshapeStroke(activity, 4, 2, Color.parseColor(payItem.border_color), 0));
            holder.payItemDate.setTextColor(SystemUtil.isAppDarkMode(activity) ?
                    ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.gray_50));
            holder.payItemDesc.setTextColor(ContextCompat.getColor(activity, R.color.gray_a9));
            holder.payItemTitle.setTextColor(SystemUtil.isAppDarkMode(activity) ?
                    ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.gray_50));
            holder.pay_item_date2.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            holder.pay_item_title3.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            holder.editText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // Unchosen custom entry: hides the suffix label and restores its title and description
            // text in place of the typed amount.
            if (customViewHolder == holder) {
                holder.pay_item_title3.setVisibility(View.INVISIBLE);
                holder.editText.setTextSize(ScreenUtils.dpToPx(5));
                holder.editText.setBackground(null);
                holder.editText.setText(payItem.title);
                holder.pay_item_date2.setText(payItem.des);
                holder.pay_item_date2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }


    public void setOnRechargeClick(RechargeBuyGlodAdapter.onRechargeClick onRechargeClick) {
        this.onRechargeClick = onRechargeClick;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_recharge_buyglod));
    }

    @Override
    public void onHolder(ViewHolder holder, BuyGlodBean.BuyGlodItem item, int position) {
        // A price of "0" or a negative price marks the custom entry. The second test keeps a
        // holder custom after its first bind.
        if (Float.parseFloat(item.price) <= 0 || customViewHolder == holder) {
            customViewHolder = holder;
            holder.item_pay_head_layout1.setVisibility(View.GONE);
            holder.item_pay_head_layout.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(false);
            TextWatcher mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A leading zero wipes the field, for example "05" becomes "". That setText
                    // re-enters this watcher with empty text, which resets price to "0".
                    if (!TextUtils.isEmpty(s.toString()) && s.toString().startsWith("0")) {
                        holder.editText.setText("");
                        return;
                    }
                    if (TextUtils.isEmpty(s.toString())) {
                        item.price = "0";
                        // Repaints the custom holder so its coin count follows the typed amount.
                        // The listener hears of it only while the item is chosen.
                        initData(item, customViewHolder);
                        if (item.choose) {
                            if (onRechargeClick != null) {
                                onRechargeClick.onRefresh(item);
                            }
                        }
                    } else if (UserUtils.isNumber(s.toString())) {
                        item.price = s.toString();
                        initData(item, customViewHolder);
                        if (item.choose) {
                            if (onRechargeClick != null) {
                                onRechargeClick.onRefresh(item);
                            }
                        }
                    }

                }
            };
            // The current watcher is kept in the view tag so a rebind removes it first. Without
            // this, watchers would pile up and each edit would fire them all.
            if (holder.editText.getTag() instanceof TextWatcher) {
                holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
            }
            holder.editText.addTextChangedListener(mTextWatcher);
            holder.editText.setTag(mTextWatcher);
            // Focus on the custom amount input selects this item
            holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // Moving selection from a preset to the custom field: the old item is
                        // unchosen and repainted first.
                        if (selectViewHolder != holder) {
                            selectBean.choose = false;
                            initData(selectBean, selectViewHolder);
                        }
                        // choose is set before the setText below. The watcher that setText
                        // triggers then repaints the item as chosen and calls onRefresh with price
                        // "0".
                        item.choose = true;
                        item.price = "0";
                        if (onRechargeClick != null) {
                            onRechargeClick.onRefresh(item);
                        }
                    } else {
                        // Losing focus unchooses the item. The setText below then runs the
                        // watcher, which repaints the item as unchosen without calling onRefresh.
                        item.choose = false;
                        item.price = "0";
                    }
                    holder.editText.setText("");
                }
            });
        } else {
            holder.item_pay_head_layout1.setVisibility(View.VISIBLE);
            holder.item_pay_head_layout.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After reporting the click, the custom field's focus is cleared. Its focus
                    // listener then unchooses and empties the custom item.
                    onRechargeClick.onRecharge(position);
                    if (customViewHolder != null && customViewHolder != holder) {
                        customViewHolder.editText.clearFocus();
                    }
                }
            });
        }
        // Painted last, after the custom holder and listeners are set, so the check against
        // customViewHolder in initData sees this bind's state.
        initData(item, holder);
    }

    /**
     * Implemented by the host screen. onRecharge comes from preset taps, and onRefresh from
     * custom-amount edits and focus changes.
     */
    public interface onRechargeClick {
        //点击充值Item
        void onRecharge(int position);

        //刷新总金币
        void onRefresh(BuyGlodBean.BuyGlodItem item);
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.pay_item_date2)
        TextView pay_item_date2;
        @BindView(R.id.pay_item_date)
        TextView payItemDate;
        @BindView(R.id.pay_item_title)
        TextView payItemTitle;
        @BindView(R.id.pay_item_desc)
        TextView payItemDesc;
        @BindView(R.id.item_recharge_layout)
        FrameLayout itemRechargeLayout;
        @BindView(R.id.item_pay_head_layout1)
        LinearLayout item_pay_head_layout1;
        @BindView(R.id.item_pay_head_layout)
        FrameLayout item_pay_head_layout;
        /**
         * Holds the custom-amount input. The id and field name differ.
         */
        @BindView(R.id.pay_item_title2)
        EditText editText;
        @BindView(R.id.pay_item_title3)
        TextView pay_item_title3;
        @BindView(R.id.item_recharge_new_user)
        View item_recharge_new_user;

        ViewHolder(View view) {
            super(view);
            // Holders are never recycled. That keeps the stored selectViewHolder and
            // customViewHolder tied to the views of one item.
            setIsRecyclable(false);
        }
    }

}
