/*
 * Reply of the invite poster request, split into four parts. bg is a list, so each entry is one
 * poster background with its own QR position. pic, title and ewm are single objects shared by all
 * of the backgrounds.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * share/info：邀请海报。pic 页面背景和按钮颜色，title 标题说明，bg 海报背景（二维码画在 x/y 处），ewm 二维码和邀请码
 */
public class QrCodeShareBean {
    public Pic pic;
    public Title title;
    public List<Bg> bg;
    public Ewm ewm;

    public static class Pic {
        public String icon;
        public String title_cor;
        public String money_cor;
    }

    public static class Title {
        public String title;
        public String des;
    }

    public static class Bg {
        public String share_cover;
        /** 二维码左上角坐标 */
        public int x;
        public int y;
    }

    public static class Ewm {
        /** 二维码图片 */
        public String sharePic;
        /** 邀请码 */
        public String shareCode;
    }
}
