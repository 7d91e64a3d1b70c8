/*
 * Plain bean with a getter and a setter per field. The region text sits one level deeper, in the
 * nested Ip object, so reading it means getIp().getArea(), and that call needs ip to be non-null
 * first.
 */
package com.syravan.module.model;

/**
 * 聊天对象的地区、金币余额和VIP状态
 */
public class AreaBean {
    private Ip ip;
    /**
     * Kept as a String, as received, not as a number.
     */
    private String glodmain;
    private int vip_status;

    public Ip getIp() {
        return ip;
    }

    public void setIp(Ip ip) {
        this.ip = ip;
    }

    public String getGlodmain() {
        return glodmain;
    }

    public void setGlodmain(String glodmain) {
        this.glodmain = glodmain;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    /**
     * Nested object that holds only the area text.
     */
    public static class Ip {
        private String area;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
