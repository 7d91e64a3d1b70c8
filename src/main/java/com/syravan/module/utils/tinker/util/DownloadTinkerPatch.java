/*
 * Fetches a hot patch from the URL in a VersionUpdateBean and gives the downloaded file to
 * TinkerInstaller. downloadPatch names the file from the MD5 of the URL plus the URL's extension
 * and downloads it through OkHttp3 into FileManager.getAPP(). On success it records the name under
 * patch_file and asks tinker to apply the patch.
 */
package com.syravan.module.utils.tinker.util;

import android.app.Activity;

import com.lzx.starrysky.utils.MD5;
import com.syravan.module.model.AppUpdate;
import com.syravan.module.net.DownloadFileResultCallback;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ShareUitls;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

import okhttp3.Request;

/**
 * Downloads the hot patch of version_update (patch_path) and hands it to tinker. The file is named
 * md5(patch_path) + extension; that name is kept in the pref "patch_file" so a patch is fetched
 * once.
 */
public class DownloadTinkerPatch {
    private AppUpdate.VersionUpdateBean versionUpdate;
    private Activity activity;

    public DownloadTinkerPatch(AppUpdate.VersionUpdateBean versionUpdate, Activity activity) {
        this.versionUpdate = versionUpdate;
        this.activity = activity;
    }

    public void downloadPatch() {
        String patchPath = versionUpdate.getPatch_path();
        // The extension starts at the last dot of the whole URL, so a URL ending in patch.apk
        // gives .apk. When the path has no dot, that last dot can lie in the host name; a URL with
        // no dot at all makes lastIndexOf return -1, and substring then throws.
        final String fileName = MD5.hexdigest(patchPath) + patchPath.substring(patchPath.lastIndexOf("."));
        File dir = new File(FileManager.getAPP());
        // The folder is created before the download so the file can be written into it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OkHttp3.getInstance(activity).downloadFile(patchPath, dir.getPath(), fileName, new DownloadFileResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                // A failure is only printed, and patch_file is not written.
                e.printStackTrace();
            }

            @Override
            public void onResponse(File file) {
                // The name is recorded only after the file has fully arrived, and before tinker is
                // given its absolute path.
                ShareUitls.putString(activity.getApplicationContext(), "patch_file", fileName);
                TinkerInstaller.onReceiveUpgradePatch(activity.getApplicationContext(), file.getAbsolutePath());
            }
        });
    }
}
