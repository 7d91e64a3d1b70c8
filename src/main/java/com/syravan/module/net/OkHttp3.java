/*
 * Singleton wrapper around two OkHttp clients: a general one, and a copy with 5-second timeouts
 * used only for line checks. Every asynchronous method builds a request, resolves relative urls
 * against the base url, and hands the request to enqueue. enqueue turns non-2xx statuses and IO
 * errors into onFailure, and otherwise delivers the body text. Url errors at build time go through
 * failure, so callers get one callback on a worker thread. Only getAsyncHttp decrypts the body
 * with AESUtils before delivering it.
 */
package com.syravan.module.net;

import android.content.Context;

import com.syravan.module.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client. A url that does not start with http:// or https:// is a path relative to
 * Constant.getBaseUrl(). Request parameters (ReaderParams.generateParamsJson()) are posted as a
 * JSON body. Callbacks run on OkHttp's worker threads.
 */
public class OkHttp3 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    private static OkHttp3 okHttp3;
    private OkHttpClient okHttpClient;
    /** 线路检测用的短超时 */
    private OkHttpClient checkClient;

    private OkHttp3() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // newBuilder shares the first client's connection pool and dispatcher, so the check client
        // differs only in its timeouts.
        checkClient = okHttpClient.newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttp3 getInstance(Context context) {
        if (okHttp3 == null) {
            synchronized (OkHttp3.class) {
                if (okHttp3 == null) {
                    okHttp3 = new OkHttp3();
                }
            }
        }
        return okHttp3;
    }

    /**
     * 相对路径拼接到当前线路
     */
    private String getUrl(String url) {
        // Only these two prefixes count as absolute; anything else is appended to the base url.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return Constant.getBaseUrl() + url;
    }

    private Request postRequest(String url, String json) {
        // A null json is sent as an empty body rather than left out, so every post carries a JSON
        // content type.
        return new Request.Builder().url(url).post(RequestBody.create(JSON, json == null ? "" : json)).build();
    }

    /**
     * Answers with the body of a successful response; any other status or an IO error is a failure.
     */
    private void enqueue(OkHttpClient client, final Request request, final ResultCallback callback, final boolean aes) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(request, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // Non-2xx replies become an IOException so that they share the failure path
                    // with network errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    // The response is closed here only on failure; on success, string() has
                    // already consumed and closed the body.
                    response.close();
                    if (callback != null) {
                        callback.onFailure(request, e);
                    }
                    return;
                }
                if (callback != null) {
                    // The callback runs outside the try, so an exception thrown by it is not
                    // reported as onFailure.
                    callback.onResponse(aes ? AESUtils.getInstance().decrypt(body) : body);
                }
            }
        });
    }

    /**
     * POST 相对路径（或完整地址）
     */
    public void postAsyncHttp(String url, String json, ResultCallback callback) {
        // Passing true still lets absolute urls through unchanged, because getUrl checks the
        // prefix.
        postAsyncHttp(url, json, callback, true);
    }

    /**
     * @param isBaseUrl false: url is a full address and is used as it is
     */
    public void postAsyncHttp(String url, String json, ResultCallback callback, boolean isBaseUrl) {
        Request request;
        try {
            request = postRequest(isBaseUrl ? getUrl(url) : url, json);
        } catch (IllegalArgumentException e) {
            failure(callback, e);
            return;
        }
        enqueue(okHttpClient, request, callback, false);
    }

    /**
     * 线路检测：完整地址，短超时
     */
    public void checkIpPoolHttp(String url, String json, ResultCallback callback) {
        Request request;
        try {
            // There is no getUrl here: line checks always pass a complete address and use the
            // short-timeout client.
            request = postRequest(url, json);
        } catch (IllegalArgumentException e) {
            failure(callback, e);
            return;
        }
        enqueue(checkClient, request, callback, false);
    }

    /**
     * GET, the answer is AES encrypted and is decrypted before the callback
     */
    public void getAsyncHttp(String url, ResultCallback callback) {
        get(url, callback, true);
    }

    /**
     * GET, the answer is passed on as it is
     */
    public void getAsyncHttpNoAES(String url, ResultCallback callback) {
        get(url, callback, false);
    }

    private void get(String url, ResultCallback callback, boolean aes) {
        Request request;
        try {
            request = new Request.Builder().url(getUrl(url)).get().build();
        } catch (IllegalArgumentException e) {
            failure(callback, e);
            return;
        }
        enqueue(okHttpClient, request, callback, aes);
    }

    /**
     * An address that is no valid url (e.g. no server chosen yet) is a failed request, reported on
     * a worker thread like the others.
     */
    private void failure(final ResultCallback callback, final Exception e) {
        if (callback != null) {
            // onFailure is posted to the client's executor so that callbacks never run on the
            // caller's thread, and the request argument is null here.
            okHttpClient.dispatcher().executorService().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(null, e);
                }
            });
        }
    }

    /**
     * 同步POST，返回响应内容（不能在主线程调用）
     */
    public String postSyncHttp(String url, String json) throws IOException {
        // Blocks until the reply arrives. An invalid url throws IllegalArgumentException instead
        // of IOException, and the body is never decrypted.
        Response response = okHttpClient.newCall(postRequest(getUrl(url), json)).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response.body().string();
    }

    /**
     * 上传文件：File 值作为文件，其它值作为表单字段
     */
    public void upFile(String url, Map<String, Object> params, ResultCallback callback) {
        // Each entry becomes one part. File values are sent as octet-stream under the file's own
        // name, and anything else becomes text via String.valueOf, so null becomes the text null.
        // An empty map makes MultipartBody.Builder.build throw.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(STREAM, file));
            } else {
                builder.addFormDataPart(entry.getKey(), String.valueOf(value));
            }
        }
        // Unlike the post methods, url errors here throw to the caller instead of reaching
        // onFailure.
        enqueue(okHttpClient, new Request.Builder().url(getUrl(url)).post(builder.build()).build(), callback, false);
    }

    /**
     * Single-file form with one named part and no other fields.
     */
    public void upFile(String url, String name, File file, ResultCallback callback) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(name, file.getName(), RequestBody.create(STREAM, file))
                .build();
        enqueue(okHttpClient, new Request.Builder().url(getUrl(url)).post(body).build(), callback, false);
    }

    /**
     * 下载文件到 dir/name
     */
    public void downloadFile(String url, final String dir, final String name, final DownloadFileResultCallback callback) {
        // The request is built before enqueueing, so a malformed url throws here. callback must be
        // non-null, because it is called without a check.
        final Request request = new Request.Builder().url(getUrl(url)).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, name);
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int len;
                    // The body is copied in 8 KB chunks. On an IOException the error is reported
                    // and onResponse is not called, but the partly written file is left in place.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    response.close();
                    callback.onFailure(request, e);
                    return;
                }
                callback.onResponse(file);
            }
        });
    }
}
