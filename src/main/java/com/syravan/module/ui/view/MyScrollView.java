/*
 * ScrollView whose height can be capped by a layout attribute. The constructors that take attrs
 * read the cap into mMaxHeight, and onMeasure applies it as an AT_MOST limit.
 */
package com.syravan.module.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.syravan.module.R;

public class MyScrollView extends ScrollView {

    /**
     * Stays 0, meaning no cap, when built from code with only a Context, since that constructor
     * never calls initialize.
     */
    private int mMaxHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Extracts custom attributes out of <code>attrs</code>.
     *
     * @param context
     * @param attrs
     */
    private void initialize(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);

        // Reads index 0 of the styleable; MATCH_PARENT and WRAP_CONTENT come back negative and so
        // also mean no cap.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置了最大高度时，高度不超过该值
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
