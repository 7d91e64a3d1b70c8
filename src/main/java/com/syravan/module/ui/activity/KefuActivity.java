/*
 * Runs a one-to-one chat screen. It builds a KefuViewHolder from the Intent extras and routes its
 * button actions to permission checks, the image picker and camera, the gift dialog and the start
 * of a call. A video or voice call goes checkChatPermissions, then checkChatStatus, which asks
 * live/checkstatus and then calls either chatAncToAudStart or chatAudToAncStart; mClickStartChat
 * blocks repeat taps until a failure or the next onResume clears it. Keyboard height reported by
 * KeyBoardHeightUtil becomes the root's bottom margin unless the screen is paused. release() runs
 * both from superBackPressed and from onDestroy.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.base.KeyBoardHeightChangeListener;
import com.syravan.module.model.ChatAnchorParam;
import com.syravan.module.model.ChatAudienceParam;
import com.syravan.module.model.ChatReceiveGiftBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.ChatGiftDialogFragment;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.interfaces.ChatRoomActionListener;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.viewholder.GiftAnimViewHolder;
import com.syravan.module.ui.viewholder.KefuViewHolder;
import com.syravan.module.utils.GlideEngine;
import com.syravan.module.utils.KeyBoardHeightUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.PermissionUtils;
import com.syravan.module.utils.RouteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for keyboard height changes and for gift dialog actions; the dialog's onChargeClick does
 * nothing here.
 */
public class KefuActivity extends BaseActivity implements KeyBoardHeightChangeListener, ChatGiftDialogFragment.ActionListener {
    @BindView(R.id.chat_room_root)
    public FrameLayout mChatRoomRoot;
    @BindView(R.id.container)
    public ViewGroup mContianer;
    /**
     * The peer user, read from the "userBean" extra; it can be null, so the gift, share and call
     * paths return early without it.
     */
    private UserBean mToUserBean;
    private KefuViewHolder mChatRoomViewHolder;
    private GiftAnimViewHolder mGiftAnimViewHolder;
    /**
     * Set in onPause and cleared in onResume; while it is true, keyboard height changes and gift
     * animations are dropped.
     */
    private boolean mPaused;
    /**
     * Set once a call screen has been launched, so the next onResume clears it and reloads the
     * message list.
     */
    private boolean mTo1v1Chat;
    /**
     * Sent as "type" in the call requests; the video and voice clicks set it before the permission
     * check, and it starts at 0.
     */
    private int mChatType = 0;
    private KeyBoardHeightUtil mKeyBoardHeightUtil;
    /**
     * Set at the start of checkChatStatus so a second tap cannot send a second request; failures
     * and every onResume set it back to false.
     */
    private boolean mClickStartChat;//点击开始聊天了
    private boolean mFromUserHome;// 是否从个人主页进入的
    /**
     * The extra keys written here must match the keys initView reads back.
     */
    public static void forward(Context context, UserBean userBean, boolean isFollow, boolean isBlack, boolean isAuthor, boolean imFromUserHome) {
        Intent intent = new Intent(context, KefuActivity.class);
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
        boolean isFollow = intent.getBooleanExtra("follow", false);
        boolean isBlack = intent.getBooleanExtra("black", false);
        boolean isAuthor = intent.getBooleanExtra("authStatus", false);
        mFromUserHome = intent.getBooleanExtra("imFromUserHome", false);
        // Null when no "userBean" extra was passed.
        mToUserBean = (UserBean) intent.getSerializableExtra("userBean");
        mChatRoomViewHolder = new KefuViewHolder(mContext, mContianer, mToUserBean, isFollow, isBlack, isAuthor);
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
                if (mToUserBean == null) {
                    return;
                }
                ChatGiftDialogFragment fragment = new ChatGiftDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("liveUid", mToUserBean.getUid());
                // The gift dialog gets the peer uid as "liveUid" and a fixed session id string,
                // and reports back through this activity's ActionListener methods.
                bundle.putString("chatSessionId","0");
                fragment.setArguments(bundle);
                fragment.setActionListener(KefuActivity.this);
                fragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
            }

            @Override
            public void onPopupWindowChanged(int height) {
                // Popup height uses the same margin logic as the keyboard, but it skips the
                // mPaused check in onKeyBoardHeightChanged.
                onKeyBoardChanged(height);
            }

            @Override
            public void onCloseClick() {
                // Goes straight to superBackPressed, so the view holder's back() and the
                // setOpenChatActivity(false) call in onBackPressed are both skipped.
                superBackPressed();
            }

            @Override
            public ViewGroup getImageParentView() {
                return mChatRoomRoot;
            }

