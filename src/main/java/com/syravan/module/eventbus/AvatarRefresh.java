/*
 * Carries one avatar string, stored as given with no checks.
 */
package com.syravan.module.eventbus;

/**
 * 用户头像更变
 */
public class AvatarRefresh {

    public String avatar;

    public AvatarRefresh(String avatar){
        this.avatar = avatar;
    }
}
