/*
 * Wires a two-button update card to a bound AppDownloadService. The "yes" button calls
 * startDownload, which hides the buttons and shows the progress bar. It then either reuses the
 * binder or binds the service, whose onServiceConnected starts the download. downloadListener
 * drives the UI from there: progress moves the bar, failure, pause and cancel bring the buttons
 * back, and success launches the installer through a FileProvider uri. The binder is kept across
 * retries and released by unbinding in onDestroy.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.AppUpdate;
import com.syravan.module.net.DownLoadUtils.AppDownloadService;
import com.syravan.module.net.DownLoadUtils.DownloadListener;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.ProgressBarView;
import com.syravan.module.utils.ScreenSizeUtils;

import java.io.File;

/**
 * 版本更新：显示更新说明，“立即更新”由 AppDownloadService 下载安装包并显示进度，下载完成后打开安装。
 * status 为 2 时是强制更新，不能关闭。
 */
@SuppressLint("NonConstantResourceId")
public class UpAppDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_upApp_layout)
    LinearLayout dialogLayout;
    @BindView(R.id.dialog_update_desc_layout)
    RelativeLayout descLayout;
    @BindView(R.id.dialog_updateapp_sec)
    TextView upAppDesc;
    @BindView(R.id.imageView)
    View imageView;
    @BindView(R.id.dialog_updateapp_no)
    TextView dialog_updateapp_no;
    @BindView(R.id.dialog_updateapp_yes)
    TextView dialog_updateapp_yes;
    @BindView(R.id.dialog_updateapp_layout)
    View dialog_updateapp_layout;
    @BindView(R.id.dialog_updateapp_view)
    View dialog_updateapp_view;
    @BindView(R.id.materialSeekBar)
    ProgressBarView materialSeekBar;

    /**
     * Read in the constructor, so it must be non-null there; status 2 changes cancelability, the
     * visible buttons and what happens after success.
     */
    private AppUpdate.VersionUpdateBean versionUpdate;
    /**
     * Non-null only after a connection; it also marks that onDestroy must unbind.
     */
    private AppDownloadService.DownloadBinder downloadBinder;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // On the first connection the download starts here, because startDownload only binds
            // and does not start it in that case.
            downloadBinder = (AppDownloadService.DownloadBinder) service;
            downloadBinder.startDownload(versionUpdate.url, downloadListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadBinder = null;
        }
    };

    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onSuccess(File file) {
            // Forces the bar to 100 in case the last progress event stopped below it.
            materialSeekBar.setProgress(100);
            installApk(file);
            // Not forced: install and close. Forced: the dialog stays and "yes" is re-pointed from
            // startDownload to installing the same file, so a retry does not download again.
            if (versionUpdate.getStatus() != 2) {
                dismissAllowingStateLoss();
            } else {
                // 强制更新：安装被取消时可以再次安装
                dialog_updateapp_layout.setVisibility(View.VISIBLE);
                dialog_updateapp_yes.setOnClickListener(v -> installApk(file));
            }
        }

        @Override
        public void onFailed() {
            MyToash.ToashError(activity, "下载失败，请稍后重试");
            // The buttons come back for a retry, and startDownload resets the bar to 0.
            showButtons();
        }

        @Override
        public void onPaused() {
            showButtons();
        }

        @Override
        public void onCanceled() {
            showButtons();
        }

        // progress goes straight to the bar, which onSuccess sets to 100 at the end, so it is
        // expected on that 0 to 100 scale; max is not used here.
        @Override
        public void onProgress(long max, int progress) {
            materialSeekBar.setProgress(progress);
        }
    };

    public UpAppDialogFragment() {
    }

    public UpAppDialogFragment(FragmentActivity activity, AppUpdate.VersionUpdateBean versionUpdate) {
        super(Gravity.CENTER, activity);
        this.versionUpdate = versionUpdate;
        // Status 2 makes the dialog non-cancelable by back press or outside touch; any other
        // status allows cancelling.
        setCancelable(versionUpdate.getStatus() != 2);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_upapp;
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 60);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.white)));
        // A forced update hides the "no" button and dialog_updateapp_view, leaving only "yes".
        if (versionUpdate.getStatus() == 2) {
            dialog_updateapp_no.setVisibility(View.GONE);
            dialog_updateapp_view.setVisibility(View.GONE);
        }
        dialog_updateapp_no.setOnClickListener(v -> dismissAllowingStateLoss());
        dialog_updateapp_yes.setOnClickListener(v -> startDownload());
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(versionUpdate.msg)) {
            // msg is rendered as HTML, so tags in it format the text; an empty msg hides the whole
            // description block instead.
            upAppDesc.setText(Html.fromHtml(versionUpdate.msg));
        } else {
            descLayout.setVisibility(View.GONE);
        }
    }

    private void startDownload() {
        // An empty url stops here with a toast before any UI change, so the buttons stay visible.
        if (TextUtils.isEmpty(versionUpdate.url)) {
            MyToash.ToashError(activity, "下载地址为空");
            return;
        }
        dialog_updateapp_layout.setVisibility(View.GONE);
        materialSeekBar.setVisibility(View.VISIBLE);
        materialSeekBar.setProgress(0);
        // A binder from an earlier attempt is reused directly; otherwise BIND_AUTO_CREATE creates
        // the service if needed, and onServiceConnected starts the download.
        if (downloadBinder != null) {
            downloadBinder.startDownload(versionUpdate.url, downloadListener);
        } else {
            activity.bindService(new Intent(activity, AppDownloadService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    private void showButtons() {
        materialSeekBar.setVisibility(View.GONE);
        dialog_updateapp_layout.setVisibility(View.VISIBLE);
    }

    private void installApk(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".fileprovider" and must match a provider the
            // app declares; if it does not, this throws, the catch below logs it and nothing
            // opens.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content uri; NEW_TASK starts it in its
            // own task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only after a connection has been made, since unbinding a connection that was
        // never registered throws.
        if (downloadBinder != null) {
            activity.unbindService(connection);
            downloadBinder = null;
        }
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void errorInfo(String exception) {

    }
}
