/*
 * Holds one menu row (title, description, colours, an icon as a drawable id or a URL, an action
 * key and extra content) and turns a tap on it into navigation. mineOption maps the action key to
 * a target screen, a share or event posts, behind a 700 ms per-instance tap guard and some login
 * or feature checks. aboutIntent handles a separate set of contact keys by copying desc and
 * opening an external app, the dialer or a web view. Both methods switch on action, so it must be
 * set before either is called; the rest of the class is plain accessors.
 */
package com.syravan.module.model;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.BookEndRecommendRefresh;
import com.syravan.module.eventbus.ToStore;
import com.syravan.module.ui.activity.AboutUsActivity;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.FeedBackActivity;
import com.syravan.module.ui.activity.SettingActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.ui.activity.WelfareInviteActivity;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.localshell.localapp.LocalFeedBackActivity;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.MyShare;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;

public class MineModel {
    public String action; // 操作事件
    public String desc; // 右侧内容
    public String title; // 标题
    /**
     * Time in milliseconds of the last tap that mineOption accepted. It starts at 0, so the first
     * tap on a row always passes the 700 ms check.
     */
    private long ClickTime; // 上次点击的时间
    private int iconResources; // 图标Resources
    private int is_click; //是否可以点击
    public String icon; //图标地址
    public String content; //内容
    private String title_color;
    private String desc_color;
    private boolean isBottomLine;//是否显示底部分割线
    /**
     * Transient, so Java serialization skips it. mineOption never reads it and builds its own
     * local Intent; only getIntent and setIntent touch this field.
     */
    private transient Intent intent;

    /**
     * Row with a drawable icon; icon and content stay null.
     */
    public MineModel(boolean isBottomLine, int iconResources, String title, String desc, String title_color, String desc_color, String action, int is_click) {
        this.isBottomLine = isBottomLine;
        this.iconResources = iconResources;
        this.title = title;
        this.desc = desc;
        this.title_color = title_color;
        this.desc_color = desc_color;
        this.action = action;
        this.is_click = is_click;
    }

    /**
     * Row with an icon URL and extra content; iconResources stays 0. The content passed here is
     * the address that the "url" action in mineOption opens.
     */
    public MineModel(boolean isBottomLine, String icon, String title, String desc, String title_color, String desc_color, String action, String content, int is_click) {
        this.isBottomLine = isBottomLine;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.title_color = title_color;
        this.desc_color = desc_color;
        this.action = action;
        this.is_click = is_click;
        this.content = content;
    }

    /**
     * Row without any icon; icon, iconResources and content keep their defaults.
     */
    public MineModel(boolean isBottomLine, String title, String desc, String title_color, String desc_color, String action, int is_click) {
        this.isBottomLine = isBottomLine;
        this.title = title;
        this.desc = desc;
        this.title_color = title_color;
        this.desc_color = desc_color;
        this.action = action;
        this.is_click = is_click;
    }

