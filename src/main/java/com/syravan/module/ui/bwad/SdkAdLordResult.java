/*
 * Receives a banner or feed ad's rendered view, or its error code and message.
 */
package com.syravan.module.ui.bwad;

import android.view.View;

public interface SdkAdLordResult {
    void onRenderSuccess(View buildHeader);

    void onError(int code, String error);
}
