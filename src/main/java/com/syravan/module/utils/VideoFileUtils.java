/*
 * Helps a screen record or pick a video. openRecord creates the target file and gives it to the
 * caller through VideoCallback before the camera opens, then passes the camera a FileProvider URI
 * to write into. chooseVideoFile opens the system picker. Both answers come back to the calling
 * activity's onActivityResult, so that activity must handle request codes 100 and 101.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Recording or picking a video for publishing. A recording comes back to onActivityResult with
 * request code 100, a picked file with 101.
 */
public class VideoFileUtils {

    public interface VideoCallback {
        void onCallBack(File file);
    }

    /**
     * 视频时长（毫秒），读取失败为0
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives 0, the same as a failure; a value that is not a number
            // throws NumberFormatException, which the catch below turns into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Release runs in finally, so the retriever is freed whether or not the read
                // succeeded.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 录制视频：先告诉调用者保存的文件，再打开相机（请求码100）
     */
    public static void openRecord(Activity activity, VideoCallback callback) {
        // The name comes from the current time, so each recording gets a new file in
        // FileManager.getvideos().
        File file = new File(FileManager.getvideos(), DateUtils.getCurTimeString() + ".mp4");
        // The caller has to keep this File, because it is where the camera is told to write the
        // recording.
        callback.onCallBack(file);
        // The authority packageName + ".fileprovider" must match a provider declared in the
        // manifest, and the file must lie inside one of that provider's paths, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to and read the URI without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 选择本地视频（请求码101）
     */
    public static void chooseVideoFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // CATEGORY_OPENABLE limits the results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 101);
    }
}
