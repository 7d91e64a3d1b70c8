/*
 * Keeps one OkHttp WebSocket open while the service lives, and turns each text message into a
 * NotifiactionMessageRefresh event posted on the main thread. A connection is tried on create, and
 * again RECONNECT_DELAY after any failure or close. connect refuses to run once the service is
 * destroyed, when no URL is stored, or when no user is logged in, and a refusal ends the retry
 * chain. Bound clients reach the instance through LocalBinder.
 */
package com.syravan.module.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syravan.module.eventbus.NotifiactionMessageRefresh;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 登录用户的消息长连接：连接服务端下发的 wsurl（SplashActivity 存在 "kefu" 中），
 * 收到消息时发出 NotifiactionMessageRefresh，由我的页面刷新未读消息数，打开着的客服聊天重新加载消息
 */
public class WsService extends Service {

    /**
     * 断线后重连的间隔
     */
    private static final long RECONNECT_DELAY = 10 * 1000;

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private WebSocket webSocket;
    private boolean destroyed;

    public class LocalBinder extends Binder {
        public WsService getService() {
            return WsService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Pings every 30 seconds keep the socket alive; a dead connection then surfaces as
        // onFailure, which schedules a reconnect.
        client = new OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
        connect();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void connect() {
        String wsurl = ShareUitls.getString(this, "kefu", "");
        // If the user is logged out at create time, no socket opens and no retry is scheduled.
        if (destroyed || TextUtils.isEmpty(wsurl) || !UserUtils.isLogin(this)) {
            return;
        }
        // The uid is appended with the right separator: "…/ws" gives "…/ws?uid=7", "…?a=1" gives
        // "…?a=1&uid=7", and a URL already ending in "?" or "&" gets none.
        String url = wsurl + (wsurl.contains("?") ? (wsurl.endsWith("?") || wsurl.endsWith("&") ? "" : "&") : "?")
                + "uid=" + UserUtils.getUID(this);
        Request request;
        try {
            // An unparseable URL or a scheme other than http(s)/ws(s) throws here; it is logged
            // and no retry follows.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MyToash.Log("WsService", "bad wsurl " + wsurl);
            return;
        }
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                MyToash.Log("WsService", text);
                // Callbacks run on an OkHttp thread, so the event is posted from the main thread.
                handler.post(() -> EventBus.getDefault().post(new NotifiactionMessageRefresh()));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                MyToash.Log("WsService", "failure " + t);
                // If the service has been destroyed, the delayed connect returns at once.
                handler.postDelayed(WsService.this::connect, RECONNECT_DELAY);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                handler.postDelayed(WsService.this::connect, RECONNECT_DELAY);
            }
        });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Drops pending reconnects and events; a close callback arriving later is stopped by
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, "unbind");
            webSocket = null;
        }
        if (client != null) {
            // Shuts down the client's dispatcher threads.
            client.dispatcher().executorService().shutdown();
        }
        super.onDestroy();
    }
}
