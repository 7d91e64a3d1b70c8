/*
 * One shared instance keeps the last composed poster bitmap, the reply it came from and an
 * optional view that displays it. loadPoster fetches share/info and downloads the first background
 * and the QR image on a worker thread. It draws the code onto a mutable copy of the background,
 * stores the results on the UI thread and then runs the optional follow-up. httpShareImgView
 * reuses a cached poster, or loads one behind a wait dialog. sharePoster inserts the poster into
 * MediaStore off the UI thread and opens the share sheet with the resulting Uri and the invite
 * code.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.syravan.module.model.QrCodeShareBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.ShareDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;

/**
 * The invite poster: share/info's first background with the user's QR code drawn at its x/y.
 * initSaveImgView prepares it into a (hidden) view of the main screen; httpShareImgView saves it
 * to the gallery and opens the share sheet with the invite code.
 */
public class MyShareImageUtils {
    private static MyShareImageUtils instance;
    /**
     * An instance field of the static singleton, so it refers to a view of whichever screen called
     * initSaveImgView last.
     */
    private View saveImgView;
    private QrCodeShareBean shareBean;
    private Bitmap poster;

    public static MyShareImageUtils getInstance() {
        if (instance == null) {
            synchronized (MyShareImageUtils.class) {
                if (instance == null) {
                    instance = new MyShareImageUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 预先生成邀请海报
     */
    public void initSaveImgView(Activity activity, View view) {
        saveImgView = view;
        // No follow-up is passed, so a failure here just leaves poster null, and the share path
        // loads it again.
        loadPoster(activity, null);
    }

    /**
     * 分享邀请海报
     */
    public void httpShareImgView(final FragmentActivity activity) {
        // A poster made earlier, for example by initSaveImgView, is reused without a new request.
        if (poster != null) {
            sharePoster(activity);
        } else {
            // Every exit of loadPoster that has a follow-up closes this dialog: an empty reply,
            // missing fields, a download failure, a request error, or success just before sharing.
            WaitDialogUtils.showDialog(activity, 1);
            loadPoster(activity, new Runnable() {
                @Override
                public void run() {
                    WaitDialogUtils.dismissDialog();
                    sharePoster(activity);
                }
            });
        }
    }

    private void loadPoster(final Activity activity, final Runnable next) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type_id", 50);
        params.putExtraParams("cid", 0);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "share/info", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    // The wait dialog is open only when a follow-up exists, so only then is it
                    // closed.
                    if (next != null) {
                        WaitDialogUtils.dismissDialog();
                    }
                    return;
                }
                final QrCodeShareBean bean = HttpUtils.getGson().fromJson(response, QrCodeShareBean.class);
                // Needs at least one background and the code object; otherwise nothing is drawn
                // and any cached poster stays as it was.
                if (bean.bg == null || bean.bg.isEmpty() || bean.ewm == null) {
                    if (next != null) {
                        WaitDialogUtils.dismissDialog();
                    }
                    return;
                }
                // Glide's submit().get() blocks until the bitmap is ready, so both downloads run
                // on a new thread rather than the main one.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            QrCodeShareBean.Bg bg = bean.bg.get(0);
                            Bitmap cover = Glide.with(activity.getApplicationContext()).asBitmap().load(bg.share_cover).submit().get();
                            Bitmap code = Glide.with(activity.getApplicationContext()).asBitmap().load(bean.ewm.sharePic).submit().get();
                            // A Canvas needs a mutable bitmap, and the decoded one may be
                            // immutable, so the cover is copied as ARGB_8888 with mutable set to
                            // true.
                            final Bitmap bitmap = cover.copy(Bitmap.Config.ARGB_8888, true);
                            // The code is drawn at its natural size, with its top-left corner at
                            // the background's x/y pixel offsets; a null Paint draws it unchanged.
                            new Canvas(bitmap).drawBitmap(code, bg.x, bg.y, null);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // shareBean and poster are set together on the UI thread, so
                                    // sharePoster, which reads both, always sees a matching pair.
                                    shareBean = bean;
                                    poster = bitmap;
                                    if (saveImgView != null) {
                                        saveImgView.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
                                    }
                                    if (next != null) {
                                        next.run();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A failure in downloading or drawing leaves the cached poster as it
                            // was; only the wait dialog is closed.
                            e.printStackTrace();
                            if (next != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WaitDialogUtils.dismissDialog();
                                    }
                                });
                            }
                        }
                    }
                }.start();
            }

            @Override
            public void onErrorResponse(String error) {
                if (next != null) {
                    WaitDialogUtils.dismissDialog();
                }
            }
        });
    }

    private void sharePoster(final FragmentActivity activity) {
        new Thread() {
            @Override
            public void run() {
                // The title is UserUtils.MD5 of the two image URLs joined, so a poster built from
                // the same images gets the same title each time.
                String title = UserUtils.MD5(shareBean.bg.get(0).share_cover + shareBean.ewm.sharePic);
                // insertImage writes the bitmap to the gallery and returns null on failure; the
                // share sheet then opens with a null Uri.
                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), poster, title, null);
                final Uri uri = url == null ? null : Uri.parse(url);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The insert can finish after the user has left; a finishing or destroyed
                        // activity gets no dialog.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // showAllowingStateLoss lets the sheet open even if the activity saved its
                        // state while the insert ran.
                        new ShareDialogFragment(activity, uri, shareBean.ewm.shareCode).showAllowingStateLoss(activity.getSupportFragmentManager(), "ShareDialogFragment");
                    }
                });
            }
        }.start();
    }
}
