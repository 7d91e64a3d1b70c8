/*
 * Wipes stored data by deleting whole directory trees through one recursive deleteDir. Each public
 * method names one target: the objectbox folder under files, the internal and external cache
 * directories, the shared_prefs folder next to files, or FileManager.getSDCardRoot().
 */
package com.syravan.module.utils.cache;

import android.content.Context;

import com.syravan.module.utils.FileManager;

import java.io.File;

/**
 * Clears the app's caches: the ObjectBox files, the cache dirs, the preferences and the files kept
 * under FileManager.getSDCardRoot().
 */
public class ClearCacheManager {

    /**
     * 删除ObjectBox数据库文件（默认目录 files/objectbox），必须在BoxStore打开前调用
     */
    public static void clearObjectBoxAllCache(Context context) {
        deleteDir(new File(context.getFilesDir(), "objectbox"));
    }

    /**
     * 清除内部和外部缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        // getExternalCacheDir is null when external storage is not available.
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 清除SharedPreferences
     */
    public static void clearsharedCache(Context context) {
        // The parent of getFilesDir is the app's data directory, which also holds shared_prefs.
        deleteDir(new File(context.getFilesDir().getParent(), "shared_prefs"));
    }

    /**
     * 清除SD卡上的下载和图片等文件
     */
    public static void clearSDCardCache() {
        deleteDir(new File(FileManager.getSDCardRoot()));
    }

    /**
     * Children are deleted first because File.delete removes only an empty directory. The result
     * reports only whether this top entry went, and any child that stays also keeps its parents in
     * place.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            // list() returns null on an I/O error or an unreadable directory; then only the final
            // delete is tried.
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }
}
