/*
 * Binds the edit-profile screen's views from a root view into the activity's fields, and sends
 * clicks on six controls to the activity's single onClick method. Binding happens once, in the
 * constructor. The views that get click listeners are also kept here so that unbind can detach
 * those listeners later. After unbind clears the target, any further call to unbind throws.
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

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * This reference doubles as the bound/unbound flag: unbind sets it to null, and a second
     * unbind then fails its null check.
     */
    private EditUserInfoActivity target;
    /**
     * Each clickable view is kept here only so unbind can remove its listener. The target has no
     * field for the five button views.
     */
    private View topbarRightView;
    private View avatarView;
    private View sexView;
    private View oldView;
    private View starView;
    private View cityView;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's inflated window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw an exception when the id is missing or the view has
        // the wrong class. The quoted description is used only to name the field in that
        // exception's message.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mIvCover'", RoundImageView.class);
        // This view is both a field and a click target. It is found once without a type check,
        // then cast, so the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_tv, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.public_sns_topbar_right_tv, "field 'mTvRight'", TextView.class);
        topbarRightView = view;
        // The debouncing listener suppresses rapid repeat taps. All six listeners forward the
        // clicked view, so the activity's onClick must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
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
        // The avatar, sex, age, star and city buttons get only listeners and no target field. The
        // local view variable is reused for each of them.
        view = Utils.findRequiredView(source, R.id.btn_avatar, "method 'onClick'");
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sex, "method 'onClick'");
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_old, "method 'onClick'");
        oldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_star, "method 'onClick'");
        starView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_city, "method 'onClick'");
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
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
        // Setting the listeners to null breaks the anonymous listeners' captured reference to the
        // activity, so the views no longer keep it reachable.
        topbarRightView.setOnClickListener(null);
        topbarRightView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        oldView.setOnClickListener(null);
        oldView = null;
        starView.setOnClickListener(null);
        starView = null;
        cityView.setOnClickListener(null);
        cityView = null;
    }
}
