/*
 * Lets the user pick or shoot one photo, optionally mark it private with a price, and publish it
 * to their album. initData fetches the fee list from "photo/getFee", and initInfo shows its tips
 * and preselects the first price, which the price dialog can replace through onPriceSelected. A
 * chosen image arrives as a RefreshMineListItem event, is compressed on a worker thread and is
 * stored as base64 in thumb. Upload takes two steps: upImg posts the base64 image to the stored
 * API host, then submitFile registers the returned URL and md5key through "photo/setPhoto", posts
 * RefreshPhoto(1) and closes the screen. The launching intent's token goes with each album request
 * when present.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshMineListItem;
import com.syravan.module.eventbus.RefreshPhoto;
import com.syravan.module.model.PhotoFree;
import com.syravan.module.model.UpFileBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.MainPriceDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyOpenCameraAlbum;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.UploadImageView2;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.io.File;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布相册照片界面
 */
public class MyPhotoPubActivity extends BaseActivity implements MainPriceDialogFragment.ActionListener {
    @BindView(R.id.public_sns_topbar_back_tv)
    TextView mTvLeft;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.tip)
    TextView mTvTip;
    @BindView(R.id.public_sns_topbar_right_other)
    View public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_back_img)
    View public_sns_topbar_back_img;
    @BindView(R.id.coin)
    TextView mCoin;
    @BindView(R.id.img_upload)
    UploadImageView2 mImgUpload;//上传图片
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;

    //base64处理后的图片数据
    private String thumb;
    /**
     * Fee list from the server. It stays null until initInfo parses one, and while null both
     * pricing and upload stop early.
     */
    private PhotoFree mPhotoFree;
    /**
     * Coin price sent with the photo when the private switch is on. It starts as the first fee
     * entry and changes through onPriceSelected.
     */
    private String mImagePrice;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.album_pub;
        return R.layout.activity_my_album_pub;
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void initData() {
        // readerParams is rebuilt here, so parameters from an earlier request do not carry over.
        readerParams = new ReaderParams(activity);
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            readerParams.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, "photo/getFee", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) return;
        mPhotoFree = gson.fromJson(result, PhotoFree.class);
        mTvTip.setText(mPhotoFree.getTips());
        if (mPhotoFree != null && mPhotoFree.getList() != null && mPhotoFree.getList().size() > 0) {
            // The first list entry becomes the default price, shown as the price joined with the
            // R.string.glod text.
            mImagePrice = mPhotoFree.getList().get(0).getCoin();
            mCoin.setText(LanguageUtil.contact(mImagePrice, LanguageUtil.getString(R.string.glod)));
        }
    }

    @Override
    public void initView() {
        public_sns_topbar_back_img.setVisibility(View.INVISIBLE);
        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(LanguageUtil.getString(R.string.upload));
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText(LanguageUtil.getString(R.string.app_cancel));
        // Leaving with a picked image asks for confirmation, while a null or empty thumb closes
        // the screen at once. Item 0 of the one-entry menu is the cancel-upload choice.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(thumb)) {
                    finish();
                } else {
                    new BottomMenuDialog().showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.cancel_upload)}, new SCOnItemClickListener() {
                        @Override
                        public void OnItemClickListener(int flags, int poiont, Object o) {
                            if (poiont == 0) finish();
                        }

                        @Override
                        public void OnItemLongClickListener(int flags, int poiont, Object o) {

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for 1078 (camera) and 1077 (album), the codes takeCamera opens with, are
        // forwarded whatever the result code. The 69 result is forwarded only on RESULT_OK, and
        // under code 1079.
        if (requestCode == 1078 || requestCode == 1077) {//拍照或相册
            MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, mImgUpload.getImageView(), false);
        } else if (resultCode == RESULT_OK && requestCode == 69) {//裁剪
            MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, mImgUpload.getImageView(), false);
        }
    }

    @OnClick({R.id.public_sns_topbar_right_tv, R.id.img_upload, R.id.btn_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_price://定价
                priceClick();
                break;
            case R.id.img_upload://选择图片
                takeCamera();
                break;
            case R.id.public_sns_topbar_right_tv://上传
                upImg();
                break;
        }
    }

    /**
     * 定价格
     */
    private void priceClick() {
        // Without a loaded fee list there is nothing to choose from, so the tap does nothing.
        if (mPhotoFree == null || mPhotoFree.getList() == null || mPhotoFree.getList().size() == 0)
            return;
        MainPriceDialogFragment dialog = new MainPriceDialogFragment();
        //服务器端价格列表
        dialog.setPriceList(mPhotoFree.getList());
        dialog.setNowPrice(mImagePrice);
        dialog.setFrom(21);
        dialog.setActionListener(this);
        dialog.show(((BaseActivity) activity).getSupportFragmentManager(), "MainPriceDialogFragment");
    }

    /**
     * 上传照片
     */
    private void submitFile(UpFileBean mUpFileBean) {
        readerParams = new ReaderParams(activity);
        // The URL and md5key come from the image host's reply in upImg.
        readerParams.putExtraParams("thumb", mUpFileBean.getData().getUrl());
        readerParams.putExtraParams("md5key", mUpFileBean.getData().getMd5key());
        // With the switch off the photo is sent free and public, as coin "0" and isprivate 0. With
        // it on, coin is mImagePrice, for example the preselected first fee, and isprivate is 1.
        readerParams.putExtraParams("coin", mSwitchButton.isChecked() ? mImagePrice : "0");
        readerParams.putExtraParams("isprivate", mSwitchButton.isChecked() ? 1 : 0);
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            readerParams.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, "photo/setPhoto", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(result);
                // Clears the picked image. RefreshPhoto(1) then makes the album list reload from
                // page 1 before this screen closes.
                thumb = null;
                mImgUpload.getImageView().setImageResource(0);
                EventBus.getDefault().post(new RefreshPhoto(1));
                finish();
            }

            @Override
            public void onErrorResponse(String msg) {
                // On failure only the wait dialog is closed, so thumb stays set and upload can be
                // tapped again.
                WaitDialogUtils.dismissDialog();
            }
        });
    }

    /**
     * 相机相册
     */
    private void takeCamera() {
        BottomMenuDialog simpleList = new BottomMenuDialog();
        simpleList.showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int flags, int position, Object object) {
                // Both choices require CAMERA and READ_EXTERNAL_STORAGE. If either is missing, a
                // CameraPermission dialog is shown with a helper built on this activity, and
                // nothing is opened yet.
                if (position == 0) {

                    if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        MyOpenCameraAlbum.openCamera(activity, 1078);
                    } else {
                        new CameraPermission(activity, new MyPhotoPubCameraCommitPrimary(MyPhotoPubActivity.this), 0).show(getSupportFragmentManager(), "UserInfoActivity");
                    }
                } else if (position == 1) {
                    if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                    } else {
                        new CameraPermission(activity, new MyPhotoPubCameraCommitSecondary(MyPhotoPubActivity.this), 0).show(getSupportFragmentManager(), "UserInfoActivity");
                    }
                }
            }

            @Override
            public void OnItemLongClickListener(int flags, int poiont, Object o) {

            }
        });
    }

    //请求权限后拍照
    void requestTakePhotoPermission() {
        // Requests both permissions. The camera opens only when all are granted, and a permanent
        // denial sends the user to the system permission settings instead.
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            MyOpenCameraAlbum.openCamera(activity, 1078);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(activity);
                        }
                    }
                });
    }

    //请求权限后打开相册
    void requestChooseImagePermission() {
        // Same flow as requestTakePhotoPermission, but a full grant opens the album under code
        // 1077.
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(activity);
                        }
                    }
                });
    }

    /**
     * 上传到服务器
     */
    private void upImg() {
        // Upload needs a compressed image in thumb and a loaded fee list. Without the list it
        // shows an error and requests the list again, so the user must tap upload again.
        if (TextUtils.isEmpty(thumb)) {
            ToastUtil.show(R.string.select_photo);
            return;
        }
        if (mPhotoFree == null) {
            ToastUtil.show(R.string.upload_error);
            initData();
            return;
        }

        WaitDialogUtils.showDialog(this, 1);
        // The image host address, app id and ckkey come from values saved under these keys through
        // ShareUitls.
        String apiurl = ShareUitls.getString(this, "apiurl", "");
        String appid = ShareUitls.getString(this, "apiappid", "");
        String ckkey = ShareUitls.getString(this, "ckkey", "");
        ReaderParams params = new ReaderParams(this);
        // The base64 body is sent prefixed as a JPEG data URI, along with the album picture type.
        params.putExtraParams("picdata", "data:image/jpeg;base64," + thumb);
        params.putExtraParams("appid", appid);
        params.putExtraParams("pictype", "album");
        params.putExtraParams("ckkey", ckkey);
        OkHttp3.getInstance(this).postAsyncHttp(apiurl + "Smsapi/uploadImage", params.generateParamsJson(), new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                WaitDialogUtils.dismissDialog();
                // A failed upload empties thumb, so the next upload tap reports that no photo is
                // selected until one is picked again.
                thumb = "";
            }

            @Override
            public void onResponse(String json) {
                if (TextUtils.isEmpty(json)) return;
                UpFileBean mUpFileBean = gson.fromJson(json, UpFileBean.class);
                // A reply without data ends the flow after the wait dialog is closed. Only a full
                // reply moves on to submitFile.
                if (mUpFileBean == null || mUpFileBean.getData() == null) {
                    WaitDialogUtils.dismissDialog();
                    return;
                }
                submitFile(mUpFileBean);
            }
        }, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//主线程接收
    public void receiveImg(RefreshMineListItem mRefreshMineListItem) {
        File file = new File(mRefreshMineListItem.mCutUri);
        // Compression runs on a new thread because this handler is delivered on the main thread.
        Thread thread = new Thread(() -> compressThumb(file));
        thread.start();
    }

    /**
     * 将处理后的base64数据赋值给属性
     *
     * @param file luban处理后的图片路径
     */
    private void saveThumbBase64(File file) {
        // upImg reads thumb directly, so an upload tapped before this runs uses whatever thumb
        // held before.
        thumb = ImageUtil.imageToBase64(file);
    }

    /**
     * 压缩选取本地图片sd卡路径
     *
     * @param path 本地sd卡图片路径
     */
    private void compressThumb(File path) {
        // Passes the picked file's absolute path to ImageUtil.Getluban and stores the file it
        // hands back through saveThumbBase64.
        ImageUtil.Getluban(activity, path.getAbsolutePath(), file -> saveThumbBase64(file));
    }


    @Override
    public void onPriceSelected(int type, PhotoFree.ChatPriceBean mChapterPriceBean) {
        // The new price replaces the default and is used by submitFile only when the private
        // switch is on. The label is updated only if the view is still bound.
        mImagePrice = mChapterPriceBean.getCoin();
        if (mCoin != null) {
            mCoin.setText(LanguageUtil.contact(mImagePrice, LanguageUtil.getString(R.string.glod)));
        }
    }
}
