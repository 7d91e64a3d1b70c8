/*
 * Runs a private chat with one user, whose UserBean arrives through the intent that forward
 * builds. ChatRoomViewHolder draws the conversation and reports taps through a
 * ChatRoomActionListener. The activity answers those taps by checking permissions, opening the
 * camera or gallery, showing the gift dialog or starting a video or voice call. Keyboard height
 * and popup height both feed one method that lifts mChatRoomRoot by a bottom margin. mPaused,
 * toggled in onResume and onPause, gates keyboard moves and gift animations, and release, which
 * can run twice, frees the helpers in a fixed order.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.base.KeyBoardHeightChangeListener;
import com.syravan.module.model.ChatReceiveGiftBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.ChatGiftDialogFragment;
import com.syravan.module.ui.interfaces.ChatRoomActionListener;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.viewholder.ChatRoomViewHolder;
import com.syravan.module.ui.viewholder.GiftAnimViewHolder;
import com.syravan.module.utils.CheckChatPresenter;
import com.syravan.module.utils.GlideEngine;
import com.syravan.module.utils.KeyBoardHeightUtil;
import com.syravan.module.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 和一个用户的私信聊天。消息由 ChatRoomViewHolder 显示，这里处理权限、键盘高度、礼物动画和发起 1v1 通话
 */
public class ChatRoomActivity extends BaseActivity implements KeyBoardHeightChangeListener, ChatGiftDialogFragment.ActionListener {
    @BindView(R.id.chat_room_root)
    public FrameLayout mChatRoomRoot;
    @BindView(R.id.container)
    public ViewGroup mContianer;
    private UserBean mToUserBean;
    private ChatRoomViewHolder mChatRoomViewHolder;
    private GiftAnimViewHolder mGiftAnimViewHolder;
    private CheckChatPresenter mCheckChatPresenter;
    private KeyBoardHeightUtil mKeyBoardHeightUtil;
    /**
     * True between onPause and onResume. While it is set, keyboard height changes and incoming
     * gift animations are dropped, not queued.
     */
    private boolean mPaused;
    private boolean mFromUserHome;// 是否从个人主页进入的

