/** Stand-in for Alipay's ZIMCallback (not served here). */
package com.alipay.face.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
