/*
 * Carries a type code, and position starts at 0 until it is assigned.
 */
package com.syravan.module.eventbus;

public class RefreshPhoto {
    public int type;
    public int position; //0 失败 大于0成功

    public RefreshPhoto(int type) {
        this.type = type;
    }
}
