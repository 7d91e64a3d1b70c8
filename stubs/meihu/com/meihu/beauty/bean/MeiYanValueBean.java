/** Stand-in for MeiHu's MeiYanValueBean (not served here): the beauty values (here only brightness). */
package com.meihu.beauty.bean;

public class MeiYanValueBean {

    private int liangDu;

    public int getLiangDu() {
        return liangDu;
    }

    public void setLiangDu(int liangDu) {
        this.liangDu = liangDu;
    }
}
