/*
 * Animates a view's layout width between two pixel values. The calls go in order: the constructor
 * with the activity, setView, setChangeWidthAnim to build the animator, then start. The activity
 * is used only to skip starting once it is finishing.
 */
package com.syravan.module.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates a view's width (e.g. the step indicator of real-name verification).
 */
public class XHAnim {
    private Activity activity;
    private View view;
    private ValueAnimator animator;

    public XHAnim(Activity activity) {
        this.activity = activity;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * 宽度从 from 变到 to（px）
     */
    public void setChangeWidthAnim(int from, int to, long duration) {
        // Each call builds a new animator and drops the reference to any earlier one.
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view field is read on every frame, so setView must come before start.
                // Writing the width back through setLayoutParams makes the view lay out again.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
    }

    public void start() {
        // Does nothing if setChangeWidthAnim was never called or if the activity is finishing.
        if (animator != null && !activity.isFinishing()) {
            animator.start();
        }
    }
}
