/*
 * Shows one album photo full-screen from the "photo" Intent extra, closes on a tap, and offers
 * actions through bottom menus. A long press leads to saving the rendered image: it checks storage
 * permissions first and otherwise goes through a permission dialog and an XXPermissions request.
 * The more button, shown only when "showmore" is true, builds its menu from the photo's private
 * flag and status. Each choice sends one request carrying photoid or thumb, plus the "token" extra
 * when present. Successful delete and set-public requests post a RefreshPhoto event carrying the
 * "position" extra, then finish the activity.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshPhoto;
import com.syravan.module.model.AlbumBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.ZoomView;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoDetailActivity extends BaseActivity {

    @BindView(R.id.img)
    ZoomView mIvImg;

    @BindView(R.id.btn_more)
    ImageView mBtnMore;

    /**
     * Set in initView from the extras. onMoreClick returns early when it is null, so the action
     * methods reached from its menu use it directly.
     */
    private AlbumBean.Photo mPhoto;
    /**
     * Index of this photo in the caller's list, defaulting to 0. It is echoed back in RefreshPhoto
     * events.
     */
    private int position;

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initView() {
        mPhoto = (AlbumBean.Photo) getIntent().getSerializableExtra("photo");
        position = getIntent().getIntExtra("position", 0);

        boolean showmore = getIntent().getBooleanExtra("showmore", false);
        if (showmore) {
            mBtnMore.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mBtnMore.setVisibility(View.INVISIBLE);
        }

        MyGlide.GlideImageNoSize(context, mPhoto.getThumb(), mIvImg);

        // Returning true consumes the long press, so the single-tap listener below, which finishes
        // the activity, does not also fire.
        mIvImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveImage();
                return true;
            }
        });
        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void saveImage() {
        // With both storage permissions already granted, this goes straight to the save menu.
        // Otherwise it shows a CameraPermission dialog fragment, given a PhotoDetailCameraCommit
        // that wraps this activity.
        if (XXPermissions.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showDialog();
        } else {
            new CameraPermission(context, new PhotoDetailCameraCommit(this), 0).show(this.getSupportFragmentManager(), "PhotoDetailActivity");
        }
    }

    private void showDialog() {
        new BottomMenuDialog().showBottomMenuDialog(PhotoDetailActivity.this.context, new String[]{LanguageUtil.getString(context,R.string.save)},
                new SCOnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int windowFlag, int position, Object object) {
                        // The menu has exactly one entry, so index 0 is the save action.
                        if (position == 0) {
                            Bitmap bitmap = ImageUtil.loadBitmapFromView(mIvImg);
                            // A null bitmap from loadBitmapFromView shows save_fail instead of
                            // writing to the gallery.
                            if (bitmap != null) {
                                ImageUtil.saveImageToGallery(PhotoDetailActivity.this.context, bitmap);
                            } else {
                                ToastUtil.show(R.string.save_fail);
                            }
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int windowFlag, int position, Object object) {

                    }
                });
    }

    /**
     * Public entry point that starts the storage permission request.
     */
    public void requestStoragePermission() {
        requestAndSaveImage();
    }

    private void requestAndSaveImage() {
        XXPermissions.with(context)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Opens the save menu only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (all) {
                            showDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user denied permanently, so the system cannot
                        // prompt again and the app's permission settings page is opened instead.
                        // An ordinary denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity(PhotoDetailActivity.this.context);
                        }
                    }
                });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String info) {

    }

    @Override
    public void onThemeChanged() {

    }

    @OnClick({R.id.btn_back, R.id.btn_more})
    public void onClick(View v) {
        // Handles both the back and more buttons through the binding class: back finishes, and
        // more opens the action menu.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more:
                onMoreClick();
                break;
        }
    }

    public void onMoreClick() {
        if (mPhoto == null) {
            return;
        }

        List<String> list = new ArrayList<>();

        // Worked cases: a private photo gives [set public, delete]; a non-private photo with
        // status 1 gives [set cover, delete]; any other status gives [delete] alone.
        if (mPhoto.getIsprivate() == 1) {
            list.add(LanguageUtil.getString(R.string.photo_set_public));
        } else {
            if (mPhoto.getStatus() == 1) {
                list.add(LanguageUtil.getString(R.string.photo_set_cover));
            }
        }

        list.add(LanguageUtil.getString(R.string.ReadHistoryFragment_shangchu));

        new BottomMenuDialog().showBottomMenuDialog(context, list.toArray(new String[]{}), new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int windowFlag, int position, Object object) {
                // Items are matched by label rather than index because the list's length and order
                // vary; for example, delete sits at index 1 or at index 0.
                if (LanguageUtil.getString(R.string.photo_set_public).equals((String) object)) {
                    setPublicPhoto();
                } else if (LanguageUtil.getString(R.string.photo_set_cover).equals((String) object)) {
                    setCover();
                } else if (LanguageUtil.getString(R.string.ReadHistoryFragment_shangchu).equals((String) object)) {
                    deletePhoto();
                }
            }

            @Override
            public void OnItemLongClickListener(int windowFlag, int position, Object object) {

            }
        });
    }

    private void deletePhoto() {
        // Each action builds a fresh ReaderParams into the inherited params field, so values from
        // earlier requests do not carry over.
        params = new ReaderParams(context);
        params.putExtraParams("photoid", mPhoto.getId());

        String token = getIntent().getStringExtra("token");
        // TextUtils.isEmpty is true for null as well as "", so a missing token extra is simply
        // left out of the request.
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }

        HttpUtils.getInstance().sendRequestRequestParams(context, "photo/delPhoto", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {

            }

            @Override
            public void onResponse(String response) {
                // Shows the server's response string as a toast. It then posts event code 2 with
                // the received position so listeners can update, before closing.
                ToastUtil.show(response);
                RefreshPhoto refreshPhoto = new RefreshPhoto(2);
                refreshPhoto.position = position;
                EventBus.getDefault().post(refreshPhoto);
                finish();
            }
        });
    }

    private void setCover() {
        // The wait dialog is dismissed on both the success path and the error path.
        WaitDialogUtils.showDialog(context, 1);
        params = new ReaderParams(context);
        // Set-cover sends the photo's thumb value rather than its id.
        params.putExtraParams("thumb", mPhoto.getThumb());
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }

        HttpUtils.getInstance().sendRequestRequestParams(context, "anuser/setCover", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                ToastUtil.show(R.string.VideoRetry_no_net);
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                ToastUtil.show(response);
                WaitDialogUtils.dismissDialog();
            }
        });
    }


    private void setPublicPhoto() {

        // Asks for confirmation first. Closing the dialog sends nothing; only onClickConfirm
        // issues the request.
        PublicDialog.publicDialogVoid(this.context, LanguageUtil.getString(R.string.app_tips), LanguageUtil.getString(R.string.photo_public_tip), LanguageUtil.getString(R.string.app_cancel), LanguageUtil.getString(context,R.string.app_confirm),
                false, new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onClickConfirm(boolean isFinish) {
                        params = new ReaderParams(context);
                        params.putExtraParams("photoid", mPhoto.getId());
                        String token = getIntent().getStringExtra("token");
                        if (!TextUtils.isEmpty(token)) {
                            params.putExtraParams("token", token);
                        }

                        HttpUtils.getInstance().sendRequestRequestParams(context, "photo/setPublic", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                            @Override
                            public void onErrorResponse(String error) {

                            }

                            @Override
                            public void onResponse(String response) {
                                ToastUtil.show(response);
                                // Same refresh path as delete, but using event code 3.
                                RefreshPhoto refreshPhoto = new RefreshPhoto(3);
                                refreshPhoto.position = position;
                                EventBus.getDefault().post(refreshPhoto);
                                finish();
                            }
                        });
                    }
                });
    }

}