            @Override
            public void onVideoChatClick() {
                //视频聊天
                mChatType = 1;
                checkChatPermissions();
            }

            @Override
            public void onVoiceChatClick() {
                //语音聊天
                mChatType = 2;
                checkChatPermissions();
            }

            @Override
            public void onVoiceInputClick() {

            }

            @Override
            public void onVoiceClick() {
                checkVoiceRecordPermission(new CommonCallback<Boolean>() {
                    @Override
                    public void callback(Boolean result) {
                        // Recording starts only when the check reports true.
                        if (result) {
                            if (mChatRoomViewHolder != null) {
                                mChatRoomViewHolder.clickVoiceRecord();
                            }
                        }
                    }
                });
            }

            @Override
            public void onLocationClick() {
            }

            @Override
            public void onGoodShareClick() {
                if (mToUserBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, GoodShareActivity.class);
                intent.putExtra("touid", mToUserBean.getUid());
                startActivity(intent);
            }
        });
        // The holder is attached to its parent before loadData fills it.
        mChatRoomViewHolder.addToParent();
        mChatRoomViewHolder.loadData();
        mKeyBoardHeightUtil = new KeyBoardHeightUtil(mContext, findViewById(android.R.id.content), this);
        // Height tracking starts 500 ms later, from the root view's message queue, and not during
        // initView.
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
    public void initInfo(String area) {
    }

    //校验权限
    private void checkVoiceRecordPermission(CommonCallback<Boolean> callback) {
        // Calls back with true at once when all three permissions are held. Otherwise a
        // CameraPermission dialog gets mode 3 and a wrapper holding this activity and the
        // callback, and the callback can only fire through that wrapper.
        if (XXPermissions.isGranted(mContext,
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            callback.callback(true);
        } else {
            CameraPermission cameraPermission = new CameraPermission(mContext, new KefuCameraCommitCallback(this, callback), 3);
            cameraPermission.show(getSupportFragmentManager(), "ChatRoomActivity");
        }
    }

    //校验选择照片权限
    private void chooseImage() {
        // Gallery access also requires CAMERA, the same pair of permissions that takePhoto checks.
        if (XXPermissions.isGranted(mContext, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
            openPhoto();
        } else {
            // Both photo paths pass mode 0 to the dialog and differ only in the wrapper class they
            // hand it.
            CameraPermission cameraPermission = new CameraPermission(mContext, new KefuCameraCommitPrimary(this), 0);
            cameraPermission.show(getSupportFragmentManager(), "ChatRoomActivity");
        }
    }

    //校验拍照权限
    private void takePhoto() {
        if (XXPermissions.isGranted(mContext, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
            openCamera();
        } else {
            CameraPermission cameraPermission = new CameraPermission(mContext, new KefuCameraCommitSecondary(this), 0);
            cameraPermission.show(getSupportFragmentManager(), "ChatRoomActivity");
        }
    }

    /**
     * 校验权限
     */
    private void checkChatPermissions() {
        // Asks for five permissions; only a true result moves on to checkChatStatus, and a false
        // result does nothing here.
        PermissionUtils.checkPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"}, new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean hasPermission) {
                if (hasPermission) {
                    checkChatStatus();
                }
            }
        });
    }

    /**
     * 检测主播状态
     */
    private void checkChatStatus() {
        if (mToUserBean == null) return;
        // A request already in flight, or an earlier launch that onResume has not yet reset, makes
        // this return.
        if (mClickStartChat) return;
        mClickStartChat = true;
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("touid", mToUserBean.getUid());
        HttpUtils.getInstance().sendRequestRequestParams(this, "live/checkstatus", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                // An empty body leaves mClickStartChat set, and only the next onResume clears it.
                if (TextUtils.isEmpty(result)) return;
                JSONObject obj = JSON.parseObject(result);
                int code = obj.getIntValue("code");
                // Code 0 with an "info" string parses it; status 1 goes to the anchor-side launch,
                // and any other status, including a missing one read as 0, goes to the audience
                // path. Code 0 with no "info" falls through to the toast branch below.
                if (code == 0 && obj.getString("info") != null) {
                    obj = JSON.parseObject(obj.getString("info"));
                    int status = obj.getIntValue("status");
                    if (status == 1) {//开始1v1
                        chatAncToAudStart();//主播发起1v1
                    } else {
                        chatAudToAncStart();
                    }
                } else if (code == 1002) {
                    mClickStartChat = false;
                } else {
                    ToastUtil.show(obj.getString("msg"));
                    mClickStartChat = false;
                }
            }

            @Override
            public void onErrorResponse(String error) {
                mClickStartChat = false;
            }
        });
    }

    /**
     * Package-private, so other classes in this package can call it. The callback gets true only
     * when every requested permission is granted. A permanent denial opens the app's permission
     * settings, and a partial grant does nothing.
     */
    void requestVoiceRecordPermission(CommonCallback callback) {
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
     * Same request pattern as above; a full grant opens the gallery picker.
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
     * Same request pattern; a full grant opens the camera.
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
     * The cast requires the root's parent to be a RelativeLayout; otherwise the ClassCastException
     * is caught and printed. The margin changes and the list scrolls only when the height differs.
     * For example, a change from 0 to 800 sets bottomMargin to 800 and scrolls, and a second 800
     * changes nothing.
     */
    private void onKeyBoardChanged(final int keyHeight) {
        if (mChatRoomRoot == null) return;
        try {
            RelativeLayout.LayoutParams rootParmas = (RelativeLayout.LayoutParams) mChatRoomRoot.getLayoutParams();
            if (rootParmas.bottomMargin != keyHeight) {
                rootParmas.bottomMargin = keyHeight;
                mChatRoomRoot.setLayoutParams(rootParmas);
                if (mChatRoomViewHolder != null) {
                    mChatRoomViewHolder.scrollToBottom();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposes the "imFromUserHome" extra read in initView.
     */
    public boolean isFromUserHome() {
        return mFromUserHome;
    }

    @Override
    public boolean isSoftInputShowed() {
        // Reports false before the util exists.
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
        onKeyBoardChanged(keyHeight);
    }

    /**
     * 主播端发起1v1聊天
     */
    public void chatAncToAudStart() {
        // Posts "touid" and the chat type to live/anchorLaunch. On code 0 with "info", it builds a
        // ChatAnchorParam from the peer's fields plus showid, pull, push, total and type from the
        // response, then routes to the anchor screen. A success leaves mClickStartChat set until
        // onResume.
        if(mToUserBean==null)return;
        ReaderParams params=new ReaderParams(this);
        params.putExtraParams("touid", mToUserBean.getUid());
        params.putExtraParams("type",mChatType);
        HttpUtils.getInstance().sendRequestRequestParams(this,"live/anchorLaunch",params.generateParamsJson(),new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if (TextUtils.isEmpty(result)) return;
                JSONObject obj = JSON.parseObject(result);
                int code = obj.getIntValue("code");
                if(code==0) {
                    // Code 0 without "info", or with the peer gone, does nothing and keeps the
                    // guard set.
                    if (obj.getString("info") != null && mToUserBean != null) {
                        obj = JSON.parseObject(obj.getString("info"));
                        ChatAnchorParam anchorParam = new ChatAnchorParam();
                        anchorParam.setAudienceID(mToUserBean.getUid());
                        anchorParam.setAudienceName(mToUserBean.getNickname());
                        anchorParam.setAudienceAvatar(mToUserBean.getAvatar());
                        anchorParam.setSessionId(obj.getString("showid"));
                        anchorParam.setAnchorPlayUrl(obj.getString("pull"));
                        anchorParam.setAnchorPushUrl(obj.getString("push"));
                        anchorParam.setPrice(obj.getString("total"));
                        // The call type is taken from the server reply, not from mChatType.
                        anchorParam.setChatType(obj.getIntValue("type"));
                        anchorParam.setAnchorActive(true);
                        RouteUtil.forwardAnchorActivity(anchorParam);
                        mTo1v1Chat = true;
                    }
                }else{
                    mClickStartChat = false;
                    ToastUtil.show(obj.getString("msg"));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                mClickStartChat = false;
            }
        });
    }

    /**
     * 观众发起1v1聊天
     */
    public void chatAudToAncStart() {
        // Sends the peer uid as "liveuid", not "touid", to live/checklive.
        if (mToUserBean == null) return;
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("type", mChatType);
        params.putExtraParams("liveuid", mToUserBean.getUid());
        HttpUtils.getInstance().sendRequestRequestParams(this, "live/checklive", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if (TextUtils.isEmpty(result)) return;
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("code") == 0) {
                    // On code 0, "info" is parsed without a null check, and the reply's showid,
                    // pull, push, total and type fill the ChatAudienceParam.
                    obj = JSON.parseObject(obj.getString("info"));
                    ChatAudienceParam audienceParam = new ChatAudienceParam();
                    audienceParam.setAnchorID(mToUserBean.getUid());
                    audienceParam.setAnchorName(mToUserBean.getNickname());
                    audienceParam.setAnchorAvatar(mToUserBean.getAvatar());
                    audienceParam.setAnchorLevel(mToUserBean.getLevel_anchor());
                    audienceParam.setSessionId(obj.getString("showid"));
                    audienceParam.setAudiencePlayUrl(obj.getString("pull"));
                    audienceParam.setAudiencePushUrl(obj.getString("push"));
                    audienceParam.setAnchorPrice(obj.getString("total"));
                    audienceParam.setChatType(obj.getIntValue("type"));
                    audienceParam.setAudienceActive(true);
                    RouteUtil.forwardAudienceActivity(audienceParam);
                    mTo1v1Chat = true;
                } else if (obj.getIntValue("code") == 800) {
                    mClickStartChat = false;
                    PublicDialog.publicDialogVoid(KefuActivity.this, LanguageUtil.getString(com.syravan.module.R.string.im_appointment),
                            obj.getString("msg"), new PublicDialog.OnPublicListener() {
                                @Override
                                public void onClickConfirm(boolean isConfirm) {
                                    if (isConfirm) {
                                        audSubscribeAnc(mToUserBean.getUid(), mChatType);
                                        ToastUtil.show(R.string.chat_subcribe_success);
                                    }
                                }

                                @Override
                                public void onClose() {

                                }
                            });
                } else {
                    mClickStartChat=false;
                    ToastUtil.show(obj.getString("msg"));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // The error string "802" opens BuyGlodActivity with chapterType 0; every error
                // clears the guard.
                mClickStartChat = false;
                if ("802".equals(error)) {
                    Intent intent = new Intent(KefuActivity.this, BuyGlodActivity.class);
                    intent.putExtra("chapterType", 0);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 观众预约主播
     */
    private void audSubscribeAnc(String ancId, int chatType) {
        // Posts the subscription with a null listener, so its result is never observed.
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("liveuid", ancId);
        params.putExtraParams("type", chatType);
        OkHttp3.getInstance(this).postAsyncHttp("Subscribe/setSubscribe", params.generateParamsJson(), null);
    }

    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first captured item is sent as an image, and an empty result is
                        // ignored.
                        if (!result.isEmpty()) {
                            if (mChatRoomViewHolder != null) {
                                mChatRoomViewHolder.sendImage(result.get(0).getRealPath());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void openPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty() && mChatRoomViewHolder != null) {
                            LocalMedia localMedia = result.get(0);
                            // The MIME type is matched by substring; media that is neither image
                            // nor video is dropped.
                            if (localMedia.getMimeType().contains("image")) {
                                mChatRoomViewHolder.sendImage(result.get(0).getRealPath());
                            } else if (localMedia.getMimeType().contains("video")) {
                                mChatRoomViewHolder.sendVideo(result.get(0).getRealPath());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Hands the back action to the view holder's back() and only falls back to superBackPressed
     * when there is no holder; either way ImMessageUtil is told the chat screen is closed.
     */
    @Override
    public void onBackPressed() {
        if (mChatRoomViewHolder != null) {
            mChatRoomViewHolder.back();
        } else {
            superBackPressed();
        }
        ImMessageUtil.getInstance().setOpenChatActivity(false);
    }

    /**
     * Releases resources before the default back handling finishes the activity.
     */
    public void superBackPressed() {
        release();
        super.onBackPressed();
    }

    /**
     * On a back exit this runs twice, once here through superBackPressed and again in onDestroy.
     * The holder's refreshLastMessage runs before its release.
     */
    private void release() {
        if (mKeyBoardHeightUtil != null) {
            mKeyBoardHeightUtil.release();
        }
        if (mChatRoomViewHolder != null) {
            mChatRoomViewHolder.refreshLastMessage();
            mChatRoomViewHolder.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from any screen re-enables the call buttons.
        mClickStartChat = false;
        mPaused = false;
        if (mChatRoomViewHolder != null) {
            mChatRoomViewHolder.onResume();
        }
        // After a call screen closes, the message list is reloaded once and the flag is reset.
        if (mTo1v1Chat) {
            mTo1v1Chat = false;
            if (mChatRoomViewHolder != null) {
                mChatRoomViewHolder.refreshMsgList();
            }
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
     * Creates the gift animation holder on the root the first time a gift arrives and reuses it
     * after that; gifts that arrive while paused are dropped.
     */
    public void showGift(ChatReceiveGiftBean bean) {
        if (mPaused) {
            return;
        }
        if (mGiftAnimViewHolder == null) {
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
        release();
        // Marks the chat screen closed here too, because finishing the activity without
        // onBackPressed skips that call.
        ImMessageUtil.getInstance().setOpenChatActivity(false);
        super.onDestroy();
    }

    @Override
    public void onChargeClick() {
    }
}
