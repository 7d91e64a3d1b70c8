/*
 * Loads images into views and other targets through Glide, choosing a light or dark placeholder by
 * the app's theme and building RequestOptions for plain, blurred, circular or rounded-corner
 * variants. Many public loaders skip the work when the activity is finishing or destroyed, then
 * hand off to setGlide. setGlide sends ordinary URLs straight to Glide and routes URLs containing
 * ".jeg" or ".jeeg" through an encoded path. That path uses a stored JegBean, or downloads the
 * response, Base64-decodes it to a file named by the URL's MD5, records it and loads the file on
 * the UI thread. The shared view-to-URL map lets a late download drop its result when the view has
 * since been given another URL.
 */
package com.syravan.module.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lzx.starrysky.utils.MD5;
import com.syravan.module.R;
import com.syravan.module.model.BaseComicImage;
import com.syravan.module.model.JegBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.SystemUtil;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Request;

public class MyGlide {
    /**
     * Used only by the blurred no-size loader; in the wasabeef library the single argument is the
     * blur radius, here 40.
     */
    private static BlurTransformation sBlurTransformation = new BlurTransformation(40);
    
    /**
     * The URL most recently requested for each view, so a late encoded-image download only
     * lands in a view that still wants it.
     */
    private static final Map<ImageView, String> sViewUrls = new WeakHashMap<>();
    
    
    /**
     * Sets the themed placeholder at once, then loads only URLs beginning with "http", which also
     * admits "https"; a null or other URL leaves the placeholder showing.
     */
    public static void GlideImageNoSize(Activity activity, String url, ImageView i) {
        int def_id;
        if (SystemUtil.isAppDarkMode(activity)) {
            def_id = R.mipmap.icon_def_black_image;
        } else {
            def_id = R.mipmap.icon_def_white_image;
        }
        i.setImageResource(def_id);
        if (url != null) {
            if (url.startsWith("http")) {
                GlideImageNoSize(activity, url, i, def_id);
            }
        }
    }
    
    /**
     * Same as the four-argument GlideImageNoSize but with the shared radius-40 blur applied as a
     * bitmap transform; an empty URL, or a finishing or destroyed activity, makes it do nothing,
     * so the view keeps whatever it showed.
     */
    public static void GlideImageNoSizeBlur(Activity activity, String url, ImageView i,
            int def_id) {
        if (url != null && !TextUtils.isEmpty(url)) {
            if (activity != null && !activity.isFinishing()) {
                if (activity != null && !activity.isDestroyed()) {
                    RequestOptions requestOptions =
                            new RequestOptions().apply(RequestOptions.bitmapTransform(sBlurTransformation))
                                    .placeholder(def_id).error(def_id)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    setGlide(activity, url, i, requestOptions);
                }
            }
        }
    }
    
    /**
     * Uses the given drawable as both placeholder and error image and caches both source and
     * transformed results on disk (ALL); a null or empty URL or a finishing or destroyed activity
     * makes it do nothing.
     */
    public static void GlideImageNoSize(Activity activity, String url, ImageView i,
            int def_id) {
        if (url != null && !TextUtils.isEmpty(url)) {
            if (activity != null && !activity.isFinishing()) {
                if (activity != null && !activity.isDestroyed()) {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(def_id).error(def_id).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    setGlide(activity, url, i, requestOptions);
                }
            }
        }
    }
    
