/*
 * Persists the reader's display settings (background style, last day background, page-turn mode,
 * night flag, brightness, text size, line spacing and auto-read speed) through ShareUitls, each
 * under its own key with a fixed default when nothing is stored. A single shared instance serves
 * all callers, and every getter reads the stored value fresh, so a setter's change is seen by the
 * next get.
 */
package com.syravan.module.ui.read.manager;

import android.content.Context;

import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.ui.read.page.PageMode;
import com.syravan.module.ui.read.page.PageStyle;
import com.syravan.module.utils.ShareUitls;

/**
 * 阅读器的设置，保存在本地
 */
public class ReadSettingManager {

    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_LAST_LIGHT_BG = "shared_read_last_light_bg";
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_LINE_SPACING = "shared_read_line_spacing";
    private static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_AUTO_SPEED = "shared_read_auto_speed";

    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully built instance in
     * the double-checked getInstance.
     */
    private static volatile ReadSettingManager sInstance;
    private final Context context;

    private ReadSettingManager() {
        // Read once and kept for the life of the singleton, so
        // BWNApplicationLike.applicationContext must already be set before the first getInstance
        // call.
        context = BWNApplicationLike.applicationContext;
    }

    public static ReadSettingManager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from each building one.
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    public PageStyle getPageStyle() {
        int style = ShareUitls.getInt(context, SHARED_READ_BG, PageStyle.BG_0.ordinal());
        // Styles are stored by ordinal, so reordering or removing PageStyle constants changes what
        // saved values mean, and a stored number outside values() makes this index throw.
        return PageStyle.values()[style];
    }

    public void setPageStyle(PageStyle pageStyle) {
        ShareUitls.putInt(context, SHARED_READ_BG, pageStyle.ordinal());
    }

    /**
     * 最后一次使用的日间背景，从夜间切回日间时使用
     */
    public PageStyle getLastLightPageStyle() {
        int style = ShareUitls.getInt(context, SHARED_READ_LAST_LIGHT_BG, PageStyle.BG_0.ordinal());
        return PageStyle.values()[style];
    }

    public void setLastLightPageStyle(PageStyle pageStyle) {
        ShareUitls.putInt(context, SHARED_READ_LAST_LIGHT_BG, pageStyle.ordinal());
    }

    public PageMode getPageMode() {
        // Same ordinal rule as the styles; SIMULATION is returned when nothing was saved.
        int mode = ShareUitls.getInt(context, SHARED_READ_PAGE_MODE, PageMode.SIMULATION.ordinal());
        return PageMode.values()[mode];
    }

    public void setPageMode(PageMode mode) {
        ShareUitls.putInt(context, SHARED_READ_PAGE_MODE, mode.ordinal());
    }

    public boolean isNightMode() {
        return ShareUitls.getBoolean(context, SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        ShareUitls.putBoolean(context, SHARED_READ_NIGHT_MODE, isNight);
    }

    /**
     * 亮度 0..255，-1 为跟随系统
     */
    public int getBrightness() {
        return ShareUitls.getInt(context, SHARED_READ_BRIGHTNESS, -1);
    }

    public void setBrightness(int progress) {
        ShareUitls.putInt(context, SHARED_READ_BRIGHTNESS, progress);
    }

    /**
     * 字号(dp)，默认20
     */
    public int getRealTextSize() {
        return ShareUitls.getInt(context, SHARED_READ_TEXT_SIZE, 20);
    }

    public void setTextSize(int textSize) {
        ShareUitls.putInt(context, SHARED_READ_TEXT_SIZE, textSize);
    }

    /**
     * 行间距倍数 0.5/1/2，以十分之一保存
     */
    public float getLineSpacingMode() {
        // Stored as tenths: the default 10 gives 1.0, a stored 5 gives 0.5 and a stored 20 gives
        // 2.0.
        return ShareUitls.getInt(context, SHARED_READ_LINE_SPACING, 10) / 10f;
    }

    public void setLineSpacingMode(float lineSpacing) {
        // The cast truncates toward zero, so 0.5 is saved as 5 and 1.55 as 15; precision finer
        // than a tenth is dropped.
        ShareUitls.putInt(context, SHARED_READ_LINE_SPACING, (int) (lineSpacing * 10));
    }

    /**
     * 自动阅读每页的秒数
     */
    public int getAutoSpeed() {
        return ShareUitls.getInt(context, SHARED_READ_AUTO_SPEED, 15);
    }

    public void setAutoSpeed(int speed) {
        ShareUitls.putInt(context, SHARED_READ_AUTO_SPEED, speed);
    }
}