    /**
     * The extra keys here must match the ones initView reads. Only "userBean" is required; the
     * booleans default to false when absent.
     */
    public static void forward(Context context, UserBean userBean, boolean isFollow, boolean isBlack, boolean isAuthor, boolean imFromUserHome) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("userBean", userBean);
        intent.putExtra("follow", isFollow);
        intent.putExtra("black", isBlack);
        intent.putExtra("authStatus", isAuthor);
        intent.putExtra("imFromUserHome", imFromUserHome);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_room;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mToUserBean = (UserBean) intent.getSerializableExtra("userBean");
        // Without a user the screen closes at once, before the open-chat flag is set and before
        // any helper exists, so release later finds nothing to free.
        if (mToUserBean == null) {
            finish();
            return;
        }
        boolean isFollow = intent.getBooleanExtra("follow", false);
        boolean isBlack = intent.getBooleanExtra("black", false);
        boolean isAuthor = intent.getBooleanExtra("authStatus", false);
        mFromUserHome = intent.getBooleanExtra("imFromUserHome", false);
        // Paired with setOpenChatActivity(false) in onDestroy, so the flag stays on for the whole
        // life of a screen that got this far.
        ImMessageUtil.getInstance().setOpenChatActivity(true);
        mChatRoomViewHolder = new ChatRoomViewHolder(mContext, mContianer, mToUserBean, isFollow, isBlack, isAuthor);
        mChatRoomViewHolder.setActionListener(new ChatRoomActionListener() {
            @Override
            public void onCameraClick() {
                takePhoto();
            }

            @Override
            public void onChooseImageClick() {
                chooseImage();
            }

            @Override
            public void onGiftClick() {
                ChatGiftDialogFragment fragment = new ChatGiftDialogFragment();
                Bundle bundle = new Bundle();
                // The gift dialog gets the peer's uid and a fixed "0" session id, and reports
                // charge taps back through onChargeClick on this activity.
                bundle.putString("liveUid", mToUserBean.getUid());
                bundle.putString("chatSessionId", "0");
                fragment.setArguments(bundle);
                fragment.setActionListener(ChatRoomActivity.this);
                fragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
            }

            // Popup height goes through the same margin logic as the keyboard, but without the
            // mPaused check that onKeyBoardHeightChanged applies.
            @Override
            public void onPopupWindowChanged(int height) {
                onKeyBoardChanged(height);
            }

            @Override
            public void onCloseClick() {
                // Bypasses the view holder's back handling and finishes through superBackPressed,
                // which releases the helpers first.
                superBackPressed();
            }

            @Override
            public ViewGroup getImageParentView() {
                return mChatRoomRoot;
            }

            @Override
            public void onVideoChatClick() {
                //视频聊天
                checkChatPermissions(1);
            }

            @Override
            public void onVoiceChatClick() {
                //语音聊天
                checkChatPermissions(2);
            }

            @Override
            public void onVoiceInputClick() {

            }

            @Override
            public void onVoiceClick() {
                checkVoiceRecordPermission(new CommonCallback<Boolean>() {
                    @Override
                    public void callback(Boolean result) {
                        // The holder may already be released and nulled when the permission result
                        // arrives, hence the null check.
                        if (result && mChatRoomViewHolder != null) {
                            mChatRoomViewHolder.clickVoiceRecord();
                        }
                    }
                });
            }

            @Override
            public void onLocationClick() {
            }

            @Override
            public void onGoodShareClick() {
                Intent intent = new Intent(mContext, GoodShareActivity.class);
                intent.putExtra("touid", mToUserBean.getUid());
                startActivity(intent);
            }
        });
        mChatRoomViewHolder.addToParent();
        mChatRoomViewHolder.loadData();
        // 进入聊天即全部已读
        ImMessageUtil.getInstance().markAllMessagesAsRead(mToUserBean.getUid(), true);
        // Measures the keyboard against the window's content view and reports each change to
        // onKeyBoardHeightChanged.
        mKeyBoardHeightUtil = new KeyBoardHeightUtil(mContext, findViewById(android.R.id.content), this);
        // The util starts half a second later. The null check covers a release during that wait,
        // because release sets the field to null.
        mChatRoomRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mKeyBoardHeightUtil != null) {
                    mKeyBoardHeightUtil.start();
                }
            }
        }, 500);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String info) {
    }

    //校验录音权限
    private void checkVoiceRecordPermission(CommonCallback<Boolean> callback) {
        // When all three permissions are already held, the callback fires synchronously with true.
        // Otherwise a CameraPermission dialog is shown holding this activity and the callback, and
        // nothing in this method calls the callback with false.
        if (XXPermissions.isGranted(mContext,
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            callback.callback(true);
        } else {
            CameraPermission cameraPermission = new CameraPermission(mContext, new ChatRoomCameraCommitCallback(this, callback), 3);
            cameraPermission.show(getSupportFragmentManager(), "ChatRoomActivity");
        }
    }

    //校验选择照片权限
    private void chooseImage() {
        // Gallery and camera both check the same pair, CAMERA and READ_EXTERNAL_STORAGE, so
        // granting one flow also satisfies the other.
        if (XXPermissions.isGranted(mContext, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
            openPhoto();
        } else {
            CameraPermission cameraPermission = new CameraPermission(mContext, new ChatRoomCameraCommitPrimary(this), 0);
            cameraPermission.show(getSupportFragmentManager(), "ChatRoomActivity");
        }
    }

    //校验拍照权限
    private void takePhoto() {
        if (XXPermissions.isGranted(mContext, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
            openCamera();
        } else {
            CameraPermission cameraPermission = new CameraPermission(mContext, new ChatRoomCameraCommitSecondary(this), 0);
            cameraPermission.show(getSupportFragmentManager(), "ChatRoomActivity");
        }
    }

    /**
     * 通话需要的权限都有了再发起
     */
    private void checkChatPermissions(final int chatType) {
        // The call starts only when PermissionUtils reports every listed permission as granted; a
        // false result ends silently with no message.
        PermissionUtils.checkPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"}, new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean hasPermission) {
                if (hasPermission) {
                    // Created on the first permitted call and reused for every later call from
                    // this screen.
                    if (mCheckChatPresenter == null) {
                        mCheckChatPresenter = new CheckChatPresenter(mContext);
                    }
                    mCheckChatPresenter.chatAudToAncStart(mToUserBean.getUid(), chatType, mToUserBean);
                }
            }
        });
    }

    /**
     * Package-private, so classes in the same package can trigger the system request. onGranted
     * acts only when all requested permissions were granted, and a partial grant does nothing. A
     * denial marked never opens the app's permission settings page, while an ordinary denial does
     * nothing.
     */
    void requestVoiceRecordPermission(final CommonCallback callback) {
        XXPermissions.with(mContext)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            callback.callback(true);//说话
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(mContext);
                        }
                    }
                });
    }

    /**
     * Same grant and denial handling as requestVoiceRecordPermission, ending in the gallery
     * instead of the voice callback.
     */
    void requestChooseImagePermission() {
        XXPermissions.with(mContext)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openPhoto();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(mContext);
                        }
                    }
                });
    }

    /**
     * Same flow again, ending in the camera.
     */
    void requestTakePhotoPermission() {
        XXPermissions.with(mContext)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openCamera();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(mContext);
                        }
                    }
                });
    }

    /**
     * 聊天区域随键盘上移，mChatRoomRoot 在 RelativeLayout 里
     */
    private void onKeyBoardChanged(final int keyHeight) {
        // Guards against calls that arrive after the views are gone.
        if (mChatRoomRoot == null) return;
        // The cast assumes mChatRoomRoot's parent is a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams rootParmas = (RelativeLayout.LayoutParams) mChatRoomRoot.getLayoutParams();
        // The layout is changed and scrolled only on a real change. For example, when the keyboard
        // opens at 800 px, the margin goes from 0 to 800 and the list scrolls to the newest
        // message. A repeated 800 is then ignored, and closing the keyboard sends 0, which drops
        // the root back.
        if (rootParmas.bottomMargin != keyHeight) {
            rootParmas.bottomMargin = keyHeight;
            mChatRoomRoot.setLayoutParams(rootParmas);
            if (mChatRoomViewHolder != null) {
                mChatRoomViewHolder.scrollToBottom();
            }
        }
    }

    public boolean isFromUserHome() {
        return mFromUserHome;
    }

    @Override
    public boolean isSoftInputShowed() {
        // Reports false once release has cleared the util.
        if (mKeyBoardHeightUtil != null) {
            return mKeyBoardHeightUtil.isSoftInputShowed();
        }
        return false;
    }

    @Override
    public void onKeyBoardHeightChanged(int boardHeight, int keyHeight) {
        if (mPaused) {
            return;
        }
        // Only keyHeight is applied; boardHeight is not used here.
        onKeyBoardChanged(keyHeight);
    }

    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first captured item is sent, as an image, by its real path; an
                        // empty result sends nothing.
                        if (!result.isEmpty() && mChatRoomViewHolder != null) {
                            mChatRoomViewHolder.sendImage(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void openPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty() && mChatRoomViewHolder != null) {
                            LocalMedia localMedia = result.get(0);
                            // The MIME type decides the route: image goes to sendImage, video goes
                            // to sendVideo, and anything else is dropped.
                            if (localMedia.getMimeType().contains("image")) {
                                mChatRoomViewHolder.sendImage(localMedia.getRealPath());
                            } else if (localMedia.getMimeType().contains("video")) {
                                mChatRoomViewHolder.sendVideo(localMedia.getRealPath());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The holder decides what back means; superBackPressed is the path that actually leaves
        // the screen.
        if (mChatRoomViewHolder != null) {
            mChatRoomViewHolder.back();
        } else {
            superBackPressed();
        }
    }

    public void superBackPressed() {
        // Helpers are freed before the activity starts finishing.
        release();
        super.onBackPressed();
    }

    private void release() {
        // Each helper is released and then nulled, so the second call from onDestroy, after
        // superBackPressed, does nothing.
        if (mKeyBoardHeightUtil != null) {
            mKeyBoardHeightUtil.release();
            mKeyBoardHeightUtil = null;
        }
        if (mChatRoomViewHolder != null) {
            // refreshLastMessage runs before the holder is released, while its data is still
            // there.
            mChatRoomViewHolder.refreshLastMessage();
            mChatRoomViewHolder.release();
            mChatRoomViewHolder = null;
        }
        if (mGiftAnimViewHolder != null) {
            mGiftAnimViewHolder.release();
            mGiftAnimViewHolder = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        if (mChatRoomViewHolder != null) {
            mChatRoomViewHolder.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        if (mChatRoomViewHolder != null) {
            mChatRoomViewHolder.onPause();
        }
    }

    /**
     * 收到礼物时播放动画，页面不可见时不播放
     */
    public void showGift(ChatReceiveGiftBean bean) {
        if (mPaused) {
            return;
        }
        if (mGiftAnimViewHolder == null) {
            // Created on the first gift and attached on top of mChatRoomRoot; later gifts reuse
            // the same instance.
            mGiftAnimViewHolder = new GiftAnimViewHolder(mContext, mChatRoomRoot);
            mGiftAnimViewHolder.addToParent();
        }
        mGiftAnimViewHolder.showGiftAnim(bean);
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    protected void onDestroy() {
        // release runs before the open-chat flag is cleared, and both happen before
        // super.onDestroy.
        release();
        ImMessageUtil.getInstance().setOpenChatActivity(false);
        super.onDestroy();
    }

    @Override
    public void onChargeClick() {
        // Called through the gift dialog's ActionListener to open the gold purchase screen.
        startActivity(new Intent(mContext, BuyGlodActivity.class));
    }
}
