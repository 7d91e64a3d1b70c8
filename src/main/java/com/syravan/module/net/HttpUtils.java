/*
 * Sends app API requests through OkHttp3 and turns each JSON reply into ResponseListener
 * callbacks. Each sender first checks that the Activity is still usable and that the network is
 * up, then issues a POST or GET and passes the reply body through handleData into handJsonData.
 * handJsonData reads the code, msg and data fields. Code 0 delivers the data to onResponse, either
 * directly or on the UI thread depending on a flag. Every other code is handled on the UI thread
 * by a switch that may show a toast, log the user out or end the process. Gson and the HttpUtils
 * instance are lazily built statics that onCancel clears.
 */
package com.syravan.module.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syravan.module.constant.Constant;
import com.syravan.module.ui.activity.SettingActivity;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.InternetUtils;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Modifier;

public class HttpUtils {
    private String flagString;
    @SuppressLint("StaticFieldLeak")
    private static HttpUtils httpUtils;
    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // This replaces Gson's default exclusion set. Final fields are therefore skipped along
            // with transient and static ones, both when writing and when reading JSON.
            builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
            gson = builder.create();
        }
        return gson;
    }

    public static HttpUtils getInstance() {
        if (httpUtils == null) {
            synchronized (HttpUtils.class) {
                if (httpUtils == null) {
                    httpUtils = new HttpUtils();
                }
            }
        }
        return httpUtils;
    }


    /**
     * Parses the server envelope. Non-JSON content, or a missing code or data key, throws
     * JSONException; the catch below then reports the exception text through onErrorResponse on
     * the UI thread. When flag is true, code 0 data goes to onResponse on the current thread
     * without switching to the UI thread.
     */
    private void handJsonData(final boolean flag, String content, final HttpUtils.ResponseListener listener, final Activity activity) {
        try {
            JSONObject JSONObject1 = new JSONObject(content);
            final int code = JSONObject1.getInt("code");
            final String msg = JSONObject1.optString("msg");
            String content1 = JSONObject1.getString("data");
            // 空对象或空数组按空字符串处理
            if (!TextUtils.isEmpty(content1) && (content1.equals("{}") || content1.equals("[]"))) {
                content1 = "";
            }
            // The anonymous Runnables below can capture only effectively final locals, so the
            // possibly reassigned content1 is copied here.
            final String finalContent = content1;
            if (code == 0) {
                if (flag) {
                    listener.onResponse(finalContent);
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(finalContent);
                        }
                    });
                }
            } else {
                // All non-zero codes are dispatched on the UI thread whatever the flag, so even
                // the sub-thread sender receives its errors there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            switch (code) {
                                default:
                                    MyToash.ToashError(activity, msg);
                                    // Codes not listed below show msg as an error toast and report
                                    // the bare code as text; for example, code 500 gives "500".
                                    listener.onErrorResponse(code + "");
                                    break;
                                case 302:
                                    MyToash.ToashError(activity, msg);
                                    listener.onErrorResponse(code + "");
                                    // After the listener is told, the user is logged out through
                                    // SettingActivity using this activity.
                                    SettingActivity.exitUser(activity);
                                    break;
                                case 602:
                                case 701:
                                case 704:
                                    // These codes report only the code text and show no toast.
                                    listener.onErrorResponse(code + "");
                                    break;
                                case 304:
                                case 902:
                                    // The data text is appended to the code. Code 902 with data
                                    // abc reports "902abc", while data {} was cleared above, so it
                                    // reports just "902".
                                    listener.onErrorResponse(code + finalContent);
                                    break;
                                case 1302:
                                    // Reports a fixed "1302" string, the same text the default
                                    // branch would produce, but without any toast.
                                    listener.onErrorResponse("1302");
                                    break;
                                case 0:
                                case 200:
                                    listener.onResponse(finalContent);
                                    break;
                                case 404:
                                    // Ends the whole process, so the listener is never called for
                                    // this code.
                                    System.exit(0);
                                    break;
                                case 201:
                                    // Codes 201, 206 and 301 pass the server's msg instead of the
                                    // code, so callers can't tell these codes apart by the error
                                    // string.
                                    listener.onErrorResponse(msg);
                                    break;
                                case 206:
                                    listener.onErrorResponse(msg);
                                    break;
                                case 205:
                                case 311:
                                    listener.onErrorResponse(code + "");
                                    // The order here is the reverse of the default branch: the
                                    // listener runs before the toast.
                                    MyToash.ToashError(activity, msg);
                                    break;
                                case 315:
                                    // Code 315 counts as success: a success toast is shown, then
                                    // the data goes to onResponse.
                                    MyToash.ToashSuccess(activity, msg);
                                    listener.onResponse(finalContent);
                                    break;
                                case 301:
                                    listener.onErrorResponse(msg);
                                    break;
                                case 318:
                                    MyToash.ToashError(activity, msg);
                                    // Reads a top-level key named "318" from the reply. If it is
                                    // absent, the JSONException is swallowed by the empty catch
                                    // below, and the listener receives no callback at all.
                                    listener.onResponse(JSONObject1.getString("318"));
                                    break;
                                case 802:
                                    listener.onErrorResponse("802");
                                    break;
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // Concatenating "" turns a null exception message into the text "null", so
            // onErrorResponse never gets null from here.
            final String error = e.getMessage() + "";
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onErrorResponse(error);
                }
            });
        }

    }


    /**
     * Issues a GET for code and forwards only non-empty bodies. An empty reply or a network
     * failure produces no callback, so the listener may never be called. The body is passed on
     * raw, without handJsonData.
     */
    public void downloadText(final String code, Context activity, final HttpUtils.OnDownloadListenerText listener) {
        OkHttp3.getInstance(activity).getAsyncHttp(code, new ResultCallback() {

            @Override
            public void onResponse(String str) {
                if (!TextUtils.isEmpty(str)) {
                    listener.onDownloadSuccess(str);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

        });
    }

    /**
     * Logs the raw body, then drops it silently if the Activity is null, finishing or destroyed,
     * so neither listener method runs. The sender callbacks check this before the reply, but the
     * state can change while the request is in flight.
     */
    public void handleData(boolean flag, Activity activity, String content, HttpUtils.ResponseListener responseListener) {
        MyToash.Log("bwhttp1", content);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        handJsonData(flag, content, responseListener, activity);
    }

    /**
     * Clears both statics so the next getInstance or getGson builds fresh objects; references that
     * callers already hold keep working.
     */
    public void onCancel() {
        gson = null;
        httpUtils = null;
    }

    /**
     * Receives the raw body from downloadText, with no envelope parsing.
     */
    public interface OnDownloadListenerText {
        void onDownloadSuccess(String text);
    }

    /**
     * The text passed to onErrorResponse can be a local marker such as no_net or
     * activity_isFinishing, an exception message, a server code as text (possibly with data
     * appended), or the server msg, depending on the path taken.
     */
    public interface ResponseListener {
        void onResponse(String content);

        void onErrorResponse(String error);
    }


    /**
     * Delegates with an empty flag string.
     */
    public void sendFullUrlRequestRequestParams(Activity activity, final String code, final String requestParams, final HttpUtils.ResponseListener responseListener) {
        sendFullUrlRequestRequestParams(activity, code, requestParams, "", responseListener);
    }


    /**
     * Delegates with an empty flag string.
     */
    public void sendRequestRequestParams(Activity activity, final String code, final String requestParams, final HttpUtils.ResponseListener responseListener) {
        sendRequestRequestParams(activity, code, requestParams, "", responseListener);
    }


    /**
     * POSTs like sendRequestRequestParams, but it also rejects destroyed activities and calls
     * handleData with flag true. Code 0 data therefore reaches onResponse on whatever thread
     * OkHttp3 calls back on, while errors still arrive on the UI thread.
     */
    public void sendRequestRequestParamsSubThread(final Activity activity, final String code, final String requestParams, final HttpUtils.ResponseListener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // With a null listener the call simply returns; no request is made.
            if (listener != null)
                listener.onErrorResponse("activity_isFinishing");
            return;
        }
        if (InternetUtils.internet(activity)) {
            MyToash.Log("bwhttp2", Constant.getBaseUrl() + code + " \n  " + requestParams);
            OkHttp3.getInstance(activity).postAsyncHttp(code, requestParams, new ResultCallback() {

                @Override
                public void onResponse(final String str) {
                    // The activity is checked again because it may have finished or been destroyed
                    // while the request was in flight.
                    if (listener != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        handleData(true, activity, str, listener);
                    }
                }

                @Override
                public void onFailure(Request request, final Exception e) {
                    if (listener != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This path reports e.getMessage(), whereas the other senders
                                // report e.toString(), which also includes the exception class
                                // name.
                                listener.onErrorResponse(e.getMessage() + "");
                            }
                        });
                    }
                }
            });
        } else {
            // No request is sent without connectivity, and the listener gets the fixed marker
            // no_net on the calling thread.
            if (listener != null)
                listener.onErrorResponse("no_net");
        }
    }


    public void sendUrlRequestRequestParams(final Activity activity, final String code, final String requestParams, final HttpUtils.ResponseListener listener) {
        // Unlike the sub-thread sender, this guard does not check isDestroyed, and it fires only
        // when a listener is present.
        if ((activity == null || activity.isFinishing()) && listener != null) {
            listener.onErrorResponse("activity_isFinishing");
            return;
        }
        if (InternetUtils.internet(activity)) {
            MyToash.Log("bwhttp2", Constant.getBaseUrl() + code + " \n  " + requestParams);
            // This sender uses GET, so requestParams appears only in the log line and is never
            // sent to the server.
            OkHttp3.getInstance(activity).getAsyncHttp(code, new ResultCallback() {

                @Override
                public void onResponse(final String str) {
                    if (listener != null && !activity.isFinishing()) {
                        handleData(false, activity, str, listener);
                    }
                }

                @Override
                public void onFailure(Request request, final Exception e) {
                    if (listener != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reports e.toString(), so the text starts with the exception's
                                // class name.
                                listener.onErrorResponse(e.toString() + "");
                            }
                        });
                    }
                }
            });
        } else {
            if (listener != null)
                listener.onErrorResponse("no_net");
        }
    }


    /**
     * Differs from sendRequestRequestParams only in the extra false argument passed to
     * postAsyncHttp.
     */
    public void sendFullUrlRequestRequestParams(final Activity activity, final String code, final String requestParams, final String falgs, final HttpUtils.ResponseListener listener) {
        this.flagString = falgs;
        if ((activity == null || activity.isFinishing()) && listener != null) {
            listener.onErrorResponse("activity_isFinishing");
            return;
        }
        if (InternetUtils.internet(activity)) {
            MyToash.Log("bwhttp2", Constant.getBaseUrl() + code + " \n  " + requestParams);
            OkHttp3.getInstance(activity).postAsyncHttp(code, requestParams, new ResultCallback() {

                @Override
                public void onResponse(final String str) {
                    if (listener != null && !activity.isFinishing()) {
                        handleData(false, activity, str, listener);
                    }
                }

                @Override
                public void onFailure(Request request, final Exception e) {
                    if (listener != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onErrorResponse(e.toString() + "");
                            }
                        });
                    }
                }
            }, false);
        } else {
            if (listener != null)
                listener.onErrorResponse("no_net");
        }
    }


    public void sendRequestRequestParams(final Activity activity, final String code, final String requestParams, final String flags, final HttpUtils.ResponseListener listener) {
        // Stored on the shared instance, so each call replaces the value left by the previous one.
        this.flagString = flags;
        if ((activity == null || activity.isFinishing()) && listener != null) {
            listener.onErrorResponse("activity_isFinishing");
            return;
        }
        if (InternetUtils.internet(activity)) {
            MyToash.Log("bwhttp2", Constant.getBaseUrl() + code + " \n  " + requestParams);
            // Success goes through handleData with flag false, so code 0 data is posted to the UI
            // thread like the error codes.
            OkHttp3.getInstance(activity).postAsyncHttp(code, requestParams, new ResultCallback() {

                @Override
                public void onResponse(final String str) {
                    if (listener != null && !activity.isFinishing()) {
                        handleData(false, activity, str, listener);
                    }
                }

                @Override
                public void onFailure(Request request, final Exception e) {
                    if (listener != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onErrorResponse(e.toString() + "");
                            }
                        });
                    }
                }
            });
        } else {
            // Without connectivity the listener gets no_net synchronously, before this method
            // returns.
            if (listener != null)
                listener.onErrorResponse("no_net");
        }
    }

}
