/*
 * Shows a bottom-anchored dialog with a horizontal row of share targets, built from whichever
 * share apps Constant reports as usable. initView must run before initData: it creates the list
 * and adapter that initData then fills and sizes. When a target is tapped, the code checks that
 * the matching app package is installed and reports the share to OpenInstall under shareCode. It
 * then passes the type key and uri to ShareUitls.shareImage and dismisses the dialog.
 */
package com.syravan.module.ui.dialog;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.SharePlatform;
import com.fm.openinstall.listener.ResultCallback;
import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.BannerBottomItem;
import com.syravan.module.model.ShareBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.ShareOptionAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.MyShare;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ShareDialogFragment extends BaseDialogFragment {
    private ShareBean shareBean;
    private Uri uri;
    private List<BannerBottomItem> bannerBottomItems;
    private ShareOptionAdapter shareOptionAdapter;
    /**
     * Sent to OpenInstall.reportShare as the share identifier. The bean constructor takes it from
     * my_code.
     */
    private String shareCode;
    @BindView(R.id.dialog_share_layout)
    LinearLayout linearLayout;
    @BindView(R.id.dialog_share_recyclerView)
    RecyclerView recyclerView;
    /**
     * Screen width in pixels, read once at construction. initData divides it to size each share
     * option.
     */
    private int mWidth;

    public ShareDialogFragment() {
    }

    /**
     * Keeps the given uri for ShareUitls.shareImage. shareBean stays null on this path.
     */
    public ShareDialogFragment(FragmentActivity activity, Uri uri, String shareCode) {
        super(Gravity.BOTTOM, activity);
        this.activity = activity;
        this.uri = uri;
        this.shareCode = shareCode;
        mWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
    }

    /**
     * The share code is the bean's my_code. The bean names its pictures by web address only, so
     * uri stays null and is passed on as null when a target is tapped.
     */
    public ShareDialogFragment(FragmentActivity activity, ShareBean shareBean) {
        super(Gravity.BOTTOM, activity);
        this.activity = activity;
        this.shareBean = shareBean;
        this.shareCode = shareBean.my_code;
        mWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_share;
    }

    @Override
    public void initInfo(String sign) {

    }

    /**
     * 分享完成后通知服务器成功。
     */
    private void ShareCompleteToSendHttp() {
        // Posts the generated params to "user/share-reward". The dialog is dismissed before the
        // body is parsed, so it closes even when parsing fails.
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "user/share-reward", params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        dismissAllowingStateLoss();
                        try {
                            // If the response has no "tip" string, getString throws. The exception
                            // is only printed, and then no RefreshMine(3) event is posted and no
                            // toast is shown.
                            JSONObject jsonObject = new JSONObject(response);
                            String tip = jsonObject.getString("tip");
                            EventBus.getDefault().post(new RefreshMine(3));
                            MyToash.ToashSuccess(activity, tip);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });

    }

    private void addQQ() {
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.share_qq), R.mipmap.share_qq, "qq"));
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.share_qq_friend), R.mipmap.share_qq_friend, "qq_friend"));
    }

    private void addWeCate() {
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.share_wecate), R.mipmap.share_wecate, "weChat"));
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.share_wecate_friend), R.mipmap.share_wecate_friend, "weChat_friend"));
    }

    /**
     * Maps a type key to an OpenInstall platform. For example, "qq_friend" becomes Qzone and
     * "weChat" becomes WechatTimeline. Any key outside the four cases keeps the WechatSession
     * default.
     */
    private void opCollback(String type) {
        SharePlatform sharePlatform = SharePlatform.WechatSession;
        switch (type) {
            case "qq":
                sharePlatform = SharePlatform.QQ;
                break;
            case "qq_friend":
                sharePlatform = SharePlatform.Qzone;
                break;
            case "weChat":
                sharePlatform = SharePlatform.WechatTimeline;
                break;
            case "weChat_friend":
                sharePlatform = SharePlatform.WechatSession;
                break;
            default:
                break;
        }
        OpenInstall.reportShare(shareCode, sharePlatform, new ResultCallback<Void>() {
            @Override
            public void onResult(@Nullable Void aVoid, @Nullable com.fm.openinstall.model.Error error) {
                if (error != null)
                    new StringBuilder().append("分享上报失败：").append(error).toString();
            }
        });
    }

    /**
     * Rebuilds the option list each time it runs. Items are added in pairs, so the list holds 0, 2
     * or 4 entries; when both apps are usable, the two "weChat" entries come before the two "qq"
     * entries.
     */
    @Override
    public void initData() {
        // Clearing first stops a repeated initData call from adding duplicate entries.
        if (!bannerBottomItems.isEmpty())
            bannerBottomItems.clear();
        if (Constant.isUseWeChat(activity) && Constant.isUseQQ(activity)) {
            addWeCate();
            addQQ();
        } else if (Constant.isUseQQ(activity)) {
            addQQ();
        } else if (Constant.isUseWeChat(activity)) {
            addWeCate();
        }
        // With no usable app, the list stays empty, no width is set and the adapter just shows an
        // empty row.
        if (!bannerBottomItems.isEmpty()) {
            int mw;
            if (bannerBottomItems.size() > 4) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                mw = mWidth * 10 / 47;
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                lp.leftMargin = lp.rightMargin = ImageUtil.dp2px(activity, 10.0F);
                recyclerView.setLayoutParams(lp);
                mw = (mWidth - ImageUtil.dp2px(activity, 20.0F)) / bannerBottomItems.size();
            }
            shareOptionAdapter.setWidth(mw);
        }
        shareOptionAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        bannerBottomItems = new ArrayList<>();
        linearLayout.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 8, 8, 0, 0, ColorsUtil.getAppBgWhiteOrBlackColor(activity)));//设置布局背景
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        shareOptionAdapter = new ShareOptionAdapter(bannerBottomItems, activity);
        recyclerView.setAdapter(shareOptionAdapter);
        shareOptionAdapter.setOnShareOptionListener(new ShareOptionAdapter.OnShareOptionListener() {
            @Override
            public void onClick(String type) {
                // The flag is set before the install checks, so it is already true even when the
                // tap ends in an error toast.
                MyShare.IS_SHARE = true;
                switch (type) {
                    case "weChat":
                        if (!SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                            return;
                        }
                        break;
                    case "weChat_friend":
                        if (!SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                            return;
                        }
                        break;
                    case "qq":
                        // "qq" passes if either of the two listed packages is installed.
                        if (!(SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") || SystemUtil.checkAppInstalled(activity, "com.tencent.tim"))) {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_qq));
                            return;
                        }
                        break;
                    case "qq_friend":
                        // "qq_friend" checks its own package, separate from the "qq" check.
                        if (!SystemUtil.checkAppInstalled(activity, "com.qzone")) {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.Mine_no_install_qqzone));
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // The order is: report to OpenInstall, start the share, then dismiss. A type
                // outside the cases skips every install check and still gets reported.
                opCollback(type);
                ShareUitls.shareImage(activity, type, uri);
                dismissAllowingStateLoss();
            }
        });
    }

    @OnClick(R.id.dialog_share_close)
    public void onClickOption(View view) {
        dismissAllowingStateLoss();
    }

}
