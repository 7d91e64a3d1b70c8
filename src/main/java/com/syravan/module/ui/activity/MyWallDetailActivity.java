/*
 * Shows one wall item full screen, as a video player or a photo view chosen by the "wallIsVideo"
 * extra. A bottom menu offers to replace it with a picked image or video, or to delete it. Replace
 * starts a chooser activity with wallAction 1 and the item's id. Delete asks for confirmation,
 * then calls "anuser/delWall" and posts RefreshWall(1). refresh closes this screen when a
 * RefreshWall of type 1 arrives.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.syravan.module.R;
import com.syravan.module.eventbus.RefreshWall;
import com.syravan.module.model.WallBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.ui.viewholder.PhotoDetailViewHolder;
import com.syravan.module.ui.viewholder.WallVideoPlayViewHolder;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWallDetailActivity extends BaseLifeActivity implements WallVideoPlayViewHolder.ActionLister, PhotoDetailViewHolder.ActionLister {
    /**
     * From the "wallBean" extra; when null, initView stops and onMoreClick and delete return
     * without acting.
     */
    private WallBean mWallBean;
    /**
     * From the "ShowMenu" extra, default true; only the video holder receives it, while the photo
     * holder is always given true.
     */
    private boolean showMenu = true;
    /**
     * Count of wall items from "wallImageSize", default 1; delete is offered only above 1, so with
     * a single item it can only be replaced.
     */
    private int mImageSize;

    private void delete() {
        if (mWallBean == null) {
            return;
        }
        // Fresh params carrying only the wall id.
        mParams = new ReaderParams(mContext);
        mParams.putExtraParams("wallid", mWallBean.getId());
        HttpUtils.getInstance().sendRequestRequestParams(mContext, "anuser/delWall",
                mParams.generateParamsJson(), new HttpUtils.ResponseListener() {

                    @Override
                    public void onResponse(String json) {
                        ToastUtil.show(LanguageUtil.getString(R.string.local_delete_Success));
                        RefreshWall refreshWall = new RefreshWall(1);
                        finish();
                        EventBus.getDefault().post(refreshWall);
                    }

                    // A failed delete is silent: no message, and the screen stays.
                    @Override
                    public void onErrorResponse(String ex) {
                    }
                });
    }

    private void deleteDialog() {
        PublicDialog.publicDialogVoid(mContext, LanguageUtil.getString(R.string.app_tips),
                LanguageUtil.getString(R.string.wall_delete_tip),
                LanguageUtil.getString(R.string.app_cancel),
                LanguageUtil.getString(R.string.app_confirm), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onClickConfirm(boolean confirm) {
                        if (confirm) {
                            delete();
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public int initContentView() {
        // Full screen with no title bar.
        mFullScreen = true;
        mShowTitleBar = false;
        mShowBackButton = true;
        return R.layout.activity_empty;
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mWallBean = (WallBean) intent.getSerializableExtra("wallBean");
        if (mWallBean == null) {
            return;
        }
        mImageSize = intent.getIntExtra("wallImageSize", 1);
        boolean isVideo = intent.getBooleanExtra("wallIsVideo", false);
        showMenu = intent.getBooleanExtra("ShowMenu", true);
        // Only the video holder gets the menu flag and a loadData call.
        if (isVideo) {
            WallVideoPlayViewHolder holder = new WallVideoPlayViewHolder(mContext,
                    (ViewGroup) findViewById(R.id.container), mWallBean.getHref(), mWallBean.getThumb(), showMenu);
            holder.setActionLister(this);
            holder.subscribeActivityLifeCycle();
            holder.addToParent();
            holder.loadData();

        } else {
            PhotoDetailViewHolder holder = new PhotoDetailViewHolder(mContext, (ViewGroup) findViewById(R.id.container),
                    mWallBean.getThumb(), true);
            holder.setActionLister(this);
            holder.subscribeActivityLifeCycle();
            holder.addToParent();
        }
    }

    @Override
    public void onMoreClick() {
        if (mWallBean == null) {
            return;
        }
        List<String> win = new ArrayList<>();
        win.add(LanguageUtil.getString(R.string.wall_replace_img));
        win.add(LanguageUtil.getString(R.string.wall_replace_video));
        // For example, a size of 3 gives three entries, while 1 gives only the two replace
        // entries.
        if (mImageSize > 1) {
            win.add(LanguageUtil.getString(R.string.app_delete));
        }
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.showBottomMenuDialog(mContext, win.toArray(new String[]{}), new SCOnItemClickListener() {

            @Override
            public void OnItemLongClickListener(int flag, int action, Object data) {
            }

            @Override
            public void OnItemClickListener(int flag, int position, Object data) {
                // The tapped entry is matched by its text against the same localized strings used
                // to build the menu; position is not used.
                String type = (String) data;
                if (LanguageUtil.getString(R.string.wall_replace_img).equals(type)) {
                    Intent intent = new Intent(mContext, MyWallChooseImageActivity.class);
                    // Action 1 and the old id make the chooser replace this item instead of adding
                    // one.
                    intent.putExtra("wallAction", 1);
                    intent.putExtra("wallOldId", mWallBean.getId());
                    startActivity(intent);
                } else if (LanguageUtil.getString(R.string.wall_replace_video).equals(type)) {
                    Intent intent = new Intent(mContext, MyWallChooseVideoActivity.class);
                    intent.putExtra("wallAction", 1);
                    intent.putExtra("wallOldId", mWallBean.getId());
                    startActivity(intent);
                } else if (LanguageUtil.getString(R.string.app_delete).equals(type)) {
                    deleteDialog();
                }
            }
        });
    }

    @Override
    public void onThemeChanged() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshWall refreshWall) {
        // Other RefreshWall types leave this screen open.
        if (refreshWall.type == 1) {
            finish();
        }
    }
}
