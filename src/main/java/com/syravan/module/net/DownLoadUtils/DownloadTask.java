/*
 * Downloads a file in the background and continues a partly written file. doInBackground sends a
 * Range request that starts at the current file length, writes the body from that offset, and
 * returns one of the TYPE_ codes. onPostExecute maps that code to a DownloadListener call.
 * pauseDownload and cancelDownload only raise flags, and the copy loop checks them before each
 * chunk, so they take effect at the next read.
 */
package com.syravan.module.net.DownLoadUtils;

import android.app.Application;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads execute(url, target) in the background, resuming from the bytes already in target.
 * Progress and the outcome go to the DownloadListener on the UI thread.
 */
public class DownloadTask extends AsyncTask<String, Long, Integer> {
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILED = 1;
    public static final int TYPE_PAUSED = 2;
    public static final int TYPE_CANCELED = 3;

    private DownloadListener listener;
    private Application application;
    private boolean isCanceled = false;
    private boolean isPaused = false;
    private File file;

    public DownloadTask(DownloadListener listener, Application application) {
        this.listener = listener;
        this.application = application;
    }

    @Override
    protected Integer doInBackground(String... params) {
        InputStream is = null;
        RandomAccessFile savedFile = null;
        try {
            // params[0] is the url and params[1] is the local path.
            String downloadUrl = params[0];
            file = new File(params[1]);
            long downloadedLength = 0;
            // The bytes already on disk set the offset, and a missing file starts at 0.
            if (file.exists()) {
                downloadedLength = file.length();
            }
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadedLength + "-")
                    .url(downloadUrl)
                    .build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return TYPE_FAILED;
            }
            // 服务端不支持断点续传时从头写
            if (response.code() != 206) {
                downloadedLength = 0;
            }
            long contentLength = response.body().contentLength();
            // total is the full file size. For example, 1000 bytes on disk plus a 206 body of 4000
            // gives 5000, and an unknown length gives -1.
            long total = contentLength < 0 ? -1 : contentLength + downloadedLength;
            // A zero-length 206 body means the file is already complete, so the task succeeds
            // without touching the file.
            if (total > 0 && total == downloadedLength) {
                response.close();
                return TYPE_SUCCESS;
            }
            is = response.body().byteStream();
            savedFile = new RandomAccessFile(file, "rw");
            // setLength cuts the file to the offset. After a 200 reply the offset is 0, so the old
            // bytes are discarded before rewriting.
            savedFile.setLength(downloadedLength);
            savedFile.seek(downloadedLength);
            byte[] b = new byte[8192];
            long current = downloadedLength;
            int len;
            while ((len = is.read(b)) != -1) {
                // A chunk read after a pause or cancel is dropped. A paused file keeps what was
                // written, and the next run resumes from its length.
                if (isCanceled) {
                    return TYPE_CANCELED;
                } else if (isPaused) {
                    return TYPE_PAUSED;
                }
                current += len;
                savedFile.write(b, 0, len);
                publishProgress(total, current);
            }
            response.body().close();
            return TYPE_SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (savedFile != null) {
                    savedFile.close();
                }
                // Only a canceled download removes its file; failed and paused files stay on disk
                // for a later resume.
                if (isCanceled && file != null) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return TYPE_FAILED;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        long max = values[0];
        long current = values[1];
        // Progress is a percentage of total, so 2500 of 5000 gives 50. With an unknown total it
        // stays 0, and max is passed on as -1.
        int progress = max > 0 ? (int) (current * 100 / max) : 0;
        listener.onProgress(max, progress);
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case TYPE_SUCCESS:
                listener.onSuccess(file);
                break;
            case TYPE_FAILED:
                listener.onFailed();
                break;
            case TYPE_PAUSED:
                listener.onPaused();
                break;
            case TYPE_CANCELED:
                listener.onCanceled();
                break;
        }
    }

    public void pauseDownload() {
        isPaused = true;
    }

    public void cancelDownload() {
        isCanceled = true;
    }
}
