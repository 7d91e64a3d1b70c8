/*
 * Holds one server action item, and intentTo maps an action code plus its content string to an
 * Intent for the matching screen. It builds a fresh Intent, sets the target class and the extras
 * that screen reads, and returns it. It returns null when the code is unknown or when content
 * cannot serve as that screen's id. Callers must check for null before starting the Intent.
 */
package com.syravan.module.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.syravan.module.ui.activity.AudioInfoActivity;
import com.syravan.module.ui.activity.BookInfoActivity;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.ComicInfoActivity;
import com.syravan.module.ui.activity.GoodDetialActivity;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.activity.VideoInfoLookActivity;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.utils.RegularUtlis;

import java.io.Serializable;

/**
 * A server "action" with its content (banner item, splash page, push): intentTo turns it into the
 * screen it opens.
 * action: 1 web page in the app (content = url), 2 web page in the phone's browser, 3 book detail,
 * 4 comic detail, 5 audio book detail, 6 video (content = the work's id), 7 VIP, 8 buy gold,
 * 9 goods detail (content = goods id), 10 a user's home page (content = uid).
 * On the splash page, action 3/5 (CSJ) and 4 (GDT) name an SDK ad instead.
 */
public class PublicIntent implements Serializable {
    /** 上次点击的时间，防止重复点击 */
    public static long ClickTime;
    public int action;
    public String image;
    public String title;
    public String content;
    public String advert_id;
    public String ad_android_key;

    /**
     * @return the screen to open, null when the action opens nothing
     */
    public static Intent intentTo(Activity activity, int action, String content, String title, String advert_id) {
        Intent intent = new Intent();
        switch (action) {
            case 1:
            case 2:
                // Codes 1 and 2 share one screen. is_otherBrowser tells WebViewActivity which code
                // it was, and advert_id is passed along even when it is null.
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("title", title);
                intent.putExtra("advert_id", advert_id);
                intent.putExtra("is_otherBrowser", action == 2);
                return intent;
            case 3:
                // The isNumber check guards Long.parseLong. Content it rejects gives null instead
                // of a screen.
                if (!RegularUtlis.isNumber(content)) return null;
                intent.setClass(activity, BookInfoActivity.class);
                intent.putExtra("book_id", Long.parseLong(content));
                return intent;
            case 4:
                if (!RegularUtlis.isNumber(content)) return null;
                intent.setClass(activity, ComicInfoActivity.class);
                intent.putExtra("comic_id", Long.parseLong(content));
                return intent;
            case 5:
                if (!RegularUtlis.isNumber(content)) return null;
                intent.setClass(activity, AudioInfoActivity.class);
                intent.putExtra("audio_id", Long.parseLong(content));
                return intent;
            case 6:
                // Unlike codes 3 to 5, the video id is passed on as a string without any check, so
                // empty content still opens the screen.
                intent.setClass(activity, VideoInfoLookActivity.class);
                intent.putExtra("video_id", content);
                return intent;
            case 7:
                // The VIP and gold screens need no content or extras.
                intent.setClass(activity, VIPActivity.class);
                return intent;
            case 8:
                intent.setClass(activity, BuyGlodActivity.class);
                return intent;
            case 9:
                if (!RegularUtlis.isNumber(content)) return null;
                intent.setClass(activity, GoodDetialActivity.class);
                // Goods ids go through Integer.parseInt, so a numeric string beyond the int range
                // would throw here even after passing isNumber.
                intent.putExtra("GoodId", Integer.parseInt(content));
                return intent;
            case 10:
                // A user page needs only a non-empty uid, and any text is accepted.
                if (TextUtils.isEmpty(content)) return null;
                intent.setClass(activity, LiveHomeUserActivity.class);
                intent.putExtra("uid", content);
                return intent;
            // Any other code, including 0, gives null.
            default:
                return null;
        }
    }
}
