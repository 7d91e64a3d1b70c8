/*
 * Callback pair for one OkHttp3 request: either the failing request with its exception, or the
 * response body as text.
 */
package com.syravan.module.net;

import okhttp3.Request;

/**
 * Callback of OkHttp3 requests. Both methods are called on OkHttp's worker thread, not on the UI
 * thread, so callers switch to the UI thread themselves.
 */
public abstract class ResultCallback {

    public abstract void onFailure(Request request, Exception e);

    public abstract void onResponse(String response);
}
