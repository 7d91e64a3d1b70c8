/*
 * Singleton helper that decodes raw resources into bitmaps and writes bitmaps to JPEG files. One
 * BitmapFactory.Options object, built once alongside the application context's resources, is
 * reused for every decode. The instance is created through a holder class on the first getInstance
 * call.
 */
package com.syravan.module.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syravan.module.base.BWNApplicationLike;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

import org.apache.commons.io.IOUtils;

public class BitmapUtil {
    private Resources mResources;
    private BitmapFactory.Options mOptions;

    public static BitmapUtil getInstance() {
        return Inner.INSTANCE;
    }

    private BitmapUtil() {
        mResources = BWNApplicationLike.applicationContext.getResources();
        mOptions = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of four and drops alpha; a sample size of 1
        // keeps full resolution.
        mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        mOptions.inDither = true;
        mOptions.inSampleSize = 1;
    }

    public Bitmap decodeBitmap(int resBitmap){
        Bitmap bitmap = null;
        try {
            // The whole resource is read into memory before decoding; on IOException bitmap stays
            // null and null is returned.
            byte[] bytes = IOUtils.toByteArray(mResources.openRawResource(resBitmap));
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, mOptions);
        } catch (IOException e) {
            e.printStackTrace();
        }
        SoftReference<Bitmap> softReference = new SoftReference<>(bitmap);
        return softReference.get();
    }

    public String saveBitmap(Bitmap b) {
        String path = null;
        File folder = new File(FileManager.getImgs());
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        // The file name is the current time in milliseconds, so two saves within the same
        // millisecond write to the same file.
        File imagePath = new File(folder,System.currentTimeMillis()+".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imagePath);
            // Quality 100 is the highest JPEG quality; path is set only after compression and
            // flush succeed, so a failure returns null.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            path = imagePath.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * The JVM initialises this class, and so the instance, only on first access, which makes
     * creation lazy and thread-safe.
     */
    private static class Inner{
        private static final BitmapUtil INSTANCE = new BitmapUtil();
    }
}
