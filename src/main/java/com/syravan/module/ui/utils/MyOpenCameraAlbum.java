/*
 * Drives the avatar picking flow across activity results. openCamera or openPhotoAlbum launches a
 * source, and resultCamera routes the returned image into a square UCrop session. The crop result
 * is then shown, handed to the page as a local path, or compressed and uploaded. The static
 * cameraFile carries the capture target from openCamera to the later result, so those calls must
 * happen in that order. Uploads compress and encode on a background thread and send the request
 * from the UI thread, posting EventBus events on success.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.AvatarRefresh;
import com.syravan.module.eventbus.RefreshMineListItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;

/**
 * 拍照、相册选图，裁剪后显示或上传为头像
 * 请求码：1078 拍照，1077 相册，1079 裁剪完成（调用方把 UCrop 的 69 转为 1079）
 */
public class MyOpenCameraAlbum {

    private static final int CAMERA = 1078;
    private static final int ALBUM = 1077;
    private static final int CROP = 1079;

    /**
     * 拍照保存的文件
     */
    private static File cameraFile;

    public static void openCamera(Activity activity, int requestCode) {
        // External cache is preferred, and internal cache is the fallback when external storage is
        // unavailable.
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        // The authority packageName + ".fileprovider" must match a declared FileProvider,
        // otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the photo into this app-owned Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openPhotoAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType keeps the same collection Uri and adds the image MIME filter.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param imageView 显示结果的图片，可为 null
     * @param isUpload  true：裁剪后上传为头像；false：只通知 RefreshMineListItem（本地路径），由页面自己处理
     */
    public static void resultCamera(Activity activity, int requestCode, int resultCode, Intent data, ImageView imageView, boolean isUpload) {
        resultCamera(activity, requestCode, resultCode, data, imageView, isUpload, null);
    }

    /**
     * @param token 上传头像时使用的用户 token，空则用当前登录用户
     */
    public static void resultCamera(Activity activity, int requestCode, int resultCode, Intent data, ImageView imageView, boolean isUpload, String token) {
        // Cancelled or failed results from every step end here, including a cancelled crop.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA:
                // Only the most recent openCamera target is known. If the camera wrote nothing,
                // the file is absent and nothing happens.
                if (cameraFile != null && cameraFile.exists()) {
                    startCrop(activity, Uri.fromFile(cameraFile));
                }
                break;
            case ALBUM:
                if (data != null && data.getData() != null) {
                    startCrop(activity, data.getData());
                }
                break;
            case CROP:
                if (data == null) {
                    return;
                }
                Uri output = UCrop.getOutput(data);
                // getPath is treated as a filesystem path, which holds because startCrop always
                // passes a file Uri as the destination.
                if (output == null || TextUtils.isEmpty(output.getPath())) {
                    return;
                }
                String path = output.getPath();
                if (imageView != null) {
                    MyGlide.display(activity, new File(path), imageView);
                }
                if (isUpload) {
                    uploadAvatar(activity, path, token);
                } else {
                    EventBus.getDefault().post(new RefreshMineListItem(path));
                }
                break;
        }
    }

    /**
     * 裁剪为正方形，结果回到 onActivityResult（UCrop.REQUEST_CROP）
     */
    private static void startCrop(Activity activity, Uri source) {
        File dir = new File(activity.getCacheDir(), "crop");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Each crop writes a new timestamp-named file under the internal cache, forced to a 1:1
        // ratio and at most 600x600.
        Uri destination = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        UCrop.of(source, destination)
                .withAspectRatio(1, 1)
                .withMaxResultSize(600, 600)
                .start(activity);
    }

    /**
     * 压缩后以 base64 上传头像，成功后通知 AvatarRefresh 与 RefreshMineListItem（头像地址）
     */
    private static void uploadAvatar(Activity activity, String path, String token) {
        // Getluban runs synchronously on this worker thread, so compression and base64 encoding
        // stay off the UI thread; only the request is built on the UI thread.
        new Thread(() -> ImageUtil.Getluban(activity, path, file -> {
            String base64 = ImageUtil.imageToBase64(file);
            activity.runOnUiThread(() -> {
                // The activity may have finished during compression, in which case the upload is
                // dropped.
                if (activity.isFinishing()) {
                    return;
                }
                ReaderParams params = new ReaderParams(activity);
                if (!TextUtils.isEmpty(token)) {
                    params.putExtraParams("token", token);
                }
                params.putExtraParams("avatar", "data:image/jpeg;base64," + base64);
                HttpUtils.getInstance().sendRequestRequestParams(activity, Api.mUserSetAvatarUrl, params.generateParamsJson(),
                        new HttpUtils.ResponseListener() {
                            @Override
                            public void onResponse(String response) {
                                // The avatar comes from the JSON avatar field, or the local path
                                // if that field is missing. If the response is not JSON, the raw
                                // response is used when non-empty; otherwise the path is used.
                                String avatar = path;
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    avatar = jsonObject.optString("avatar", path);
                                } catch (Exception e) {
                                    if (!TextUtils.isEmpty(response)) {
                                        avatar = response;
                                    }
                                }
                                EventBus.getDefault().post(new AvatarRefresh(avatar));
                                EventBus.getDefault().post(new RefreshMineListItem(avatar));
                            }

                            // Errors post no event, so listeners only hear about successful
                            // uploads.
                            @Override
                            public void onErrorResponse(String ex) {
                            }
                        });
            });
        })).start();
    }
}
