/*
 * Keeps bitmaps in memory under string keys in a process-wide singleton and evicts the least
 * recently used entry once the total passes the budget. Both sides are measured in kilobytes: the
 * budget is an eighth of the VM's maximum heap, and each entry weighs its byte count.
 */
package com.syravan.module.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of bitmaps (a share card of selected text, ...), up to 1/8 of the heap.
 */
public class BitmapCache {
    private static BitmapCache bitmapCache;
    private LruCache<String, Bitmap> lruCache;

    private BitmapCache() {
        // maxMemory is in bytes, /1024 gives KB and /8 gives an eighth. For example, a 256 MB heap
        // gives 268435456 / 1024 / 8 = 32768 KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        lruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Uses the same unit as the budget; a bitmap smaller than 1 KB counts as 0 and so
                // never pushes other entries out.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static BitmapCache getInstance() {
        // Created on first use and shared by all callers, with the same double-checked locking as
        // SpUtil.
        if (bitmapCache == null) {
            synchronized (BitmapCache.class) {
                if (bitmapCache == null) {
                    bitmapCache = new BitmapCache();
                }
            }
        }
        return bitmapCache;
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        // A null key or bitmap is skipped, because LruCache.put throws on null.
        if (key != null && bitmap != null) {
            lruCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromCache(String key) {
        // Returns null for a missing or evicted key; a hit also marks the entry as the most
        // recently used.
        return lruCache.get(key);
    }

    public void removeBitmapFromCache(String key) {
        lruCache.remove(key);
    }

    public void clearCache() {
        lruCache.evictAll();
    }
}
