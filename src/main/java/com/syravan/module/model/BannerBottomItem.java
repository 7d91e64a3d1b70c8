/*
 * Holds a title, an int share_icon, an optional icon string and an action key, and turns the
 * action into a screen launch. intentOption maps the action to an OPTION value on an intent for
 * BaseOptionActivity that also carries the product type and the title; the "rank" and
 * "spare_money" actions can leave that path early. The constructor never sets icon, so it stays
 * null until setIcon is called.
 */
package com.syravan.module.model;

import android.app.Activity;
import android.content.Intent;

import com.syravan.module.R;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.ShareDetialActivity;
import com.syravan.module.utils.LanguageUtil;

public class BannerBottomItem {

    private String icon;
    private String title;
    private int share_icon;
    private String action;

    public BannerBottomItem(String title, int share_icon, String action) {
        this.title = title;
        this.share_icon = share_icon;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public int getShare_icon() {
        return share_icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * action must not be null, because a switch on a null String throws NullPointerException. An
     * unrecognized action falls to the default branch and is handled like "vip".
     */
    public void intentOption(Activity activity, int productType, int channel) {
        Intent intent = new Intent(activity, BaseOptionActivity.class);
        intent.putExtra("productType", productType);
        intent.putExtra("title", title);
        // Each recognized key picks the OPTION value put on the intent; "comic_category",
        // "audio_category" and "category" all share 2.
        switch (action) {
            case "video_category":
                intent.putExtra("OPTION", 35);
                break;
            case "video_collection":
                intent.putExtra("OPTION", 37);
                break;
            case "video_history":
                intent.putExtra("OPTION", 38);
                break;
            case "book_history":
                intent.putExtra("OPTION", 31);
                break;
            case "audio_history":
                intent.putExtra("OPTION", 32);
                break;
            case "comic_history":
                intent.putExtra("OPTION", 33);
                break;
            case "video_buy":
                intent.putExtra("OPTION", 44);
                break;
            case "payment_record":
                intent.putExtra("OPTION", 18);
                break;
            case "book_collection":
                intent.putExtra("OPTION", 29);
                break;
            case "audio_collection":
                intent.putExtra("OPTION", 30);
                break;
            case "comic_collection":
                intent.putExtra("OPTION", 34);
                break;
            case "free":
                intent.putExtra("OPTION", 0);
                break;
            case "finished":
                intent.putExtra("OPTION", 1);
                break;
            case "comic_category":
            case "audio_category":
            case "category":
                intent.putExtra("OPTION", 2);
                break;
            case "book_free":
                intent.putExtra("OPTION", 43);
                break;
            case "rank":
                // the ranking page is not opened without a channel
                if (channel == 0) return;
                intent.putExtra("OPTION", 22);
                // Extra is true only for channel 2; any other nonzero channel, such as 1, sends
                // false.
                intent.putExtra("Extra", channel == 2);
                break;
            case "fresh":
                intent.putExtra("OPTION", 25);
                break;
            case "spare_money":
                // Opens ShareDetialActivity on its own and returns, so the prepared intent with
                // productType and title is never started.
                activity.startActivity(new Intent(activity, ShareDetialActivity.class));
                return;
            case "vip":
            default:
                // Replaces the title put earlier, since a second putExtra with the same key
                // overwrites the first, so the page shows the localized string instead of this
                // item's title.
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.BaoyueActivity_center));
                intent.putExtra("OPTION", 4);
                break;
        }

        // Reached by every branch that did not return, which covers all actions except "rank" with
        // channel 0 and "spare_money".
        activity.startActivity(intent);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShare_icon(int share_icon) {
        this.share_icon = share_icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
