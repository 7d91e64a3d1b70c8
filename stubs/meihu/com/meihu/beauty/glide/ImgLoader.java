/** Stand-in for MeiHu's ImgLoader (not served here): loads an image URL into a view with Glide. */
package com.meihu.beauty.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImgLoader {

    private ImgLoader() {
    }

    public static void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
