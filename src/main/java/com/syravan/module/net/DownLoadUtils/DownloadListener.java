/*
 * Callbacks passed to DownloadTask by AppDownloadService: one per outcome, plus progress.
 */
package com.syravan.module.net.DownLoadUtils;

import java.io.File;

public interface DownloadListener {

    void onSuccess(File file);

    void onFailed();

    void onPaused();

    void onCanceled();


    //文件大小 总共和完成大小
    void onProgress(long max, int progress);
}
