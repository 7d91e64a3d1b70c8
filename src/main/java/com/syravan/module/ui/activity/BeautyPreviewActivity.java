/*
 * Shows a camera preview with a beauty-filter panel and lets the user save the current beauty
 * settings to the server. initView starts the preview in mContainer and sets ChatLiveImUtil's
 * no-accept flag; onDestroy clears the flag before releasing the preview. The panel is built on
 * first use, as either the Mh or the simple variant depending on CommonAppConfig, and hides the
 * button wrap while it is visible. Saving asks for confirmation, serializes the matching data
 * manager's values to JSON, posts them to anuser/setBeauty and then toasts the server's msg.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meihu.beauty.interfaces.IBeautyViewHolder;
import com.meihu.beauty.utils.MhDataManager;
import com.meihu.beauty.utils.SimpleDataManager;
import com.meihu.beauty.views.BeautyViewHolder;
import com.meihu.beauty.views.SimpleBeautyViewHolder;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.utils.ChatLiveImUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.viewholder.ChatLivePushTxViewHolder;
import com.syravan.module.utils.CommonAppConfig;
import com.syravan.module.utils.LanguageUtil;

public class BeautyPreviewActivity extends BaseActivity {

    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.wrap)
    View mWrap;
    @BindView(R.id.container)
    ViewGroup mContainer;
    protected ChatLivePushTxViewHolder livePushViewHolder;
    /**
     * Created lazily by beauty() and reused for later shows; cleared in onDestroy.
     */
    private IBeautyViewHolder mLiveBeautyViewHolder;

    private void save() {
        if (CommonAppConfig.getInstance().isMhBeautyEnable()) {
            String s = JSON.toJSONString(MhDataManager.getInstance().saveBeautyValue());
            // The type sent with the presets is 2 for values from the Mh manager and 1 for those
            // from the simple manager.
            saveBeautyValue(s, 2);
        } else {
            saveBeautyValue(SimpleDataManager.getInstance().saveBeautyValue().toJSONString(), 1);
        }
    }

    public void beauty() {
        // The variant is fixed when the panel is first created, so a later change to
        // isMhBeautyEnable does not replace an existing panel, while save() rereads the flag each
        // time.
        if (mLiveBeautyViewHolder == null) {
            if (CommonAppConfig.getInstance().isMhBeautyEnable()) {
                mLiveBeautyViewHolder = new BeautyViewHolder(mContext, mRoot);
            } else {
                mLiveBeautyViewHolder = new SimpleBeautyViewHolder(mContext, mRoot);
            }
            mLiveBeautyViewHolder.setVisibleListener(new IBeautyViewHolder.VisibleListener() {
                @Override
                public void onVisibleChanged(boolean visible) {
                    if (mWrap != null) {
                        if (visible) {
                            // The wrap is hidden while the panel shows and restored when it hides;
                            // the visibility checks skip redundant updates.
                            if (mWrap.getVisibility() == View.VISIBLE) {
                                mWrap.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            if (mWrap.getVisibility() != View.VISIBLE) {
                                mWrap.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }
        mLiveBeautyViewHolder.show();
    }

    @Override
    public int initContentView() {
        // The flags for the base class are set before the layout id is returned.
        isShowTitleBar = true;
        isfullScreen = true;
        return R.layout.activity_beauty_preview;
    }

    @Override
    public void initView() {
        livePushViewHolder = new ChatLivePushTxViewHolder(mContext, mContainer);
        livePushViewHolder.setBig(true);
        livePushViewHolder.addToParent();
        livePushViewHolder.subscribeActivityLifeCycle();
        livePushViewHolder.startCameraPreview();
        ChatLiveImUtil.getInstance().setNoAccept(true);
    }

    @Override
    public void onBackPressed() {
        // A back press while the panel is showing only hides it; the activity closes on the next
        // back press.
        if (mLiveBeautyViewHolder != null) {
            if (mLiveBeautyViewHolder.isShowed()) {
                mLiveBeautyViewHolder.hide();
                return;
            }
        }
        super.onBackPressed();
    }

    @OnClick({R.id.btn_beauty, R.id.btn_save, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_beauty:
                beauty();
                break;
            case R.id.btn_save:
                // Saving happens only when the dialog reports a confirmation; closing the dialog
                // does nothing.
                PublicDialog.publicDialogVoid(mContext, LanguageUtil.getString(R.string.app_tips), LanguageUtil.getString(R.string.save_beauty_config), new PublicDialog.OnPublicListener() {

                    @Override
                    public void onClickConfirm(boolean confim) {
                        if (confim) {
                            save();
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                });
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first so the flag set in initView does not outlive this screen.
        ChatLiveImUtil.getInstance().setNoAccept(false);
        if (livePushViewHolder != null) {
            livePushViewHolder.release();
        }
        mLiveBeautyViewHolder = null;
        super.onDestroy();
    }

    @Override
    public void onThemeChanged() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String info) {

    }

    public void saveBeautyValue(String presets, int beatyIndex) {
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("preinstall", presets);
        params.putExtraParams("type", beatyIndex);
        HttpUtils.getInstance().sendRequestRequestParams(mContext, "anuser/setBeauty", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String s) {
                // The response must be JSON, and its msg field is toasted whatever the outcome.
                // Network errors are dropped without feedback.
                ToastUtil.show(JSON.parseObject(s).getString("msg"));
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }
}
