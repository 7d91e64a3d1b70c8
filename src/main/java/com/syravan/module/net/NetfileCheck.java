/*
 * Holds three domain lists filled from settings, and rewrites media urls onto the first domain of
 * the list for the url's type. Each add method replaces its list and skips empty entries.
 * changeUrl keeps everything from the url's first path slash onward and swaps only the scheme and
 * host.
 */
package com.syravan.module.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Media domains from CheckSetting's playdomain_list. changeUrl moves a media url onto the domain
 * configured for its type: 1 long video, 2 short video, 3 audio (tingshu).
 */
public class NetfileCheck {
    private static NetfileCheck netfileCheck;
    private final List<String> videoList = new ArrayList<>();
    private final List<String> svideoList = new ArrayList<>();
    private final List<String> tingshuList = new ArrayList<>();

    public static NetfileCheck getInstance() {
        if (netfileCheck == null) {
            synchronized (NetfileCheck.class) {
                if (netfileCheck == null) {
                    netfileCheck = new NetfileCheck();
                }
            }
        }
        return netfileCheck;
    }

    /**
     * The list is replaced instead of appended to, so a new settings reply fully overrides the old
     * one, and null clears the list.
     */
    private void set(List<String> target, List<String> domains) {
        target.clear();
        if (domains != null) {
            for (String domain : domains) {
                if (!TextUtils.isEmpty(domain)) {
                    target.add(domain);
                }
            }
        }
    }

    public void addVideo(List<String> video) {
        set(videoList, video);
    }

    public void addSvides(List<String> svideo) {
        set(svideoList, svideo);
    }

    public void addTingshu(List<String> tingshu) {
        set(tingshuList, tingshu);
    }

    /**
     * @param type 1 长视频 2 短视频 3 听书
     * @return url on the configured domain; unchanged when none is configured
     */
    public String changeUrl(String url, int type) {
        List<String> list;
        if (type == 1) {
            list = videoList;
        } else if (type == 2) {
            list = svideoList;
        } else {
            // Any type other than 1 or 2 uses the audio list, not only 3.
            list = tingshuList;
        }
        if (TextUtils.isEmpty(url) || list.isEmpty()) {
            return url;
        }
        String domain = list.get(0);
        // The domain's trailing slash is removed because the path starts with one.
        if (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        String path = url;
        int scheme = url.indexOf("://");
        if (scheme != -1) {
            int slash = url.indexOf('/', scheme + 3);
            path = slash == -1 ? "" : url.substring(slash);
        } else if (!url.startsWith("/")) {
            path = "/" + url;
        }
        return domain + path;
    }
}
