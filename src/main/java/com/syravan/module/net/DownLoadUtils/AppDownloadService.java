/*
 * Bound Android service that downloads files through a DownloadTask for its clients. A client
 * binds, receives the DownloadBinder from onBind, and calls its methods to start, pause or cancel
 * a download. The current task and its URL live in two service fields shared by every binder
 * method, so pause and cancel act on whichever download was started last. Each start method builds
 * a target path from the URL and passes URL and path to DownloadTask.execute, with results going
 * to the caller's DownloadListener.
 */
package com.syravan.module.net.DownLoadUtils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import com.lzx.starrysky.utils.MD5;
import com.syravan.module.model.ChapterContent;
import com.syravan.module.utils.FileManager;

import java.io.File;

public class AppDownloadService extends Service {



    /**
     * Last task started; null until the first start call, and kept after it finishes so its status
     * can be checked.
     */
    private DownloadTask downloadTask;

    /**
     * URL of the last download started; cancelDownload derives the file to delete from it.
     */
    private String downloadUrl;

    /**
     * One binder instance is returned to every client, so all bound clients share the same
     * download state.
     */
    private final DownloadBinder mBinder = new DownloadBinder();

    public AppDownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * 获取通知管理器
     */
    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * Every start method does nothing while downloadTask is still running, so this binder runs one
     * download at a time; once it has finished, failed or been cancelled the next one can start.
     */
    public class DownloadBinder extends Binder {

        /**
         * 普通下载
         */
        public void startDownload(String url, DownloadListener downloadListener) {
            if (downloadTask == null || downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
                downloadUrl = url;
                String directory = FileManager.getAPP();
                // Only the extension from the last dot is kept, so a URL ending in app.apk gives
                // BW81.apk; a URL with no dot makes substring(-1) throw.
                String fileName="BW81"+downloadUrl.substring(downloadUrl.lastIndexOf("."));
                File file=new File(directory);
                if(!file.exists()){
                    file.mkdirs();
                }
                String target = directory + fileName;
                File file1 = new File(target);
                // Any earlier file at the same path is deleted so the task writes into an empty
                // target.
                if (file1.exists()){
                    file1.delete();
                }
                downloadTask = new DownloadTask(downloadListener,getApplication());
                downloadTask.execute(downloadUrl, target);
            }
        }

        /**
         * 补丁升级
         */
        public void startDownloadPatch(String url, DownloadListener downloadListener) {
            if (downloadTask == null || downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
                downloadUrl = url;
                String directory = FileManager.getAPP();
                String fileName=downloadUrl.substring(downloadUrl.lastIndexOf("."));
                // Hashing the whole URL gives each distinct URL its own file name while keeping
                // its extension.
                fileName=  MD5.hexdigest(downloadUrl) + fileName;
                File file=new File(directory);
                if(!file.exists()){
                    file.mkdirs();
                }
                String target = directory + fileName;
                File file1 = new File(target);
                if (file1.exists()){
                    file1.delete();
                }
                downloadTask = new DownloadTask(downloadListener,getApplication());
                downloadTask.execute(downloadUrl, target);
            }
        }

        public void pauseDownload() {
            if (downloadTask != null) {
                downloadTask.pauseDownload();
            }
        }

        public void cancelDownload() {
            if (downloadTask != null) {
                downloadTask.cancelDownload();
            }
            if (downloadUrl != null) {
                String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                String directory = FileManager.getAPP();
                File file = new File(directory + fileName);
                if (file.exists()) {
                    file.delete();
                }
                // Removes notification id 1 and the foreground state so no notice is left after
                // cancelling.
                getNotificationManager().cancel(1);
                stopForeground(true);
                Toast.makeText(AppDownloadService.this, "Canceled", Toast.LENGTH_SHORT).show();
            }
        }

        public void startDownload(ChapterContent chapterContent, DownloadListener downloadListener) {
            if (downloadTask == null || downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
                downloadUrl = chapterContent.getContent();
                // Unlike the other start methods, this one neither creates the directory nor
                // deletes an existing file at the target.
                String target = FileManager.getAudioLocal(chapterContent)+ downloadUrl.substring(downloadUrl.lastIndexOf("."));
                downloadTask = new DownloadTask(downloadListener,getApplication());
                downloadTask.execute(downloadUrl, target);
            }
        }

    }
}
