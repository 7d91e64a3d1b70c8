/*
 * Collects a cover photo, a grid of extra photos and a video, uploads each of them, then sends
 * their server URLs, thumbnail paths and keys to anuser/setAuthorAuth in one request. Photos come
 * from a camera or album menu; each cropped path arrives in receiveImg, which compresses it and
 * routes it by the shared imgType field to either the cover bean or the grid list that
 * AuthImageAdapter draws. Videos are recorded or picked, then checked for length in
 * onActivityResult. On submit, a worker thread uploads the cover and each grid photo
 * synchronously, then the video asynchronously, and only then calls realAnchor on the UI thread.
 * Beans remember upload success, so a retry sends only what is still missing.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshMineListItem;
import com.syravan.module.model.UpFileBean;
import com.syravan.module.model.UploadBean;
import com.syravan.module.model.WallBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.adapter.AuthImageAdapter;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyOpenCameraAlbum;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.UploadImageView;
import com.syravan.module.ui.view.UploadImageView1;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.VideoFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealAnchorActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_my_real_anchor_btn)
    TextView mTvSubmit;

    @BindView(R.id.cover)
    UploadImageView mCover;
    @BindView(R.id.video)
    UploadImageView1 mVideo;
    @BindView(R.id.play)
    FrameLayout mPlay;

    /**
     * Set by takeCamera before the menu opens and read later in receiveImg to route the processed
     * image: 1 goes to the cover bean, any other value to the grid list.
     */
    private int imgType; // 1主播形象照 2个人风采照片

    /**
     * status 0 means no cover has been picked yet and receiveImg sets it to 1; the bean's success
     * flag tells upLoad whether it still has to be sent.
     */
    private UploadBean mUploadCoverBean = new UploadBean();
    private UploadBean mUploadVideoBean = new UploadBean();
    private AuthImageAdapter mAdapter;
    /**
     * Starts with one placeholder entry added in initView. New photos are inserted before the last
     * entry, and the adapter reads this same list object, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<UploadBean> mList = new ArrayList<>();
    /**
     * Set by the record callback or by the gallery result, and read again when the video preview
     * is tapped.
     */
    private File videoFile;
    private int mTargetPositon; // 列表中图片格子

    @Override
    public void onThemeChanged() {


    }

    @Override
    public int initContentView() {
        hasTitleBar = true;
        hasBackButton = true;
        titleResId = R.string.real_anchor;
        return R.layout.activity_real_anchor;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }

    /**
     * The submit button starts the upload chain. Tapping the cover view opens the photo menu with
     * type 1, so the result lands on the cover bean.
     */
    @OnClick({R.id.activity_my_real_anchor_btn, R.id.cover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_real_anchor_btn:
                upLoad();
                break;
            case R.id.cover:
                takeCamera(1);
                break;
        }
    }

    private void chooseVideo() {
        // Menu items are matched by their localized label text rather than by position, so each
        // branch compares against LanguageUtil.getString again.
        new BottomMenuDialog().showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(R.string.video_record), LanguageUtil.getString(R.string.video_local)}, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int flag, int position, Object O) {
                String str = (String) O;

                if (LanguageUtil.getString(R.string.video_record).equals(str)) {
                    // The recording only stores the file here; the request 100 branch of
                    // onActivityResult later reads videoFile, checks its length and shows it.
                    VideoFileUtils.openRecord(activity, new VideoFileUtils.VideoCallback() {
                        @Override
                        public void onCallBack(File file) {
                            videoFile = file;
                        }
                    });
                } else if (LanguageUtil.getString(R.string.video_local).equals(str)) {
                    VideoFileUtils.chooseVideoFile(activity);
                }
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Object O) {

            }
        });
    }

    @Override
    public void initView() {

        // The placeholder bean is the grid's trailing cell, which is why upLoad treats a list of
        // size one as having no photos.
        UploadBean bean = new UploadBean();
        mList.add(bean);

        mRecyclerView.setHasFixedSize(true);
        // Three cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mAdapter = new AuthImageAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        mCover.setActionListener(new UploadImageView.ActionListener() {
            @Override
            public void onAddClick(UploadImageView uploadImageView1) {
                chooseImage(-1);
            }

            @Override
            public void onDelClick(UploadImageView uploadImageView1) {
                // Resets the same bean object rather than replacing it, then redraws the cover
                // view from it.
                if (mUploadCoverBean != null && mCover != null) {
                    mUploadCoverBean.setEmpty();
                    mCover.showImageData(mUploadCoverBean);
                }
            }
        });

        mVideo.setActionListener(new UploadImageView1.ActionListener() {
            @Override
            public void onAddClick(UploadImageView1 uploadImageView1) {
                chooseVideo();
            }

            @Override
            public void onClick(UploadImageView1 uploadImageView1) {
                // Opens the detail screen in video mode with a single item built from the local
                // file path, with its menu hidden.
                WallBean wallBean = new WallBean();
                wallBean.setHref(videoFile.getPath());
                Intent intent = new Intent(activity, MyWallDetailActivity.class);
                intent.putExtra("wallBean", wallBean);
                intent.putExtra("wallImageSize", 1);
                intent.putExtra("wallIsVideo", true);
                intent.putExtra("ShowMenu", false);

                activity.startActivity(intent);
            }

            @Override
            public void onDelClick(UploadImageView1 uploadImageView1) {
                if (mUploadVideoBean != null && mVideo != null) {
                    mUploadVideoBean.setEmpty();
                    mVideo.showImageData(mUploadVideoBean);
                    // Hiding mPlay keeps the play overlay in step with whether a video is
                    // attached; both video result branches show it again.
                    mPlay.setVisibility(View.GONE);
                }
            }
        });

    }

    public void changeText() {
        mTvSubmit.setEnabled(true);
    }

    /**
     * Records the requested cell, then opens the menu as type 2, so receiveImg adds the result to
     * the grid list.
     */
    public void chooseImage(int position) {
        mTargetPositon = position;

        takeCamera(2);
    }

    private void takeCamera(int type) {
        // Must be stored before the menu opens, because receiveImg only gets the cropped path and
        // reads imgType to choose where the image goes.
        imgType = type;
        new BottomMenuDialog().showBottomMenuDialog(activity,  new String[]{LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao),
                LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int flag, int position, Object O) {
                // Position 0 is the camera and 1 is the album, matching the order of the label
                // array. Both branches need camera and storage permission together; without them a
                // CameraPermission dialog is shown with a helper object that holds this activity.
                if (position == 0) {
                    if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        MyOpenCameraAlbum.openCamera(activity, 1078);
                    } else {
                        CameraPermission cameraPermission = new CameraPermission(activity, new RealAnchorCameraCommitPrimary(RealAnchorActivity.this), 0);
                        cameraPermission.show(getSupportFragmentManager(), "UserInfoActivity");
                    }

                } else if (position == 1) {
                    if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                    } else {
                        CameraPermission cameraPermission = new CameraPermission(activity, new RealAnchorCameraCommitSecondary(RealAnchorActivity.this), 0);
                        cameraPermission.show(getSupportFragmentManager(), "UserInfoActivity");
                    }

                }
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Object O) {

            }
        });
    }

    /**
     * Requests camera and storage together and opens the camera only when all are granted. A
     * permanent denial sends the user to the settings page through XXPermissions.
     */
    void requestTakePhotoPermission() {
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

    /**
     * Same permission flow as requestTakePhotoPermission, but it opens the album when everything
     * is granted.
     */
    void requestChooseImagePermission() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. If videoFile is still null this branch is skipped, and since
        // 100 matches no later branch, the result is ignored.
        if (requestCode == 100 && resultCode == -1) {
            if (videoFile != null) {
                long duration = VideoFileUtils.getDuration(videoFile.getPath());
                // Anything shorter than 1000 * 5 = 5000 as reported by getDuration is refused with
                // a toast and is not attached.
                if (duration < 1000 * 5) {
                    ToastUtil.show(R.string.video_error);
                    return;
                }

                // status 1 marks the video as chosen, which upLoad requires before it starts.
                mUploadVideoBean.setOriginFile(videoFile);
                mUploadVideoBean.status = 1;
                mVideo.showImageData(mUploadVideoBean);
                mPlay.setVisibility(View.VISIBLE);
                return;
            }
        }


        // Result 101 carries a content Uri, which UCrop's FileUtils resolves to a file path. An
        // unresolvable Uri returns before videoFile is touched.
        if (resultCode == -1 && requestCode == 101) {
            Uri uri = data.getData();
            String path = FileUtils.getPath(activity, uri);
            if (path == null) {
                return;
            }

            videoFile = new File(path);

            long duration = VideoFileUtils.getDuration(videoFile.getPath());
            if (duration < 1000 * 5) {
                ToastUtil.show(R.string.video_error);
                return;
            }

            mUploadVideoBean.setOriginFile(videoFile);
            mUploadVideoBean.status = 1;
            mVideo.showImageData(mUploadVideoBean);
            mPlay.setVisibility(View.VISIBLE);

        } else if (requestCode == 1078 || requestCode == 1077) {
            // Camera and album results go to MyOpenCameraAlbum with their own request code,
            // whatever the result code is.
            MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, null, false);

        } else if (resultCode == -1 && requestCode == UCrop.REQUEST_CROP) {
            // Only a successful crop is forwarded, and its request code is passed on as 1079.
            MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, null, false);
        }
    }


    /**
     * Lets the asynchronous video upload report back to the logic started in upLoad. In upFile
     * each response or failure calls exactly one of these methods.
     */
    private interface UpFileCallback {
        void onFail();

        void onComplete();

    }

    private void upFile(UploadBean bean, UpFileCallback callback) {
        // The base address comes from the stored apiurl preference and is read on each call.
        final String upLoadUrl = ShareUitls.getString(this, "apiurl", "") + "Smsapi/uploadAudio";

        OkHttp3.getInstance(this).upFile(upLoadUrl, "rzxgsp", bean.getOriginFile(), new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                callback.onFail();
            }

            @Override
            public void onResponse(String response) {
                // A transport failure, an empty body or a non-200 code all go to onFail. Only a
                // 200 copies the cover image, paths, url and md5 key into the bean and sets its
                // success flag, which lets a later retry skip this upload.
                if(TextUtils.isEmpty(response)){
                    callback.onFail();
                }else{
                    UpFileBean upFileBean = gson.fromJson(response, UpFileBean.class);
                    if(upFileBean.getCode() == 200){
                        bean.fmimg = upFileBean.getData().getFmimg();
                        bean.repath = upFileBean.getData().getRepath();
                        bean.url = upFileBean.getData().getUrl();
                        bean.imgkey = upFileBean.getData().getMd5key();

                        bean.setSuccess(true);
                        callback.onComplete();
                    }else{
                        callback.onFail();
                    }
                }
            }
        });
    }


    /**
     * Blocking upload of one image, called only from the worker thread in upLoad. It returns true
     * only on code 200, after copying the url, thumbnail path and md5 key into the bean; empty
     * bodies, other codes and any exception all return false.
     */
    private boolean upImg(UploadBean mUploadBean) {
        String baseUrl = ShareUitls.getString(this, "apiurl", "");
        String appId = ShareUitls.getString(this, "apiappid", "");
        String ckKey = ShareUitls.getString(this, "ckkey", "");
        ReaderParams params = new ReaderParams(RealAnchorActivity.this);
        // Sends the base64 thumb that receiveImg made from the compressed file, wrapped as a JPEG
        // data URI, not the original file.
        params.putExtraParams("picdata", "data:image/jpeg;base64," + mUploadBean.getThumb());
        params.putExtraParams("appid", appId);
        params.putExtraParams("pictype", "rzxg");
        params.putExtraParams("ckkey", ckKey);

        try {
            String s = OkHttp3.getInstance(RealAnchorActivity.this).postSyncHttp(baseUrl + "Smsapi/uploadImage", params.generateParamsJson());
            if (TextUtils.isEmpty(s)) {
                return false;
            }

            UpFileBean upFileBean = gson.fromJson(s, UpFileBean.class);
            if (upFileBean.getCode() == 200) {
                mUploadBean.url = upFileBean.getData().getUrl();
                mUploadBean.repicurl = upFileBean.getData().getRepicurl();
                mUploadBean.imgkey = upFileBean.getData().getMd5key();
                mUploadBean.setSuccess(true);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void upLoad() {
        // The checks run in order, so the first missing part decides the toast: the cover, then at
        // least one grid photo (size above one because of the placeholder), then the video.
        if (mUploadCoverBean.status == 0) {
            ToastUtil.show(R.string.real_anchor_tip1);
            return;
        }

        if (mList.size() <= 1) {
            ToastUtil.show(R.string.real_anchor_tip2);
            return;
        }

        if (mUploadVideoBean.status == 0) {
            ToastUtil.show(R.string.real_anchor_tip3);
            return;
        }

        WaitDialogUtils.showDialog(activity, 1);
        // Uploads run on a plain thread because upImg blocks. The wait dialog stays up until a
        // failure or realAnchor's response closes it through dismissLoading.
        new Thread() {
            @Override
            public void run() {
                super.run();

                // 上传封面
                if (!mUploadCoverBean.isSuccess()) {
                    // Beans already marked successful are skipped, so a second tap after a failure
                    // re-sends only what is still missing. The first failure stops the chain and
                    // closes the dialog.
                    if (!upImg(mUploadCoverBean)) {
                        ToastUtil.show(R.string.upload_error);
                        dismissLoading();
                        return;
                    }
                }

                // 上传图片
                for (int i = 0; i < mList.size(); i++) {
                    UploadBean bean = mList.get(i);

                    // Only status 1 entries are picked photos; other entries are not uploaded.
                    if (bean.status == 1) {
                        if (!bean.isSuccess()) {
                            if (!upImg(bean)) {
                                ToastUtil.show(R.string.upload_error);
                                dismissLoading();
                                return;
                            }
                        }
                    }
                }

                // 上传视频
                if (!mUploadVideoBean.isSuccess()) {
                    // The video goes last. realAnchor runs on the UI thread only after it
                    // succeeds, or at once if an earlier attempt already succeeded.
                    upFile(mUploadVideoBean, new UpFileCallback() {
                        @Override
                        public void onFail() {
                            // Exceptions from the toast or from dismissing the dialog are caught
                            // and printed, so reporting the failure cannot throw out of the
                            // callback.
                            try {
                                ToastUtil.show(R.string.upload_error);
                                dismissLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    realAnchor();
                                }
                            });
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            realAnchor();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Can be called from any thread, because the dialog is always closed on the UI thread.
     */
    private void dismissLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitDialogUtils.dismissDialog();
            }
        });
    }

    private void realAnchor(){
        params = new ReaderParams(activity);

        params.putExtraParams("thumb", mUploadCoverBean.url);// 形象照
        params.putExtraParams("thumb_repath", mUploadCoverBean.repicurl); //形象照缩略图

        // imgkey starts with the cover key and a comma, then the loop adds the grid keys.
        StringBuffer imgkey = new StringBuffer();
        imgkey.append(mUploadCoverBean.imgkey + ",");

        StringBuffer sb = new StringBuffer();
        StringBuffer repathSb = new StringBuffer();

        // Example: cover key c, and grid entries A and B with status 1 followed by an entry of
        // another status. The loop gives backwall "urlA,urlB", backwall_repath "repA,repB" and
        // imgkey "c,kA,kB". The trailing entry adds nothing and needs no separator.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).status == 1) {
                sb.append(mList.get(i).url);
                repathSb.append(mList.get(i).repicurl);
                imgkey.append(mList.get(i).imgkey);

                // separator only when another uploaded image follows
                if (i + 1 < mList.size() && mList.get(i + 1).status == 1) {
                    sb.append(",");
                    repathSb.append(",");
                    imgkey.append(",");
                }
            }
        }
        params.putExtraParams("imgkey", imgkey.toString());

        params.putExtraParams("backwall", sb.toString());// 个人风采照
        params.putExtraParams("backwall_repath", repathSb.toString());

        params.putExtraParams("video_thumb", mUploadVideoBean.fmimg);
        params.putExtraParams("video", mUploadVideoBean.url);
        params.putExtraParams("video_repath", mUploadVideoBean.repath);
        params.putExtraParams("video_imgkey", mUploadVideoBean.imgkey);

        HttpUtils.getInstance().sendRequestRequestParams(activity, "anuser/setAuthorAuth", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                dismissLoading();
                ToastUtil.show(R.string.upload_error);
            }

            @Override
            public void onResponse(String response) {
                dismissLoading();
                ToastUtil.show(response);
                ShareUitls.putInt(activity, "isauthor_auth", 0);
                finish();
            }
        });
    }

    /**
     * Runs on the main thread. The event's path is compressed with ImageUtil.Getluban on a new
     * thread and turned into base64, and the result is applied back on the UI thread, where the
     * list and adapter may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveImg(RefreshMineListItem mRefreshMineListItem) {
        // 截图之后获取图片地址
        File file = new File(mRefreshMineListItem.mCutUri);

        new Thread(() -> ImageUtil.Getluban(activity, file.getAbsolutePath(), file1 -> {
            String thumb = ImageUtil.imageToBase64(file1);

            activity.runOnUiThread(() -> {

                // imgType 1 overwrites the single cover bean. Any other type inserts a new bean
                // just before the last entry of mList.
                if (imgType == 1) {
                    mUploadCoverBean.setOriginFile(file1);
                    mUploadCoverBean.status = 1;
                    mUploadCoverBean.setThumb(thumb);

                    mCover.showImageData(mUploadCoverBean);
                } else {
                    UploadBean bean = new UploadBean();
                    bean.setOriginFile(file1);
                    bean.status = 1;
                    bean.setThumb(thumb);

                    mList.add(mList.size()-1, bean);

                    // Trace: five photos give [p1..p5, placeholder], size 6. A sixth insertion
                    // makes size 7 and removes index 6, the placeholder, so six photos remain and
                    // there is no add cell. Later insertions land at index 5 and index 6 is
                    // removed again, so the list stays at six.
                    if (mList.size() == 7) {
                        mList.remove(6);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        })).start();

    }
}
