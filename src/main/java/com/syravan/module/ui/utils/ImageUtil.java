/*
 * Stateless image helpers used across the UI. They convert dp to px, probe the GPU texture limit,
 * turn files into base64, compress with Luban through a callback, snapshot views, save bitmaps to
 * the system gallery via MediaStore, and rasterise QR codes. MyOpenCameraAlbum chains Getluban and
 * then imageToBase64 to prepare an avatar upload, and MyShape relies on dp2px for all its dp
 * sizes. Nothing is cached between calls.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.syravan.module.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import android.opengl.GLES10;

import top.zibin.luban.Luban;

/**
 * 图片、尺寸相关工具
 */
public class ImageUtil {

    /**
     * Luban 压缩完成回调
     */
    public interface OnLubanResult {
        void onResult(File file);
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 3, 13.5 dp gives
        // 40.5 + 0.5 = 41 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * OpenGL 可渲染的最大纹理边长，取不到时用 4096
     */
    public static int getOpenglRenderLimitValue() {
        int maxSize = 0;
        // glGetIntegerv only answers when a GL context is current. A throwaway 64x64 pbuffer
        // surface and context are made current just for the query, then unbound and destroyed
        // before the display is terminated.
        try {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            int[] configAttr = {EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER, EGL10.EGL_LEVEL, 0,
                    EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfig = new int[1];
            egl.eglChooseConfig(display, configAttr, configs, 1, numConfig);
            if (numConfig[0] > 0) {
                EGLConfig config = configs[0];
                EGLSurface surface = egl.eglCreatePbufferSurface(display, config,
                        new int[]{EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE});
                EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{EGL10.EGL_NONE});
                egl.eglMakeCurrent(display, surface, surface, context);
                int[] value = new int[1];
                GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, value, 0);
                maxSize = value[0];
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
                egl.eglDestroyContext(display, context);
            }
            egl.eglTerminate(display);
        } catch (Throwable e) {
            // Any EGL or GL failure leaves 0, and so does finding no matching config; the return
            // turns 0 into the 4096 fallback.
            maxSize = 0;
        }
        return maxSize > 0 ? maxSize : 4096;
    }

    /**
     * 文件内容转 base64（不换行）
     */
    public static String imageToBase64(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from file.length() up front. The loop repeats because read may
            // return fewer bytes than requested.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are encoded. An IOException returns null, which callers
            // must handle.
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Luban 压缩图片（在调用线程上执行），压缩失败时回调原图
     *
     * @param path 原图路径
     */
    public static void Getluban(Context context, String path, OnLubanResult onLubanResult) {
        File result;
        try {
            // Runs synchronously on the calling thread. ignoreBy(100) leaves files under 100 KB
            // uncompressed, and output goes to the app cache directory.
            result = Luban.with(context).ignoreBy(100)
                    .setTargetDir(context.getCacheDir().getAbsolutePath())
                    .get(path);
        } catch (Exception e) {
            e.printStackTrace();
            result = new File(path);
        }
        if (onLubanResult != null) {
            // The callback never receives null: both an exception and a null result fall back to
            // the original path.
            onLubanResult.onResult(result != null ? result : new File(path));
        }
    }

    /**
     * 把 View 当前的样子画成 Bitmap，View 尚未测量时返回 null
     */
    public static Bitmap loadBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out has zero size, and createBitmap would throw, so null
        // is returned instead.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent areas of the view come out white in the
        // snapshot.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        OutputStream out = null;
        try {
            // The MediaStore row is inserted before any bytes are written. A null Uri means the
            // insert was refused, and a failure toast is shown.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                MyToash.ToashError(context, R.string.save_fail);
                return;
            }
            out = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            MyToash.ToashSuccess(context, R.string.save_success);
        } catch (Exception e) {
            e.printStackTrace();
            MyToash.ToashError(context, R.string.save_fail);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 生成二维码图片
     *
     * @param isLogo  是否在中间画上应用图标
     * @param content 二维码内容
     */
    public static Bitmap Create2DCode(Activity activity, boolean isLogo, String content, int width, int height) {
        boolean[][] matrix = QRCodeEncoder.encode(content);
        // Two blank modules are added on every side as a quiet zone, so the drawn grid is
        // matrix.length + 4 modules wide.
        int margin = 2;
        int count = matrix.length + margin * 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Each output pixel maps back to a module by integer scaling. With a 21-module matrix,
            // count is 25; at width 250, x 0 to 19 give mx -2 or -1 (white margin), and x 20 gives
            // 20*25/250 - 2 = 0, the first module.
            int my = y * count / height - margin;
            for (int x = 0; x < width; x++) {
                int mx = x * count / width - margin;
                boolean dark = my >= 0 && mx >= 0 && my < matrix.length && mx < matrix.length && matrix[my][mx];
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (isLogo) {
            Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.appic);
            if (logo != null) {
                // The logo fills the central fifth in each direction: at 250x250 it is scaled into
                // the rectangle from 100,100 to 150,150.
                int logoW = width / 5;
                int logoH = height / 5;
                Canvas canvas = new Canvas(bitmap);
                Rect dst = new Rect((width - logoW) / 2, (height - logoH) / 2, (width + logoW) / 2, (height + logoH) / 2);
                canvas.drawBitmap(logo, null, dst, null);
            }
        }
        return bitmap;
    }
}
