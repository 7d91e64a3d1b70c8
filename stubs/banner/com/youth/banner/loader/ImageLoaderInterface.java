/** Stand-in for Banner 1.x's ImageLoaderInterface (not served here): makes a page view and shows an
 *  image in it; a null view from createImageView means a plain ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
