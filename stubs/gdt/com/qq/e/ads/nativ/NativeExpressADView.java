/** Stand-in for GDT's NativeExpressADView (not served here); the stand-in SDK never delivers one. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Empty in this stub; in GDT it renders the ad and then reports onRenderSuccess or
     * onRenderFail.
     */
    public void render() {
    }
}