    /**
     * Builds an Intent from the action key and starts it with mContext. Some keys open a screen,
     * some share or post events without opening anything, and some stop early on a failed feature
     * or login check. Any key that leaves the Intent with neither component nor action is dropped
     * by the guard at the end.
     */
    public void mineOption(Activity mContext) {
        // 设置间隔时间，避免连续点击
        long currentTimeMillis = System.currentTimeMillis();
        // Example: ClickTime 1000 and a tap at 1500 gives 500 ≤ 700, so the tap is ignored and
        // ClickTime stays 1000; a tap at 1750 gives 750 and is accepted.
        if (currentTimeMillis - ClickTime <= 700) {
            return;
        }
        // Set before any per-action check, so a tap later rejected by a feature flag or login
        // check still starts a new 700 ms window.
        ClickTime = currentTimeMillis;
        Intent intent = new Intent();
        // A switch on a null String throws NullPointerException, so action must be non-null here.
        switch (action) {
            case "download":
                // BaseOptionActivity reads the OPTION code to choose its page, and the row's title
                // becomes that page's title. The history, comment, reward and wallet cases below
                // use the same pattern with other codes.
                intent.setClass(mContext, BaseOptionActivity.class)
                        .putExtra("title", title) // 下载设置
                        .putExtra("OPTION", 6);
                break;
            // Both keys lead to the same screen.
            case "service_local":
            case "service":
                intent.setClass(mContext, AboutUsActivity.class);
                break;
            case "history":
                intent.setClass(mContext, BaseOptionActivity.class)
                        .putExtra("title", title) // 浏览历史
                        .putExtra("OPTION", 7);
                break;
            case "comment_local":
            case "comment":
                intent.setClass(mContext, BaseOptionActivity.class)
                        .putExtra("title", title) // 我的评论
                        .putExtra("OPTION", 11);
                break;
            case "recharge":
                // If the recharge check returns false, nothing opens.
                if (!Constant.USE_Recharge()) {
                    return;
                }
                intent.setClass(mContext, BuyGlodActivity.class)
                        .putExtra("RechargeTitle", title) // 金币充值
                        .putExtra("RechargeRightTitle", LanguageUtil.getString(mContext, R.string.BaoyueActivity_chongzhijilu)) // 充值记录
                        .putExtra("RechargeType", "gold");
                break;
            case "task":
                // Sets no target class. After the two events are posted, the guard at the end
                // returns without starting an activity. When the check is false the tap does
                // nothing.
                if (Constant.USE_QIMAO()) {
                    EventBus.getDefault().post(new ToStore(3));
                    EventBus.getDefault().post(new BookEndRecommendRefresh(true, true));
                }
                break;
            case "reward":
                // 我的打赏记录
                intent.setClass(mContext, BaseOptionActivity.class)
                        .putExtra("OPTION", 13)
                        .putExtra("title", title);
                break;
            case "invite":
                // 邀请推广
                if (!LoginUtils.goToLogin(mContext)) {
                    return;
                }
                // This case starts the activity itself and returns, so the shared startActivity at
                // the end is never reached and the screen is not opened twice.
                if (Constant.USE_WithDraw()) {
                    intent.setClass(mContext, WelfareInviteActivity.class);
                    mContext.startActivity(intent);
                } else {
                    new MyShare(mContext).ShareAPP();
                }
                return;
            case "wallet":
                // 我的钱包-加了登录验证
                if (!LoginUtils.goToLogin(mContext)) {
                    return;
                }
                intent.setClass(mContext, BaseOptionActivity.class)
                        .putExtra("OPTION", 16)
                        .putExtra("title", title);
                break;
            case "setting_local":
                // No break: the "isShell" extra is added and control falls through to the
                // "setting" case, which sets the same SettingActivity target.
                intent.putExtra("isShell", true);
            case "setting":
                // 设置
                intent.setClass(mContext, SettingActivity.class);
                break;
            case "withdraw":
                // 提现
                if (!LoginUtils.goToLogin(mContext)) {
                    return;
                }
                intent.setClass(mContext, BaseOptionActivity.class)
                        .putExtra("OPTION", 15)
                        .putExtra("title", LanguageUtil.getString(mContext, R.string.CashOut_title)); // 提现
                break;
            case "vip":
                if (!Constant.USE_VIP()) {
                    return;
                }
                intent.setClass(mContext, VIPActivity.class)
                        .putExtra("RechargeTitle", LanguageUtil.getString(mContext, R.string.BaoyueActivity_title))
                        .putExtra("RechargeType", "vip");
                break;
            case "feedback":
                // 反馈
                intent.setClass(mContext, FeedBackActivity.class);
                break;
            case "share_local":
                // 分享
                if (!LoginUtils.goToLogin(mContext)) {
                    return;
                }
                // Sharing happens directly. The Intent stays empty, so the guard at the end
                // returns.
                new MyShare(mContext).ShareAPP();
                break;
            case "url":
                // A null or empty content opens nothing.
                if (content == null || content.isEmpty()) {
                    return;
                }
                intent.setClass(mContext, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("title", title);
                break;
            case "feedback_local":
                intent.setClass(mContext, LocalFeedBackActivity.class);
                break;
            // Unknown keys leave the Intent empty, so the guard below turns them into a no-op.
            default:
        }

        // Catches every branch that set no target (task, share_local, unknown keys), so
        // startActivity never gets an empty Intent.
        if (intent.getAction() == null && intent.getComponent() == null) {
            return;
        }
        mContext.startActivity(intent);
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc_color() {
        return desc_color;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconResources() {
        return iconResources;
    }

    /**
     * Returns the transient field set through setIntent; it has no link to the Intent that
     * mineOption builds.
     */
    public Intent getIntent() {
        return intent;
    }

    public int getIs_click() {
        return is_click;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public boolean isBottomLine() {
        return isBottomLine;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBottomLine(boolean bottomLine) {
        isBottomLine = bottomLine;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc_color(String desc_color) {
        this.desc_color = desc_color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconResources(int iconResources) {
        this.iconResources = iconResources;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setIs_click(int is_click) {
        this.is_click = is_click;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    @Override
    public String toString() {
        return "MineModel{" +
                "iconResources=" + iconResources +
                ", is_click=" + is_click +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", action='" + action + '\'' +
                ", content='" + content + '\'' +
                ", title_color='" + title_color + '\'' +
                ", desc_color='" + desc_color + '\'' +
                ", isBottomLine=" + isBottomLine +
                ", intent=" + intent +
                '}';
    }

    /**
     * Handles contact-type rows; desc holds the value (an account name, phone number, address or
     * URL). There is no default case, so other keys do nothing.
     */
    public void aboutIntent(Activity mContext) {
        switch (action) {
            case "wechat":
                // 微信
                ScreenSizeUtils.getInstance(mContext).copy(mContext, desc, false);
                if (SystemUtil.checkAppInstalled(mContext, "com.tencent.mm")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("weixin://");
                    intent.setData(uri);
                    // The view Intent starts only if isValidIntent accepts it; otherwise the copy
                    // above is the only effect.
                    if (SystemUtil.isValidIntent(mContext, intent))
                        mContext.startActivity(intent);
                } else {
                    // Without the app installed, desc is copied again with flag true.
                    ScreenSizeUtils.getInstance(mContext).copy(mContext, desc, true);
                }
                break;
            case "telphone":
                // 电话
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    new BottomMenuDialog().showBottomMenuDialog(mContext, new String[]{desc}, new SCOnItemClickListener<Object>() {
                        @Override
                        public void OnItemClickListener(int flag, int position, Object O) {
                            // ACTION_CALL dials the number at once instead of showing it in the
                            // dialer; the number is desc with a "tel:" prefix.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + desc)); // 直接拨打电话
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void OnItemLongClickListener(int flag, int position, Object O) {

                        }
                    });
                } else {
                    // 没有拨打电话权限
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 10086);
                }
                break;
            case "email":
                // 邮箱
                ScreenSizeUtils.getInstance(mContext).copy(mContext, desc, true);
                break;
            // Unlike the "url" case in mineOption, the address comes from desc, not content, and
            // is not checked for null or empty.
            case "url":
                // 网址
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", desc);
                intent.putExtra("isCanUseDarkMode", true);
                mContext.startActivity(intent);
                break;
            case "qq":
                //腾讯QQ 交流群
                ScreenSizeUtils.getInstance(mContext).copy(mContext, desc, false);
                if (SystemUtil.checkAppInstalled(mContext, "com.tencent.mobileqq") || SystemUtil.checkAppInstalled(mContext, "com.tencent.tim")) {
                    // If both packages are installed, the first one's scheme wins; the second is
                    // used only when it is the only one installed.
                    String uriDate = SystemUtil.checkAppInstalled(mContext, "com.tencent.mobileqq") ? "mqq://" : "tim://";
                    Intent intents = new Intent();
                    intents.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(uriDate);
                    intents.setData(uri);
                    if (SystemUtil.isValidIntent(mContext, intents))
                        mContext.startActivity(intents);
                } else {
                    ScreenSizeUtils.getInstance(mContext).copy(mContext, desc, true);
                }
                break;
        }
    }

}
