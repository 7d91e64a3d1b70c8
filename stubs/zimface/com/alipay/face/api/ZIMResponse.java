/** Stand-in for Alipay's ZIMResponse (not served here): the result code; 1000 means verified. */
package com.alipay.face.api;

public class ZIMResponse {

    public int code;

    ZIMResponse(int code) {
        this.code = code;
    }
}
