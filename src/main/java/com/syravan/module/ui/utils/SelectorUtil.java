/*
 * Builds a checked/unchecked icon for a RadioButton from two image URLs on a new thread. Both
 * bitmaps load through Glide while the thread blocks on their futures. The icon is then set as the
 * top drawable, and the label applied, on the UI thread.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;

import java.util.concurrent.Future;

public class SelectorUtil {

    public static void setRadioButton(final Activity context, int img_size, final String name, final String cover_on, final String cover_no, final RadioButton button) {
        new Thread() {
            public void run() {
                super.run();
                // Locking on the button makes calls for the same button build and apply their
                // drawables one after another.
                synchronized (button) {
                    try {
                        StateListDrawable stateListDrawable = new StateListDrawable();
                        // setCompoundDrawables draws a drawable using the bounds it already has,
                        // so without these bounds the icon would have no size; here it is img_size
                        // square.
                        stateListDrawable.setBounds(0, 0, img_size, img_size);//这行代码是有必要的
                        Future<Bitmap> onBitmapF = Glide.with((Context) context.getApplicationContext()).asBitmap().load(cover_on).submit();
                        Future<Bitmap> offBitmapF = Glide.with(context.getApplicationContext()).asBitmap().load(cover_no).submit();
                        // get() blocks until each image has loaded. A failed load throws, is
                        // caught below, and leaves the button's icon and text unchanged.
                        BitmapDrawable onDrawable = new BitmapDrawable(context.getResources(), onBitmapF.get());
                        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, onDrawable);
                        BitmapDrawable offDrawable = new BitmapDrawable(context.getResources(), offBitmapF.get());
                        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, offDrawable);
                        if (null != context) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    button.setCompoundDrawables(null, stateListDrawable, null, null);
                                    button.setText(name);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
