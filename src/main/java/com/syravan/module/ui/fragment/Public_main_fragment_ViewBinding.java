/*
 * Binds Public_main_fragment's annotated view fields to views found by id under the source view
 * and routes clicks on the search box and top spacer to its onClick. The constructor does every
 * lookup and listener hookup at once; unbind reverses them and may run only once per binding.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;

public class Public_main_fragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so it can clear the fragment's fields; null afterwards marks the binding
     * as released.
     */
    private Public_main_fragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f090669;
    private View view7f09066d;

    @UiThread
    public Public_main_fragment_ViewBinding(final Public_main_fragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has a different type, so the layout must contain every bound id.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_layout, "field 'frameLayout'", FrameLayout.class);
        target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
        target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
        target.mHeadFragmentBookStoreLayout = Utils.findRequiredViewAsType(source, R.id.fragment_top_search_bar_layout, "field 'mHeadFragmentBookStoreLayout'", LinearLayout.class);
        target.mFragmentStoreSearchBookname = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_Bookname, "field 'mFragmentStoreSearchBookname'", TextView.class);
        target.mFragmentStoreSearchImg = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg'", ImageView.class);
        // The search box is both a bound field and a click source, so it is found untyped, cast
        // for the field, and given the listener on the same view.
        View View51 = Utils.findRequiredView(source, R.id.fragment_store_search, "field 'mFragmentStoreSearch' and method 'onClick'");
        target.mFragmentStoreSearch = Utils.castView(View51, R.id.fragment_store_search, "field 'mFragmentStoreSearch'", RelativeLayout.class);
        view7f090669 = View51;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession before
        // forwarding to the fragment.
        View51.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The top spacer is bound as a plain View and also forwards clicks to onClick, which acts
        // only on the search box id.
        View view52 = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top' and method 'onClick'");
        target.fragment_store_top = view52;
        view7f09066d = view52;
        view52.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Public_main_fragment target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.publicSelectionXTabLayout = null;
        target.fragmentPubicMainViewPager = null;
        target.mHeadFragmentBookStoreLayout = null;
        target.mFragmentStoreSearchBookname = null;
        target.mFragmentStoreSearchImg = null;
        target.mFragmentStoreSearch = null;
        target.fragment_store_top = null;
        // Detaching the click listeners stops these views from holding references back to the
        // fragment.
        view7f090669.setOnClickListener(null);
        view7f090669 = null;
        view7f09066d.setOnClickListener(null);
        view7f09066d = null;
    }
}
