/*
 * Supplies fixed data for the reading and listening screens. This covers the banner placeholder
 * and background for a page style, and the lists of playback speeds and voices. Each list is built
 * fresh as a new mutable ArrayList on every call, so callers may change it freely. The Activity
 * parameters are not read.
 */
package com.syravan.module.ui.utils;

import android.app.Activity;

import com.syravan.module.R;
import com.syravan.module.model.AudioPronunciationBean;
import com.syravan.module.model.AudioSpeedBean;
import com.syravan.module.ui.read.page.PageStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共的静态数据
 */
public class PublicStaticMethod {

    /**
     * 阅读页底部广告位的占位图和背景色
     *
     * @return {占位图资源, 背景颜色资源}
     */
    public static int[] getBannerImageBg(PageStyle pageStyle) {
        // Only NIGHT and BG_7 get the dark placeholder; every other style gets the white one.
        // pageStyle must not be null, because getBgColor is called on it.
        int image = (pageStyle == PageStyle.NIGHT || pageStyle == PageStyle.BG_7)
                ? R.mipmap.icon_def_ad_black_bg : R.mipmap.icon_def_ad_white_bg;
        return new int[]{image, pageStyle.getBgColor()};
    }

    /**
     * 听书语速
     */
    public static List<AudioSpeedBean> getAudioSpeedDate(Activity activity) {
        List<AudioSpeedBean> list = new ArrayList<>();
        list.add(new AudioSpeedBean("0.5X", "0.5"));
        list.add(new AudioSpeedBean("0.75X", "0.75"));
        list.add(new AudioSpeedBean("1.0X", "1.0"));
        list.add(new AudioSpeedBean("1.25X", "1.25"));
        list.add(new AudioSpeedBean("1.5X", "1.5"));
        list.add(new AudioSpeedBean("2.0X", "2.0"));
        return list;
    }

    /**
     * 朗读发音人
     */
    public static List<AudioPronunciationBean> getPronunciationDate(Activity activity) {
        List<AudioPronunciationBean> list = new ArrayList<>();
        // The second values skip 2, so a voice's list position does not equal its value; match by
        // value, not by index.
        list.add(new AudioPronunciationBean("标准女声", "0"));
        list.add(new AudioPronunciationBean("标准男声", "1"));
        list.add(new AudioPronunciationBean("情感男声", "3"));
        list.add(new AudioPronunciationBean("情感童声", "4"));
        return list;
    }
}
