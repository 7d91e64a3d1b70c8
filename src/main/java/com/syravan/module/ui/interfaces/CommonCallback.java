/*
 * Generic one-method callback that receives a value of type T.
 */
package com.syravan.module.ui.interfaces;

public abstract class CommonCallback<T> {
    public abstract void callback(T data);
}
