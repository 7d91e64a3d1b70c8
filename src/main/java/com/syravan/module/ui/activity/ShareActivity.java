/*
 * Shows a share screen for a type_id and cid taken from the launching intent. initData posts both
 * values to "share/info"; initInfo parses the response into shareBean, then fills the title,
 * description, background, gradient buttons and banner. Tapping share renders the current banner
 * page into a JPEG in the media store on a worker thread, then opens a share dialog with its uri
 * and share code. Without storage permission, a permission dialog is shown first. shareBean is the
 * state shared by loading and sharing, so sharing expects it to be filled.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.QrCodeShareBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.ShareDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.banner.ShareConvenientBanner;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.UserUtils;

import java.io.OutputStream;
import java.util.List;

/**
 * 分享界面
 */
@SuppressLint("NonConstantResourceId")
public class ShareActivity extends BaseActivity {

    @BindView(R.id.activity_share_banner)
    ShareConvenientBanner mShareConvenientBanner;

    @BindView(R.id.activity_share_tv_title)
    TextView mTvTitle;

    @BindView(R.id.activity_share_tv_desc)
    TextView mTVDesc;

    @BindView(R.id.activity_share_tv_share)
    View mTvShare;

    @BindView(R.id.activity_share_tv_earn)
    View mTvEarn;

    @BindView(R.id.activity_share_ll_bg)
    View mViewBg;

    @BindView(R.id.activity_share_ll)
    View activity_share_ll;

    /**
     * Stays null until initInfo gets a non-empty response; both share paths read its bg list and
     * ewm values.
     */
    private QrCodeShareBean shareBean;

    /**
     * Read from the intent in initContentView, 0 when an extra is absent, and sent as request
     * parameters in initData.
     */
    private int type_id, cid;

