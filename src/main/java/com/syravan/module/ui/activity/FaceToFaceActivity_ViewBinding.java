/*
 * Binds the invite card's image and text views from a root view into FaceToFaceActivity's fields,
 * and clears them again on unbind. No listeners are attached here.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class FaceToFaceActivity_ViewBinding implements Unbinder {
    private FaceToFaceActivity target;

    @UiThread
    public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target) {
        // The decor view is the search root, so all seven ids must exist in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceToFaceActivity_ViewBinding(FaceToFaceActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has a different view class.
        target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        target.activityFaceToFaceBg = Utils.findRequiredViewAsType(source, R.id.activity_facetoface_bg, "field 'activityFaceToFaceBg'", ImageView.class);
        target.activityFaceToFaceBg1 = Utils.findRequiredViewAsType(source, R.id.activity_facetoface_bg_1, "field 'activityFaceToFaceBg1'", TextView.class);
        target.activityFaceToFaceBgErweima = Utils.findRequiredViewAsType(source, R.id.activity_facetoface_bg_erweima, "field 'activityFaceToFaceBgErweima'", ImageView.class);
        target.activityFaceToFaceBg2 = Utils.findRequiredViewAsType(source, R.id.activity_facetoface_bg_2, "field 'activityFaceToFaceBg2'", TextView.class);
        target.activityFaceToFaceBg3 = Utils.findRequiredViewAsType(source, R.id.activity_facetoface_bg_3, "field 'activityFaceToFaceBg3'", TextView.class);
        target.activityFaceToFaceBg4 = Utils.findRequiredViewAsType(source, R.id.activity_facetoface_bg_4, "field 'activityFaceToFaceBg4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceToFaceActivity target = this.target;
        // Once unbind has run, target is null, so a second call throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.backImg = null;
        target.activityFaceToFaceBg = null;
        target.activityFaceToFaceBg1 = null;
        target.activityFaceToFaceBgErweima = null;
        target.activityFaceToFaceBg2 = null;
        target.activityFaceToFaceBg3 = null;
        target.activityFaceToFaceBg4 = null;
    }
}
