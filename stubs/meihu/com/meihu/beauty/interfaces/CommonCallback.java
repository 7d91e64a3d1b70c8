/** Stand-in for MeiHu's CommonCallback (not served here). */
package com.meihu.beauty.interfaces;

public interface CommonCallback<T> {

    void callback(T bean);
}