    public static void GlideImageHeadNoSize(Activity activity, String url, ImageView iv) {
        if (activity != null && !activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed()) {
                int id;
                if (SystemUtil.isAppDarkMode(activity)) {
                    id = R.mipmap.icon_def_black_image;
                } else {
                    id = R.mipmap.icon_def_white_image;
                }
                int head = R.mipmap.icon_def_head;
                // An empty URL still goes through Glide so the default head appears circle-cropped
                // like a loaded avatar; the themed image only shows while that local resource
                // loads.
                if (TextUtils.isEmpty(url)) {
                    Glide
                            .with(activity)
                            .load(R.mipmap.icon_def_head)
                            .placeholder(id)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(iv);
                    return;
                }
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(head).error(head).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // circleCropTransform() is the base and the placeholder and cache options are
                // merged on top, so a failed load shows the default head.
                setGlide(activity, url, iv, RequestOptions.circleCropTransform().apply(requestOptions));
            }
        }
    }
    
    /**
     * Prefers a downloaded copy of the comic page: if the local file exists and its path lacks
     * ".jeg", its bytes are loaded directly, otherwise the remote image URL goes through setGlide.
     * When the file lookup returns null nothing is loaded at all.
     */
    public static void GlideImage(Activity activity, BaseComicImage Url, ImageView iv) {
        if (activity != null && !activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed()) {
                int id;
                if (SystemUtil.isAppDarkMode(activity)) {
                    id = R.mipmap.icon_def_black_image;
                } else {
                    id = R.mipmap.icon_def_white_image;
                }
                // SIZE_ORIGINAL decodes at the image's full pixel size and PREFER_ARGB_8888 keeps
                // full colour, so the page is not downscaled to the view's bounds.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(id).error(id)
                        .override(Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .skipMemoryCache(false);
                
                // A downloaded plain image is loaded from disk, otherwise the remote image is used
                File file = FileManager.getLocalComicImageFile(Url);
                if (file != null) {
                    if (file.exists() && !file.getPath().toLowerCase().contains(".jeg")) {
                        byte[] bitmap = FileManager.readFile(file.getAbsolutePath());
                        
                        // The bytes already come from local storage, so disk caching is turned off
                        // for this request and only the memory cache may keep the result.
                        Glide.with(activity)
                                .load(bitmap)
                                .apply(requestOptions)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(iv);
                    } else {
                        String url = Url.image;
                        if (url != null && !TextUtils.isEmpty(url)) {
                            setGlide(activity, url, iv, requestOptions);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * override(width, height) makes Glide decode to exactly this pixel box and centerCrop fills it
     * by cropping the excess; e.g. a 400x200 source into 100x100 is scaled to 200x100 and 50
     * pixels are cut from each side. A null URL is dropped by setGlide.
     */
    public static void GlideImage(Activity activity, String url, ImageView iv, int width, int height) {
        if (activity != null && !activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed()) {
                int id;
                if (SystemUtil.isAppDarkMode(activity)) {
                    id = R.mipmap.icon_def_black_image;
                } else {
                    id = R.mipmap.icon_def_white_image;
                }
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(id).error(id)
                        .override(width, height)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                setGlide(activity, url, iv, requestOptions);
            }
        }
    }
    
    public static void GlideCicleHead(Activity activity, String url, ImageView iv) {
        if (activity != null && !activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed()) {
                // A null or empty URL sets the default head directly, bypassing Glide and the
                // circle crop.
                if (url == null || TextUtils.isEmpty(url)) {
                    iv.setImageResource(R.mipmap.icon_def_head);
                    return;
                }

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.icon_def_head)
                        .error(R.mipmap.icon_def_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                setGlide(activity, url, iv, RequestOptions.circleCropTransform().apply(requestOptions));
            }
        }
    }
    
    
    /**
     * Blur with radius 7 and sampling 8 in the wasabeef argument order, so the image is shrunk
     * eightfold before blurring; skipMemoryCache(true) keeps these blurred results out of the
     * memory cache, and no disk strategy is set, so Glide's default applies.
     */
    @SuppressLint("CheckResult")
    public static void GlideImageRoundedGasoMohu(Activity activity, String url, ImageView iv) {
        if (activity != null && !activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed()) {
                int id;
                if (SystemUtil.isAppDarkMode(activity)) {
                    id = R.mipmap.icon_def_black_image;
                } else {
                    id = R.mipmap.icon_def_white_image;
                }
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(id).error(id);
                
                requestOptions = requestOptions.transform(new BlurTransformation(7, 8));
                
                RequestOptions finalRequestOptions = requestOptions.skipMemoryCache(true);
                setGlide(activity, url, iv, finalRequestOptions);
            }
        }
    }

    /**
     * CenterCrop runs before the rounding so the corners are cut from the cropped frame; the
     * radius is given in dp and converted to pixels, with a margin of 0. No override is set, so
     * the size follows the target view.
     */
    public static void GlideImageRoundedCornersNoSize(int radius, Activity activity, String url, ImageView iv) {
        if (activity != null && !activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed()) {
                int id;
                if (SystemUtil.isAppDarkMode(activity)) {
                    id = R.mipmap.icon_def_black_image;
                } else {
                    id = R.mipmap.icon_def_white_image;
                }
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(id)
                        .error(id)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                
                requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCornersTransformation(
                        ImageUtil.dp2px(activity, radius), 0));
                setGlide(activity, url, iv, requestOptions);
            }
        }
    }
    
    /**
     * Same as GlideImageRoundedCornersNoSize except that override(width, height) fixes the decoded
     * size, and the crop and rounded corners are applied within that box.
     */
    public static void GlideImageRoundedCorners(int radius, Activity activity, String url, ImageView iv, int width, int height) {
        if (activity != null && !activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed()) {
                int id;
                if (SystemUtil.isAppDarkMode(activity)) {
                    id = R.mipmap.icon_def_black_image;
                } else {
                    id = R.mipmap.icon_def_white_image;
                }
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(id)
                        .error(id)
                        .override(width, height)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                
                requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCornersTransformation(
                        ImageUtil.dp2px(activity, radius), 0));
                setGlide(activity, url, iv, requestOptions);
            }
        }
    }
    
    /**
     * Single entry point for URL loads. A null URL returns before the view map is touched, so an
     * earlier pending encoded download for that view can still land. The match is a
     * case-insensitive substring test, so ".JEG" anywhere in the URL, including a query, selects
     * the encoded path.
     */
    public static void setGlide(Activity activity, String url, ImageView iv, RequestOptions requestOptions) {
        if (url == null) {
            return;
        }
        // Recorded for every URL, plain or encoded, so starting a plain load on a view also makes
        // any older encoded download for it discard its result; the map's weak keys let views be
        // collected.
        sViewUrls.put(iv, url);
        if (url.toLowerCase().contains(".jeg")) {
            displayJeeg(activity, url, iv, requestOptions);
        } else if (url.toLowerCase().contains(".jeeg")) {
            displayJeeg(activity, url, iv, requestOptions);
        } else {
            // Exceptions from Glide, such as starting a load for a destroyed activity, are printed
            // and swallowed so the caller is never interrupted.
            try {
                Glide.with(activity).load(url).apply(requestOptions).into(iv);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * A stored JegBean for the URL short-circuits the network, and its stored string is passed
     * unchanged to setJeegGlideBase64, which hands it to Glide as a load model rather than
     * decoding it. Otherwise the URL is fetched with getAsyncHttpNoAES and handled in onResponse.
     */
    private static void displayJeeg(Activity activity, String url , ImageView iv, RequestOptions requestOptions) {
        JegBean jegBean = ObjectBoxUtils.getJegBase64(url);
        if (jegBean != null) {
            if (jegBean.base64 != null && jegBean.base64.length() > 0) {
                try {
                    setJeegGlideBase64(activity, jegBean.base64, iv, requestOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns even when loading the cached value throws, so a stored entry is not
                // retried from the network here.
                return;
            }
        }
        
        OkHttp3.getInstance(activity).getAsyncHttpNoAES(url, new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Failures are only logged; no Glide request is started, so the view is left as it
                // was.
                e.printStackTrace();
            }
            
            @Override
            public void onResponse(String s) {
                try {
                    // The Base64 image data follows a 30-character prefix
                    String jeg = s.substring(30);
                    // A response that fails to decode as Base64 ends here silently; one shorter
                    // than 30 characters throws from substring and is caught below.
                    if(!isBase64(jeg))
                        return;
                    // The file name is the MD5 hex of the URL, so each URL maps to one fixed file
                    // and a repeat download overwrites it.
                    String imgPath = FileManager.getImgs() + MD5.hexdigest(url);
                    // intern() yields one shared String per distinct path, so concurrent responses
                    // for the same URL write and record the file one at a time, while different
                    // URLs do not block each other.
                    synchronized (imgPath.intern()) {
                        File file = FileManager.createFile(imgPath, Base64.decode(jeg, Base64.DEFAULT));
                        if (!file.exists() && file.length() == 0)
                            return;
                        // The record pairs the URL with the file path rather than the data itself,
                        // so later calls for this URL skip the download.
                        ObjectBoxUtils.addData(new JegBean(url, imgPath), JegBean.class);
                        if (activity != null) {
                            // Glide and the view must be touched on the main thread, and the map
                            // check runs there too so it sees the latest URL set by setGlide.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the view has since been asked for another URL, this
                                    // result is dropped instead of overwriting the newer image.
                                    if (!url.equals(sViewUrls.get(iv)))
                                        return;
                                    // The value passed here is the file path, which Glide loads as
                                    // a local file.
                                    setJeegGlideBase64(activity, imgPath, iv, requestOptions);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
        });
    }
    
    /**
     * Passes the string straight to Glide as the model with no decoding; dontAnimate makes
     * animated images such as GIFs show as still frames, and the caller's options are applied
     * afterwards, so any they set explicitly win over these.
     */
    static void setJeegGlideBase64(Activity activity, String base64, ImageView iv, RequestOptions requestOptions) {
        try {
            Glide.with(activity)
                    .load(base64)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .apply(requestOptions)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only tests whether Android's decoder accepts the text's alphabet and padding; the decoded
     * bytes are discarded, so a valid response is decoded twice.
     */
    public static boolean isBase64(String str) {
        try {
            Base64.decode(str, 0);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return true;
    }
    
    /**
     * A stored JegBean is decoded as Base64 data; otherwise the URL is requested through HttpUtils
     * with the reader parameters as JSON, and the raw response text is both stored and decoded
     * into the view. Unlike displayJeeg, the full response is what gets stored, not a file path.
     */
    private static void displayJeg(Activity activity, String url , ImageView iv, RequestOptions requestOptions) {
        JegBean jegBean = ObjectBoxUtils.getJegBase64(url);
        if (jegBean != null) {
            if (jegBean.base64 != null && jegBean.base64.length() > 0) {
                try {
                    setGlideBase64(activity, jegBean.base64, iv, requestOptions);
                } catch (Exception e) {

                }
                
                // Returns after a cached hit whether or not decoding succeeded, so a failure there
                // is not retried from the network.
                return;
            }
        }
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendUrlRequestRequestParams(activity,
                url,
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String data) {
                        try {
                            ObjectBoxUtils.addData(new JegBean(url, data), JegBean.class);
                            setGlideBase64(activity, data, iv, requestOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                    }
                    
                    @Override
                    public void onErrorResponse(String ex) {
                        
                    }
                });
    }
    
    /**
     * Accepts raw Base64 or a data-URI style string; when a comma is present only the part after
     * the first comma is decoded, e.g. "header,payload" decodes "payload". A further comma would
     * cut the payload there, since split element 1 ends at it.
     */
    private static void setGlideBase64(Activity activity, String base64, ImageView iv, RequestOptions requestOptions) {
        try {
            if (base64.contains(",")) {
                Glide.with(activity).load(Base64.decode(base64.split(",")[1], Base64.DEFAULT)).apply(requestOptions).into(iv);
            } else {
                Glide.with(activity).load(Base64.decode(base64, Base64.DEFAULT)).apply(requestOptions).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
    }
    
    
    /**
     * Loads the URL as a Drawable and sets it as the view's background, so it works for any View,
     * not only an ImageView; a CustomTarget built without sizes loads at the image's original
     * size.
     */
    public static void glideBg(Activity activity, String url, View targetView) {
        Glide.with(activity).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A null view is only detected once the drawable arrives, so the download still
                // happens.
                if (targetView == null)
                    return;
                targetView.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                
            }
        });
    }
    
    public interface OnGlideLoadListener {
        
        void loadFail();
    }
    
    /**
     * Receives the outcome of displayDrawable; Glide delivers these target callbacks on the main
     * thread.
     */
    public interface DrawableCallback {
        void onLoadSuccess(Drawable drawable);
        
        void onLoadFailed();
    }
    
    /**
     * Loads a string model such as a URL or path as a Drawable without binding it to a view,
     * reporting through the optional callback; a null context returns without any callback. A
     * SimpleTarget with no size loads at original size.
     */
    public static void displayDrawable(Context context, String file, final DrawableCallback callback) {
        if (context == null) return;
        try {
            Glide.with(context).asDrawable().load(file).skipMemoryCache(false).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (callback != null) {
                        callback.onLoadFailed();
                    }
                }
                
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (callback != null) {
                        callback.onLoadSuccess(resource);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same as the String overload but for a File; an exception thrown while starting the request
     * is printed and produces no callback either.
     */
    public static void displayDrawable(Context context, File file, final DrawableCallback callback) {
        if (context == null) return;
        try {
            Glide.with(context).asDrawable().load(file).skipMemoryCache(false).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (callback != null) {
                        callback.onLoadFailed();
                    }
                }
                
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (callback != null) {
                        callback.onLoadSuccess(resource);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Chooses the themed placeholder, then delegates to GlideImageNoSizeBlur, which applies the
     * shared radius-40 blur and skips empty URLs.
     */
    public static void displayBlur(Activity activity, String url, ImageView imageView) {
        int def_id;
        if (SystemUtil.isAppDarkMode(activity)) {
            def_id = R.mipmap.icon_def_black_image;
        } else {
            def_id = R.mipmap.icon_def_white_image;
        }
        GlideImageNoSizeBlur(activity, url, imageView, def_id);
    }
    
    /**
     * Loads a local file with Glide's default options, skipping a null context or a destroyed
     * activity; a finishing but not yet destroyed activity still loads.
     */
    public static void display(Context context, File file, ImageView imageView) {
        if (context == null) return;
        
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        
        Glide.with(context).asDrawable().load(file).into(imageView);
    }
    
}
