/*
 * Runs a three-step real-person verification screen: the user takes or picks a head photo, the
 * photo is compressed, Base64-encoded into thumb and uploaded by upImg, and then a verification
 * request is sent. The request goes down one of two paths: a face-scan path (getVerifid then
 * aliRealMan) or a plain server check (getVerifid2). The photo file path arrives through the
 * receiveImg event. The parsed upload reply, mUpFileBean, is what enables the next button, and
 * both verification methods read its data. The step counter is shared by every path, and each
 * change to it is drawn through setNextStep, which updates the three step labels and animates the
 * progress bar.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshMineListItem;
import com.syravan.module.model.UpFileBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyOpenCameraAlbum;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.view.RoundImageView;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.XHAnim;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealManActivity extends BaseActivity {

    /**
     * The step labels in order, from first to last; setNextStep enables those whose index is below
     * step.
     */
    @BindViews({R.id.activity_real_man_cb0, R.id.activity_real_man_cb1, R.id.activity_real_man_cb2})
    List<TextView> tvLists;
    @BindView(R.id.real_man_result)
    View real_man_result;//头部认证结果
    @BindView(R.id.real_man_result_tv)
    TextView mTvResult;
    /**
     * Hidden on success and shown after any failure; tapping it restarts the flow at step 1.
     */
    @BindView(R.id.activity_my_real_man_btn_reset)
    TextView mTvReset;
    /**
     * Progress bar whose width is kept at step thirds of the screen width.
     */
    @BindView(R.id.activity_real_man_indir)
    View mRealManIndir;
    @BindView(R.id.real_man_upload_thumb)
    View real_man_upload_thumb;//头像上传view
    @BindView(R.id.real_man_upthumb_iv_head)
    RoundImageView mIvHead;//头像
    /**
     * 下一步
     */
    @BindView(R.id.activity_my_real_man_btn)
    TextView mTvNext;

    /**
     * One-based index of the reached step. Each verification attempt raises it to 2 when the
     * request is sent and to 3 when a failure or face-scan result arrives; reset puts it back to
     * 1.
     */
    private int step = 1;
    /**
     * Base64 text of the compressed photo, written by receiveImg and cleared on reset or upload
     * failure. It is sent raw as "thumb" and, with a data URI prefix, as "picdata".
     */
    private String thumb;
    /**
     * Parsed upload reply. getVerifid and getVerifid2 read getData() without a null check, and
     * mTvNext is set enabled only when this reply carries data.
     */
    private UpFileBean mUpFileBean;
    /**
     * Id returned by the verifiedIDCard request and passed to the face-scan SDK in aliRealMan.
     */
    private String certifyId;


    @Override
    public int initContentView() {
        // Title-bar settings are set before the layout id is returned.
        showTitle = true;
        showBackButton = true;
        titleRes = R.string.real_man;
        return R.layout.activity_real_man;
    }

    @Override
    public void initData() {
        // params and responseListener are inherited from BaseActivity.
        String paramsJson = params.generateParamsJson();
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "service/about", paramsJson, responseListener);

    }

    @Override
    public void initInfo(String info) {
        if (TextUtils.isEmpty(info)) {
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The bar starts at one third of the screen width to match step 1; for example, a 1080 px
        // screen gives 360. setNextStep animates on from this width.
        ViewGroup.LayoutParams mRealManIndirLayoutParams = mRealManIndir.getLayoutParams();
        mRealManIndirLayoutParams.width = ScreenSizeUtils.getInstance(this).getScreenWidth() / 3;
        mRealManIndir.setLayoutParams(mRealManIndirLayoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1077：相册，1078：拍照，69：裁剪完成
        if (requestCode == 1077
                || requestCode == 1078) {
            MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, mIvHead, false);
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, mIvHead, false);
        }
    }

    private void aliRealMan() {
        // Builds the face-scan SDK entry point; extParams only sets the progress and button
        // colors.
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(this);
        HashMap<String, String> extParams = new HashMap<>();
        extParams.put("ext_params_key_face_progress_color", "#E7554F");
        extParams.put("ext_params_key_ocr_bottom_button_color", "#E7554F");
        // certifyId must already be set by getVerifid's success callback.
        zimFacade.verify(certifyId, true, extParams, new ZIMCallback() {
            @Override
            public boolean response(final ZIMResponse zimResponse) {
                String logInfo;
                // Code 1000 is treated as success: isauth is stored as 1, RealAnchorActivity is
                // opened and this screen finishes. Any other code is appended to the failure text,
                // and the reset button is shown.
                if (1000 == zimResponse.code) {
                    ShareUitls.putInt(activity, "isauth", 1);

                    mTvReset.setVisibility(View.INVISIBLE);
                    mTvResult.setText("认证成功");
                    startActivity(new Intent(RealManActivity.this, RealAnchorActivity.class));
                    finish();
                } else {//其他状态
                    logInfo = "认证失败" + "：" + zimResponse.code;
                    mTvReset.setVisibility(View.VISIBLE);
                    mTvResult.setText("认证失败:" + zimResponse.code);
                }
                // Runs after both outcomes and moves the bar from step 2 to step 3, even when the
                // activity is already finishing.
                step += 1;
                setNextStep();

                real_man_result.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    @OnClick({R.id.activity_my_real_man_btn, R.id.activity_my_real_man_btn_reset, R.id.real_man_upload_thumb_rl_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_real_man_btn_reset:
                // setNextStep with step 1 animates the bar from 0 to one third of the width.
                // Clearing thumb and disabling next forces a new photo upload before another
                // attempt.
                step = 1;
                setNextStep();

                thumb = "";
                mIvHead.setImageDrawable(null);

                mTvResult.setText("");
                mTvNext.setEnabled(false);
                real_man_result.setVisibility(View.GONE);
                real_man_upload_thumb.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_my_real_man_btn:
                //分为两种情况，刷脸的接口 getVerifid ，非刷脸的接口 getVerifid2
                if (ShareUitls.getInt(activity, "check_zr_auth", 1) == 1) {
                    getVerifid(thumb);
                } else {
                    getVerifid2(thumb);
                }
                break;
            case R.id.real_man_upload_thumb_rl_btn:
                takeCamera();
                break;
        }
    }

    /**
     * 选择拍照或相册，并申请相机权限
     */
    private void takeCamera() {
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.showBottomMenuDialog(activity, new String[]{
                        LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao),
                        LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)},
                new SCOnItemClickListener() {

                    @Override
                    public void OnItemClickListener(int flag, int position, Object O) {
                        // Position 0 is the first menu entry (camera) and position 1 is the album.
                        // Both entries require CAMERA and READ_EXTERNAL_STORAGE; when either is
                        // missing, a CameraPermission dialog is shown instead of opening the
                        // picker.
                        if (position == 0) {
                            //获取相机权限
                            if (XXPermissions.isGranted(activity, Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE)) {
                                MyOpenCameraAlbum.openCamera(activity, 1078);
                            } else {
                                new CameraPermission(activity, new RealManCameraCommitSecondary(RealManActivity.this), 0)
                                        .show(getSupportFragmentManager(),
                                                "UserInfoActivity");
                            }
                        } else if (position == 1) {
                            if (XXPermissions.isGranted(activity, Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE)) {
                                MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                            } else {
                                new CameraPermission(activity, new RealManCameraCommitPrimary(RealManActivity.this), 0)
                                        .show(getSupportFragmentManager(),
                                                "UserInfoActivity");
                            }
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int flag, int position, Object O) {

                    }
                });
    }

    /**
     * Opens the camera under code 1078 only when every requested permission is granted. A
     * permanent denial sends the user to the system permission page, and a partial grant does
     * nothing.
     */
    void requestTakePhotoPermission() {
        //获取相机权限
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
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
     * Same permission flow as requestTakePhotoPermission, but on a full grant it opens the album
     * under code 1077.
     */
    void requestChooseImagePermission() {
        //获取相机权限
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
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
     * Labels with an index below step are enabled and the rest are disabled; for example, step 2
     * enables labels 0 and 1. The bar then animates from (step-1)/3 to step/3 of the screen width
     * with a duration argument of 500. On a 1080 px screen at step 2 that is 360 to 720. Integer
     * math multiplies before dividing, so a 1081 px width gives 360, not 0.
     */
    private void setNextStep() {
        for (int i = 0; i < tvLists.size(); i++) {
            if (i < step) {
                tvLists.get(i).setEnabled(true);
            } else {
                tvLists.get(i).setEnabled(false);
            }
        }
        XHAnim xhAnim = new XHAnim(this);
        xhAnim.setView(mRealManIndir);
        ScreenSizeUtils screenSizeUtils = ScreenSizeUtils.getInstance(this);
        int vw3 = screenSizeUtils.getScreenWidth();
        xhAnim.setChangeWidthAnim(vw3 * (step - 1) / 3, vw3 * step / 3, 500);
        xhAnim.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveImg(RefreshMineListItem mRefreshMineListItem) {
        // mCutUri is read as a plain file path.
        File file = new File(mRefreshMineListItem.mCutUri);

        // Compression runs on a new thread. Its callback stores thumb, then switches to the UI
        // thread before upImg shows a dialog and starts the upload.
        new Thread(() -> {
            ImageUtil.Getluban(activity, file.getAbsolutePath(), compressedFile -> {
                thumb = ImageUtil.imageToBase64(compressedFile);
                activity.runOnUiThread(() -> upImg());
            });
        }).start();
    }

    private void upImg() {
        WaitDialogUtils.showDialog(this, 1);
        // Endpoint, app id and key come from ShareUitls and default to empty strings when unset.
        String APIUrl = ShareUitls.getString(this, "apiurl", "");
        String APPID = ShareUitls.getString(this, "apiappid", "");
        String ckkey = ShareUitls.getString(this, "ckkey", "");
        ReaderParams params = new ReaderParams(RealManActivity.this);
        params.putExtraParams("picdata", "data:image/jpeg;base64," + thumb);
        params.putExtraParams("appid", APPID);
        params.putExtraParams("pictype", "album");
        params.putExtraParams("ckkey", ckkey);

        OkHttp3.getInstance(this).postAsyncHttp(APIUrl + "Smsapi/uploadImage", params.generateParamsJson(), new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception exception) {
                WaitDialogUtils.dismissDialog();
                thumb = "";
                activity.runOnUiThread(() -> {
                    mIvHead.setImageDrawable(null);
                    mTvNext.setEnabled(false);
                });
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // An empty reply returns early and leaves the next button in whatever state it
                // already had.
                if (TextUtils.isEmpty(response)) {
                    return;
                }

                mUpFileBean = gson.fromJson(response, UpFileBean.class);
                // A reply without data keeps next disabled, because the verification methods need
                // its url and md5 key.
                if (mUpFileBean == null || mUpFileBean.getData() == null) {
                    activity.runOnUiThread(() -> mTvNext.setEnabled(false));
                    return;
                }
                activity.runOnUiThread(() -> {
                    mTvNext.setEnabled(true);
                });
            }
        }, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {
    }


    /**
     * Face-scan path. It hides the upload and result panels and moves step from 1 to 2 before
     * sending. Besides the photo fields it sends the SDK meta info, and the success body is the
     * certifyId that aliRealMan passes to verify. On error, the error text is shown and step moves
     * to 3.
     */
    private void getVerifid(String img) {
        real_man_upload_thumb.setVisibility(View.GONE);
        real_man_result.setVisibility(View.GONE);

        step += 1;
        setNextStep();

        String metaInfo = ZIMFacade.getMetaInfos(this);

        WaitDialogUtils.showDialog(activity, 1);

        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("thumb", img);
        params.putExtraParams("metaInfos", metaInfo);
        params.putExtraParams("imgurl", mUpFileBean.getData().getUrl());
        params.putExtraParams("imgkey", mUpFileBean.getData().getMd5key());
        String jsons = params.generateParamsJson();

        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "anuser/verifiedIDCard", jsons, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        WaitDialogUtils.dismissDialog();

                        mTvReset.setVisibility(View.VISIBLE);
                        mTvResult.setText("认证失败:" + error);
                        step += 1;
                        setNextStep();

                        real_man_result.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(final String certifyId) {
                        RealManActivity.this.certifyId = certifyId;
                        WaitDialogUtils.dismissDialog();
                        aliRealMan();
                    }
                });
    }


    /**
     * Non-face path: it sends the same photo fields without meta info. Success marks isauth as 1
     * and opens RealAnchorActivity directly with no face scan, leaving step at 2. Errors are
     * handled as in getVerifid.
     */
    private void getVerifid2(String img) {
        real_man_upload_thumb.setVisibility(View.GONE);
        real_man_result.setVisibility(View.GONE);

        step += 1;
        setNextStep();

        WaitDialogUtils.showDialog(activity, 1);

        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("thumb", img);
        params.putExtraParams("imgurl", mUpFileBean.getData().getUrl());
        params.putExtraParams("imgkey", mUpFileBean.getData().getMd5key());
        String jsons = params.generateParamsJson();

        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "anuser/verifiedIDCard2", jsons, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        WaitDialogUtils.dismissDialog();

                        mTvReset.setVisibility(View.VISIBLE);
                        mTvResult.setText("认证失败:" + error);
                        step += 1;
                        setNextStep();

                        real_man_result.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(final String certifyId) {
                        ShareUitls.putInt(activity, "isauth", 1);

                        mTvReset.setVisibility(View.INVISIBLE);
                        mTvResult.setText("认证成功");
                        startActivity(new Intent(RealManActivity.this, RealAnchorActivity.class));
                        finish();
                    }
                });
    }

    @Override
    public void onThemeChanged() {
        // The theme is reapplied from the system settings, and the status bar fits system windows
        // only outside dark mode.
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
    }

}
