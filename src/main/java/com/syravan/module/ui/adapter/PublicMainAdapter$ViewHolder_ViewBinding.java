/*
 * Connects a PublicMainAdapter.ViewHolder to the views inside its row layout. The constructor
 * looks up each view by id under the given root and stores it in the matching holder field, and
 * unbind later releases those fields. The holder is kept in target between the two calls, so
 * unbind can run only once for each binding.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.CountDownView;

public class PublicMainAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and unbind clears it, and unbind treats a null
     * value here as a second call.
     */
    private PublicMainAdapter.ViewHolder target;

    /**
     * Every lookup is required: findRequiredViewAsType throws an IllegalStateException that names
     * the field text passed in when the id is missing under source, and it casts the view it finds
     * to the given class. All sixteen ids must therefore exist in the inflated row layout, so a
     * layout change that drops or retypes one fails here at binding time rather than later in
     * onHolder.
     */
    @UiThread
    public PublicMainAdapter$ViewHolder_ViewBinding(PublicMainAdapter.ViewHolder target, View source) {
        this.target = target;
        target.adapterLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_layout, "field 'adapterLayout'", RelativeLayout.class);
        target.adapterContentLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_content_layout, "field 'adapterContentLayout'", LinearLayout.class);
        target.adapterLabel = Utils.findRequiredViewAsType(source, R.id.public_adapter_label, "field 'adapterLabel'", ImageView.class);
        target.adapterTitle = Utils.findRequiredViewAsType(source, R.id.public_adapter_title, "field 'adapterTitle'", TextView.class);
        target.adapterCountTime = Utils.findRequiredViewAsType(source, R.id.public_adapter_countTime, "field 'adapterCountTime'", CountDownView.class);
        target.adapterTopMoreLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_more_layout, "field 'adapterTopMoreLayout'", LinearLayout.class);
        target.adapterTopChangeLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_change_layout, "field 'adapterTopChangeLayout'", LinearLayout.class);
        target.adapterTopChangeImg = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_change_img, "field 'adapterTopChangeImg'", ImageView.class);
        target.adapterTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_recyclerView, "field 'adapterTopRecyclerView'", RecyclerView.class);
        target.adapterBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_recyclerView, "field 'adapterBottomRecyclerView'", RecyclerView.class);
        target.adapterBottomLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_layout, "field 'adapterBottomLayout'", LinearLayout.class);
        target.adapterBottomMoreLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_more_layout, "field 'adapterBottomMoreLayout'", LinearLayout.class);
        target.adapterBottomChangeLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_change_layout, "field 'adapterBottomChangeLayout'", LinearLayout.class);
        target.adapterBottomChangeImg = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_change_img, "field 'adapterBottomChangeImg'", ImageView.class);
        target.adapterBottomRankingTv = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_ranking_tv, "field 'adapterBottomRankingTv'", TextView.class);
        // The ad container is bound along with the section views, so ad rows and section rows
        // share one layout and differ only by which child is visible.
        target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local lets the method clear this.target first and still null out
        // the holder's fields.
        PublicMainAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, rather than quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the holder's references to the row's views once the binding is
        // released.
        target.adapterLayout = null;
        target.adapterContentLayout = null;
        target.adapterLabel = null;
        target.adapterTitle = null;
        target.adapterCountTime = null;
        target.adapterTopMoreLayout = null;
        target.adapterTopChangeLayout = null;
        target.adapterTopChangeImg = null;
        target.adapterTopRecyclerView = null;
        target.adapterBottomRecyclerView = null;
        target.adapterBottomLayout = null;
        target.adapterBottomMoreLayout = null;
        target.adapterBottomChangeLayout = null;
        target.adapterBottomChangeImg = null;
        target.adapterBottomRankingTv = null;
        target.list_ad_view_layout = null;
    }
}
