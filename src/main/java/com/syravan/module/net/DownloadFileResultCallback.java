/*
 * Callback contract for a file download: onFailure receives the failed request and its exception,
 * and onResponse receives the resulting File.
 */
package com.syravan.module.net;

import java.io.File;

import okhttp3.Request;

public abstract class DownloadFileResultCallback {

    public abstract void onFailure(Request request, Exception e);

    public abstract void onResponse(File file);
}
