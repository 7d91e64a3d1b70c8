/*
 * Reports whether sending a message succeeded once it finishes.
 */
package com.syravan.module.ui.interfaces;

public interface SendMsgResultCallback {
    void onSendFinish(boolean status);
}
