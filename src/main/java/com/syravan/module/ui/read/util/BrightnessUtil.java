/*
 * Reads the system brightness value and mode, and sets or removes a per-window brightness override
 * for one activity.
 */
package com.syravan.module.ui.read.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

import com.syravan.module.base.BWNApplicationLike;

public class BrightnessUtil {
    /**
     * Public and non-final, so other code can read or change it.
     */
    public static int DefNightBrightness = 25;

    public static int getScreenBrightness(){
        // Falls back to 125 when the setting is absent.
        return Settings.System.getInt(BWNApplicationLike.applicationContext.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS,125);
    }

    public static boolean isAutoBrightness(ContentResolver resolver) {
        boolean automicBrightness = false;
        try {
            // This getInt has no default and throws when the mode setting is missing; that case is
            // caught and reported as not automatic.
            automicBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }


    /**
     * 设置屏幕亮度 0~255
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp =activity.getWindow().getAttributes();
        // -1 removes the window's override so the system brightness applies again.
        if(brightness==-1){
            lp.screenBrightness=WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }else {
            // Clamps to 1..255 then scales to 0..1: 128 gives about 0.502, 0 or below gives 1/255,
            // 300 gives 1.0.
            lp.screenBrightness = (brightness<=0?1:(brightness>=255?255:brightness))/255f;
        }
        // The modified attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

}
