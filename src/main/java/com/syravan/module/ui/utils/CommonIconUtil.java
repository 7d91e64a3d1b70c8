/*
 * Maps integer status codes from user data to drawable resource ids. A gender code picks one of
 * two sex icons. An online code picks online, busy or offline artwork in one of three visual
 * styles, all with the same code mapping. The methods share no state.
 */
package com.syravan.module.ui.utils;

import com.syravan.module.R;

/**
 * 用户性别、在线状态图标
 */
public class CommonIconUtil {

    /**
     * @param gender 1 女，2 男
     */
    public static int getSexIcon(int gender) {
        // Only 1 selects the girl icon; 2, 0 and any unknown code all fall through to the boy
        // icon.
        return gender == 1 ? R.mipmap.icon_sex_girl : R.mipmap.icon_sex_boy;
    }

    /**
     * 列表卡片上的在线状态（小圆点）
     *
     * @param online 1 在线，2 忙碌，其它离线
     */
    public static int getOnLineIcon1(int online) {
        switch (online) {
            case 1:
                return R.mipmap.icon_online_1;
            case 2:
                return R.mipmap.icon_busy_1;
            default:
                return R.mipmap.icon_offline_1;
        }
    }

    /**
     * 个人主页、视频页上的在线状态（带文字）
     */
    public static int getOnLineIcon2(int online) {
        switch (online) {
            case 1:
                return R.mipmap.icon_online_2;
            case 2:
                return R.mipmap.icon_busy_2;
            default:
                return R.mipmap.icon_offline_2;
        }
    }

    /**
     * 用户列表上的在线状态
     */
    public static int getOnLineIcon3(int online) {
        switch (online) {
            case 1:
                return R.mipmap.icon_online_3;
            case 2:
                return R.mipmap.icon_busy_3;
            default:
                return R.mipmap.icon_offline_3;
        }
    }
}
