/*
 * Holds share data: text, links, codes, one Ewm and a list of Bg entries, all Serializable.
 */
package com.syravan.module.model;

import java.io.Serializable;
import java.util.List;

public class ShareBean implements Serializable{
    public String title;
    public String desc;
    public String qr_code;
    public String imgUrl;
    public Ewm ewm;

    public String my_code;
    public String link;
    public List<Bg> bg;

    /**
     * Non-static inner class, so each instance needs and keeps an enclosing ShareBean.
     */
    public class Ewm implements Serializable{
        public String sharePic;//小图，二维码图片
        public String url;
    }



    public class Bg implements Serializable{
        public String share_title;//分享标题
        public String share_des;//分享描述
        public String share_cover;//分享封面
        public int x;//二维码图左上角共x坐标值
        public int y;//二维码图左上角共y坐标值
    }
}
