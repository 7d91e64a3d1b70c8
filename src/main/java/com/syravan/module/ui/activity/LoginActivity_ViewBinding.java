/*
 * Binds the login screen's views to fields of LoginActivity and sends clicks on eleven views to
 * its one getEvent handler. The constructor finds each view by resource id under a source view and
 * casts it where a field needs a specific type. It keeps each clickable view in a private field so
 * its listener can be removed later. Every lookup is required, so a missing id or a wrong widget
 * type stops construction with an exception that names the field or method. unbind clears the
 * activity's fields and every listener, and works only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private LoginActivity target;
    /**
     * These eleven fields hold the clickable views, because unbind must reach them again to detach
     * the listeners that capture target.
     */
    private View getMessageBtnView;
    private View phoneClearView;
    private View loginBtnView;
    private View closeView;
    private View touristLoginView;
    private View weixinLoginView;
    private View qqLoginView;
    private View authorityLayoutView;
    private View authorityInfoLayoutView;
    private View contractView;
    private View privacyView;

    /**
     * Binds against the activity's window decor view, so the content view must already be set or
     * the required lookups throw.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view; every id below must resolve inside source.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class,
        // and the quoted text names the field in that error.
        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_login_layout, "field 'layout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.activity_login_title, "field 'title'", TextView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.activity_login_close_img, "field 'closeImg'", ImageView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_username, "field 'nameEdit'", EditText.class);
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_message, "field 'messageEdit'", EditText.class);
        // The view is looked up once as a plain View and then cast for the field, so the same
        // instance serves both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.activity_bind_phone_get_message_btn, "field 'activity_login_phone_get_message_btn' and method 'getEvent'");
        target.activity_login_phone_get_message_btn = Utils.castView(view, R.id.activity_bind_phone_get_message_btn, "field 'activity_login_phone_get_message_btn'", TextView.class);
        getMessageBtnView = view;
        // Each DebouncingOnClickListener drops clicks that repeat before the previous one is
        // handled, then forwards the view to getEvent, which must tell buttons apart by the view
        // it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        target.activity_login_authority_info_text = Utils.findRequiredViewAsType(source, R.id.activity_login_authority_info_text, "field 'activity_login_authority_info_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_login_phone_clear, "field 'activity_login_phone_clear' and method 'getEvent'");
        target.activity_login_phone_clear = Utils.castView(view, R.id.activity_login_phone_clear, "field 'activity_login_phone_clear'", ImageView.class);
        phoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_phone_btn, "field 'loginBtn' and method 'getEvent'");
        target.loginBtn = Utils.castView(view, R.id.activity_login_phone_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        // Kept as a plain View, so any widget type with this id is accepted.
        target.activity_login_ll_police = Utils.findRequiredView(source, R.id.activity_login_ll_police, "field 'activity_login_ll_police'");
        target.authorityImage = Utils.findRequiredViewAsType(source, R.id.activity_login_authority_image, "field 'authorityImage'", ImageView.class);
        // The close view, like the six views after it, is bound only for clicks and has no field
        // on the activity, so its reference lives only here.
        view = Utils.findRequiredView(source, R.id.activity_login_close, "method 'getEvent'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        // The tourist, weixin and qq views are found again below for linearLayouts; both lookups
        // return the same instance, and the second one requires it to be a LinearLayout.
        view = Utils.findRequiredView(source, R.id.activity_login_tourist_login, "method 'getEvent'");
        touristLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_weixin_login, "method 'getEvent'");
        weixinLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_qq_login, "method 'getEvent'");
        qqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_authority_layout, "method 'getEvent'");
        authorityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_authority_info_layout, "method 'getEvent'");
        authorityInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_contract, "method 'getEvent'");
        contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_privacy, "method 'getEvent'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getEvent(v);
            }
        });
        // listFilteringNull drops null entries, but findRequiredView never yields null here, so
        // the list always holds all five divider views in this order.
        target.lineLists = Utils.listFilteringNull(
            Utils.findRequiredView(source, R.id.activity_login_phone_line, "field 'lineLists'"),
            Utils.findRequiredView(source, R.id.activity_login_phone_message_btn_line, "field 'lineLists'"),
            Utils.findRequiredView(source, R.id.activity_login_phone_message_line, "field 'lineLists'"),
            Utils.findRequiredView(source, R.id.activity_login_third_left_line, "field 'lineLists'"),
            Utils.findRequiredView(source, R.id.activity_login_third_right_line, "field 'lineLists'")
        );
        // Five LinearLayouts in fixed order; code that indexes this list depends on that order,
        // for example index 2 is the tourist login view.
        target.linearLayouts = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.activity_login_third_layout, "field 'linearLayouts'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.activity_login_third_choose_layout, "field 'linearLayouts'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.activity_login_tourist_login, "field 'linearLayouts'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.activity_login_weixin_login, "field 'linearLayouts'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.activity_login_qq_login, "field 'linearLayouts'", LinearLayout.class)
        );
    }

    /**
     * Subclasses that override this must call it, or the fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work so that a repeat call is rejected even if a later
        // step throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree after teardown.
        target.layout = null;
        target.title = null;
        target.closeImg = null;
        target.nameEdit = null;
        target.messageEdit = null;
        target.activity_login_phone_get_message_btn = null;
        target.activity_login_authority_info_text = null;
        target.activity_login_phone_clear = null;
        target.loginBtn = null;
        target.activity_login_ll_police = null;
        target.authorityImage = null;
        target.lineLists = null;
        target.linearLayouts = null;

        // Each listener holds the activity through its captured target, so removing it from the
        // view breaks that link; the view fields are then nulled as well.
        getMessageBtnView.setOnClickListener(null);
        getMessageBtnView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        touristLoginView.setOnClickListener(null);
        touristLoginView = null;
        weixinLoginView.setOnClickListener(null);
        weixinLoginView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        authorityLayoutView.setOnClickListener(null);
        authorityLayoutView = null;
        authorityInfoLayoutView.setOnClickListener(null);
        authorityInfoLayoutView = null;
        contractView.setOnClickListener(null);
        contractView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