    private GradientDrawable getButtonBg(int[] color) { //创建drawable

        // Blends the given colors from left to right, e.g. {title_cor, money_cor} goes from the
        // first color at the left edge to the second at the right. Corners are 20dp converted to
        // pixels.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color);
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(20));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        return gradientDrawable;
    }

    /**
     * 申请存储权限，获取后分享
     */
    void requestStoragePermission() {
        XXPermissions.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user refused for good, so the user is sent to the
                // permission settings screen; a plain refusal does nothing.
                if (never) {
                    XXPermissions.startPermissionActivity(activity);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Shares only if every requested permission was granted; a partial grant does
                // nothing.
                if (all) {
                    // The image title is the MD5 of the current page's share_cover joined with
                    // sharePic, so the same cover and code picture always give the same title.
                    String path = UserUtils.MD5(shareBean.bg.get(mShareConvenientBanner.getCurrentItem()).share_cover + shareBean.ewm.sharePic);
                    share(mShareConvenientBanner.getViewPager(), path, shareBean.ewm.shareCode);
                }
            }
        });
    }

    /**
     * 分享
     *
     * @param view      分享视图
     * @param title     缓存图片名称
     * @param shareCode 分享码
     */
    private void share(final View view, final String title, final String shareCode) {
        // The wait dialog opens on the UI thread before the worker starts and is closed in the
        // posted runnable below.
        WaitDialogUtils.showDialog(activity, 1);

        Thread td = new Thread() {
            @Override
            public void run() {
                super.run();

                // Rendering the view and writing to the media store run on this worker thread, and
                // only the dialog work is posted back to the UI thread.
                Bitmap bitmap = ImageUtil.loadBitmapFromView(view);
                Uri mImageUri = insertImageIntoMediaStore(getContentResolver(), bitmap, title, null);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialogUtils.dismissDialog();
                        // The wait dialog is dismissed before this check, so it closes even if the
                        // activity is gone; in that case the share dialog is not shown.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }

                        // showAllowingStateLoss lets the dialog commit even if the activity state
                        // has already been saved. The uri is passed as returned, so it may be
                        // null.
                        new ShareDialogFragment(activity, mImageUri, shareCode).showAllowingStateLoss(activity.getSupportFragmentManager(), "ShareDialogFragment");
                    }
                });
            }
        };

        td.start();
    }

    @OnClick({R.id.activity_share_tv_share, R.id.activity_share_tv_earn})
    public void onEvent(View view) {
        switch (view.getId()) {

            case R.id.activity_share_tv_earn:
                startActivity(new Intent(activity, ShareDetialActivity.class));
                break;

            case R.id.activity_share_tv_share:
                // With permission already granted, sharing starts at once with the same title rule
                // as requestStoragePermission. Otherwise the CameraPermission dialog is shown
                // first.
                if (XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String path = UserUtils.MD5(shareBean.bg.get(mShareConvenientBanner.getCurrentItem()).share_cover + shareBean.ewm.sharePic);

                    share(mShareConvenientBanner.getViewPager(), path, shareBean.ewm.shareCode);
                } else {
                    new CameraPermission(activity, new ShareCameraCommit(this), 1).show(getSupportFragmentManager(), "ShareActivity");
                }
                break;
        }
    }


    /**
     * Stores the two ids under the keys that initContentView reads back.
     */
    public static void startShareActivity(Activity context, int type_id, int cid) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("type_id", type_id);
        intent.putExtra("cid", cid);

        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        // These top bar settings are set before the layout id is returned.
        showTopBar = true;
        showBackButton = true;
        titleRes = R.string.audio_share;

        type_id = intent.getIntExtra("type_id", 0);
        cid = intent.getIntExtra("cid", 0);

        return R.layout.activity_share;
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        params.putExtraParams("type_id", type_id);
        params.putExtraParams("cid", cid);
        // The reply is handled through callback, not through a return value.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "share/info", params.generateParamsJson(), callback);

    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initInfo(String ret) {
        // A null or empty reply leaves shareBean and the screen unchanged.
        if(TextUtils.isEmpty(ret)){return;}

        shareBean = gson.fromJson(ret, QrCodeShareBean.class);

        // When pic is missing, nothing is filled in, including the banner.
        if (shareBean.pic != null) {
            MyGlide.glideBg(activity, shareBean.pic.icon, mViewBg);

            mTvTitle.setText(shareBean.title.title);
            mTVDesc.setText(shareBean.title.des);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, e.g.
            // it accepts "#FF0000". A single drawable instance is shared by both buttons.
            GradientDrawable mDrawable = getButtonBg(new int[]{Color.parseColor(shareBean.pic.title_cor), Color.parseColor(shareBean.pic.money_cor)});
            mTvShare.setBackground(mDrawable);
            mTvEarn.setBackground(mDrawable);

            // The banner area is shown and filled only when the bg list has at least one entry.
            if(shareBean != null && shareBean.bg.size()>0){
                activity_share_ll.setVisibility(View.VISIBLE);

                ShareConvenientBanner.initBanner(activity, shareBean.bg, mShareConvenientBanner, shareBean.ewm.sharePic);
            }
        }

    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams linearParams =  mShareConvenientBanner.getLayoutParams(); //取轮播控件当前的布局参数
        // Example: on a 1080 px wide screen, if dpToPx(30) gives 90, the width is 990 px and the
        // height is (int)(990 × 1.2) = 1188 px.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ScreenUtils.dpToPx(30);
        linearParams.width = width;// 控件的宽强制设成width px
        linearParams.height = (int) (width * 1.2);// 控件的高设成宽的1.2倍
        mShareConvenientBanner.setLayoutParams(linearParams); //使设置好的布局参数应用到轮播控件
    }


    /**
     * 将图片保存到媒体库，返回其uri
     */
    public  Uri insertImageIntoMediaStore(ContentResolver contentResolver,Bitmap bitmap,String title, String description) {

        // The title becomes the MD5 name built by the caller; description is null on the only call
        // shown.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);

        //在媒体库中创建图片记录
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // insert can return null; then nothing is written, no broadcast is sent and null is
        // returned.
        if (uri != null) {
            //关联了输出流到uri
            try (OutputStream fos = contentResolver.openOutputStream(uri)) {
                //将bitmap保存到imageuri
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            } catch (Exception e) {
                // A failed write is only printed; the uri is still broadcast and returned.
                e.printStackTrace();
            }

            //通知文件更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast carries the new image's content uri.
            intent.setData(uri);
            activity.sendBroadcast(intent);
        }

        return uri;
    }



}
