/*
 * Connects a PagentPublishActivity to its layout. Each bound field on the activity is looked up by
 * id under a root view and assigned. Six clickable views get debouncing listeners, and all of them
 * forward to the activity's single onClick(View). The views that carry listeners are also kept in
 * this object's own fields so that unbind can detach them later. Construct this after the layout
 * is set, and call unbind exactly once; after that, the activity's view fields are null.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.RoundImageView;

public class PagentPublishActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is also how a second unbind
     * call is detected.
     */
    private PagentPublishActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove each one. Four of them
     * (btn_sex, btn_old, btn_star and btn_city) have no matching field on the activity.
     */
    private View btnAvatarView;
    private View topbarRightView;
    private View btnSexView;
    private View btnOldView;
    private View btnStarView;
    private View btnCityView;

    @UiThread
    public PagentPublishActivity_ViewBinding(PagentPublishActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PagentPublishActivity_ViewBinding(final PagentPublishActivity target, View source) {
        this.target = target;


        // Reused for each view that needs both a field and a listener, because the same found
        // instance must be stored and then wired.
        View view;
        // findRequiredView throws if the id is absent under source. The quoted description is the
        // text used in that error.
        view = Utils.findRequiredView(source, R.id.btn_avatar, "field 'btn_avatar' and method 'onClick'");
        target.btn_avatar = view;
        btnAvatarView = view;
        // The anonymous listener captures target, so it keeps the activity reachable until unbind
        // detaches it. DebouncingOnClickListener drops repeat clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mIvCover'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_tv, "field 'mTvRight' and method 'onClick'");
        // castView checks that the view already found is a TextView, so one lookup serves both the
        // field and the listener.
        target.mTvRight = Utils.castView(view, R.id.public_sns_topbar_right_tv, "field 'mTvRight'", TextView.class);
        topbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mTvSex'", TextView.class);
        target.mTvOld = Utils.findRequiredViewAsType(source, R.id.old, "field 'mTvOld'", TextView.class);
        target.mTvStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mTvStar'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mEtNickName'", EditText.class);
        target.mEtHeight = Utils.findRequiredViewAsType(source, R.id.height, "field 'mEtHeight'", EditText.class);
        target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'mEtWeight'", EditText.class);
        target.mEtSanwei = Utils.findRequiredViewAsType(source, R.id.sanwei, "field 'mEtSanwei'", EditText.class);
        target.mEtQQ = Utils.findRequiredViewAsType(source, R.id.qq, "field 'mEtQQ'", EditText.class);
        target.mEtWeiXin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'mEtWeiXin'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mEtMobile'", EditText.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mTvCity'", TextView.class);
        target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'mEtIntro'", EditText.class);
        target.mEtSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mEtSign'", EditText.class);
        target.mEtAddressDetial = Utils.findRequiredViewAsType(source, R.id.et_address_intro, "field 'mEtAddressDetial'", EditText.class);
        target.mIntroNum = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'mIntroNum'", TextView.class);
        target.mSignNum = Utils.findRequiredViewAsType(source, R.id.sign_num, "field 'mSignNum'", TextView.class);
        target.mAddressNum = Utils.findRequiredViewAsType(source, R.id.address_intro_num, "field 'mAddressNum'", TextView.class);
        // The next four ids get only a click handler; their views are held here solely so unbind
        // can reach them.
        view = Utils.findRequiredView(source, R.id.btn_sex, "method 'onClick'");
        btnSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_old, "method 'onClick'");
        btnOldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_star, "method 'onClick'");
        btnStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_city, "method 'onClick'");
        btnCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws IllegalStateException on a second call, because target is nulled before anything
        // else. The activity's fields are cleared first, then each listener is detached and its
        // view reference dropped. Subclasses that override this must call super.
        PagentPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_avatar = null;
        target.mIvCover = null;
        target.mTvRight = null;
        target.mTvSex = null;
        target.mTvOld = null;
        target.mTvStar = null;
        target.mTvId = null;
        target.mEtNickName = null;
        target.mEtHeight = null;
        target.mEtWeight = null;
        target.mEtSanwei = null;
        target.mEtQQ = null;
        target.mEtWeiXin = null;
        target.mEtMobile = null;
        target.mTvCity = null;
        target.mEtIntro = null;
        target.mEtSign = null;
        target.mEtAddressDetial = null;
        target.mIntroNum = null;
        target.mSignNum = null;
        target.mAddressNum = null;

        // Removing the listeners releases the anonymous classes that capture the activity.
        btnAvatarView.setOnClickListener(null);
        btnAvatarView = null;
        topbarRightView.setOnClickListener(null);
        topbarRightView = null;
        btnSexView.setOnClickListener(null);
        btnSexView = null;
        btnOldView.setOnClickListener(null);
        btnOldView = null;
        btnStarView.setOnClickListener(null);
        btnStarView = null;
        btnCityView.setOnClickListener(null);
        btnCityView = null;
    }
}
