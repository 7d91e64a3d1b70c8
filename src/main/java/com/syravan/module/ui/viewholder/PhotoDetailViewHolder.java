/*
 * Shows one photo-wall image full screen, and saves what is on screen when the image is
 * long-pressed. The constructor hands the thumb URL and the showMore flag to AbsViewHolder, and
 * they come back through bindArguments. init then loads the image and wires the back button, the
 * more button and the long press. A long press checks storage permission and either opens the save
 * menu directly or first shows an explanation dialog. That dialog carries a callback holding this
 * holder, and onCameraPermissionGranted then asks for the permissions. mContext is cast to
 * Activity and FragmentActivity, so the holder must live inside a FragmentActivity.
 */
package com.syravan.module.ui.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;

import java.util.List;

/**
 * 全屏查看照片墙里的一张照片，长按保存，右上角更多操作
 */
public class PhotoDetailViewHolder extends AbsViewHolder implements View.OnClickListener {

    private String mThumb;
    private boolean mShowMore;
    private ImageView mImg;
    private ActionLister mActionLister;

    /**
     * The extra arguments are passed in this order, and bindArguments reads them back by index in
     * the same order.
     */
    public PhotoDetailViewHolder(Context context, ViewGroup parentView, String thumb, boolean showMore) {
        super(context, parentView, thumb, showMore);
    }

    @Override
    protected void bindArguments(Object... args) {
        // Index 0 must be the thumb String and index 1 the boolean, or the casts fail.
        mThumb = (String) args[0];
        mShowMore = (boolean) args[1];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_photo_detail;
    }

    @Override
    public void init() {
        mImg = (ImageView) findView(R.id.img);
        View btnMore = findView(R.id.btn_more);
        // INVISIBLE rather than GONE, so the hidden button still takes up its space in the layout.
        btnMore.setVisibility(mShowMore ? View.VISIBLE : View.INVISIBLE);
        btnMore.setOnClickListener(this);
        findView(R.id.btn_back).setOnClickListener(this);
        // Loads mThumb into mImg. A save later copies this displayed view, not the image source.
        MyGlide.GlideImageNoSize((Activity) mContext, mThumb, mImg);
        mImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveImage();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    public void setActionLister(ActionLister actionLister) {
        mActionLister = actionLister;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back finishes the whole hosting activity, not just this view.
        if (id == R.id.btn_back) {
            ((Activity) mContext).finish();
        } else if (id == R.id.btn_more) {
            // The more button does nothing until setActionLister has been called.
            if (mActionLister != null) {
                mActionLister.onMoreClick();
            }
        }
    }

    /**
     * 有存储权限时直接保存，否则先说明权限用途
     */
    private void saveImage() {
        // Both read and write storage must already be granted to skip the explanation dialog.
        if (XXPermissions.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showSaveDialog();
        } else {
            new CameraPermission((FragmentActivity) mContext, new PhotoDetailCameraCallback(this), 1)
                    .show(((FragmentActivity) mContext).getSupportFragmentManager(), "PhotoDetailViewHolder");
        }
    }

    /**
     * 用户同意了权限说明
     */
    public void onCameraPermissionGranted() {
        // Called once the user accepts the explanation, so the system request follows it.
        requestCameraPermission();
    }

    public void requestCameraPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does nothing. The menu opens only when every requested
                        // permission was granted.
                        if (all) {
                            showSaveDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a permanent denial the permission settings screen is opened. A
                        // plain denial just ends silently.
                        if (never) {
                            XXPermissions.startPermissionActivity(mContext);
                        }
                    }
                });
    }

    private void showSaveDialog() {
        // The menu has a single save entry, so position 0 is the only item that can be chosen.
        new BottomMenuDialog().showBottomMenuDialog((Activity) mContext, new String[]{LanguageUtil.getString(mContext, R.string.save)},
                new SCOnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int flag, int position, Object object) {
                        if (position == 0) {
                            // Copies the bitmap out of the on-screen ImageView, so the saved image
                            // is whatever mImg currently shows.
                            Bitmap bitmap = ImageUtil.loadBitmapFromView(mImg);
                            if (bitmap != null) {
                                ImageUtil.saveImageToGallery(mContext, bitmap);
                            } else {
                                // With no bitmap available, the user gets a failure toast instead
                                // of a save.
                                ToastUtil.show(R.string.save_fail);
                            }
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(int flag, int position, Object object) {
                    }
                });
    }

    /**
     * Implemented by the host to handle the more button.
     */
    public interface ActionLister {
        void onMoreClick();
    }
}
