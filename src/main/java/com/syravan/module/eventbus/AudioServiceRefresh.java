/*
 * Holds two mutable flags, show and cancel, which the constructor sets together and accessors read
 * or change one at a time.
 */
package com.syravan.module.eventbus;

public class AudioServiceRefresh {


    /**
     * isShow : false
     */

    private boolean isShow;

    /**
     * isCancel : false
     */

    private boolean isCancel;

    public AudioServiceRefresh(boolean isShow, boolean isCancel) {
        this.isShow = isShow;
        this.isCancel = isCancel;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * The setters change this instance in place, so every holder of the same object sees the new
     * value.
     */
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
