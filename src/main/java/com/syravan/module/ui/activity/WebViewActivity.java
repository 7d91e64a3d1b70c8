/*
 * Shows a page either inside a WebView or by handing its URL to another app. initView reads the
 * extras and may leave at once. Otherwise it configures the WebView with a client that keeps web
 * links in place and a chrome client that drives the progress bar, the fallback title and camera
 * or microphone requests. A page's permission request waits in permissionRequest until
 * onPermissionResult answers it, and the back key walks the page history before leaving.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页：显示 url 页面，标题为 title（为空时用网页的标题）。
 * is_otherBrowser 为 true（或广告 ad_url_type 为 1）时交给系统浏览器打开并关闭本页；
 * isCanUseDarkMode 为 true 时网页跟随应用的夜间模式。
 * 网页申请相机、麦克风时先申请系统权限，结果由 WebViewPermissionCallback 回到 onPermissionResult。
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private String title;
    /**
     * 等待系统权限结果的网页权限请求
     */
    private PermissionRequest permissionRequest;

    @Override
    public int initContentView() {
        usePublicBar = true;
        usePublicBack = true;
        return R.layout.activity_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        String url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        boolean is_otherBrowser = intent.getBooleanExtra("is_otherBrowser", false);
        int ad_url_type = intent.getIntExtra("ad_url_type", 0);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // Needs a non-empty url; an empty one falls through to the WebView setup, which then loads
        // nothing.
        if (!TextUtils.isEmpty(url) && (is_otherBrowser || ad_url_type == 1)) {
            // The catch covers URIs no installed app can open. The page closes either way and
            // returns before webView is looked up, which is why onKeyDown and onDestroy check it
            // for null.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            return;
        }
        webView = findViewById(R.id.activity_webview_webview);
        progressBar = findViewById(R.id.activity_webview_progress);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets page media start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // setForceDark exists only from Android Q, hence the version check alongside the extra and
        // the app's dark mode.
        if (intent.getBooleanExtra("isCanUseDarkMode", false) && SystemUtil.isAppDarkMode(activity)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(WebSettings.FORCE_DARK_ON);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页里的 http(s) 链接在本页打开，其他协议（下载、拉起应用）交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden once loading reaches 100 and shown for anything lower, e.g. visible at
                // 40.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title passed in the extras always wins; the page's own title is used only when
                // none was passed.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    titleView.setText(pageTitle);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                List<String> permissions = new ArrayList<>();
                // Only video and audio capture map to system permissions; other resources add
                // nothing, so a request for those alone is denied right away.
                for (String resource : request.getResources()) {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                        permissions.add(Manifest.permission.CAMERA);
                    } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        permissions.add(Manifest.permission.RECORD_AUDIO);
                    }
                }
                if (permissions.isEmpty()) {
                    request.deny();
                    return;
                }
                // Only one pending request is kept; a new request that arrives before the result
                // replaces the old one.
                permissionRequest = request;
                XXPermissions.with(activity)
                        .permission(permissions.toArray(new String[0]))
                        .request(new WebViewPermissionCallback(WebViewActivity.this));
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 系统权限的结果：全部同意时把网页请求的资源交给网页
     */
    public void onPermissionResult(List permissions, boolean all) {
        if (permissionRequest == null) {
            return;
        }
        if (all) {
            permissionRequest.grant(permissionRequest.getResources());
        } else {
            permissionRequest.deny();
        }
        // Cleared so that a late or repeated result finds nothing to answer.
        permissionRequest = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears down, and the field is nulled so
        // later key events skip it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }
}
