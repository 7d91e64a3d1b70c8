/*
 * Carries a type code, and position stays 0 until it is assigned after construction.
 */
package com.syravan.module.eventbus;

/**
 * 照片墙的刷新、
 */
public class RefreshWall {
    public int type;
    public int position;

    public RefreshWall(int type) {
        this.type = type;
    }
}
