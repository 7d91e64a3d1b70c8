/*
 * Carries one isFinish flag, passed to the constructor.
 */
package com.syravan.module.eventbus;

public class LoginRefreshShelf {
    public boolean isFinish;

    public LoginRefreshShelf(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
