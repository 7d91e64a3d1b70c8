/*
 * Describes one promoted app tile, with its text, reward, icon, colour, click state and action
 * code held as plain fields behind getters and setters. The no-argument constructor leaves every
 * field at its default, while the one-argument constructor fills in a placeholder tile.
 */
package com.syravan.module.model;

/**
 * 福利推广app
 */
public class WelfareApp {
    private String id;
    private String package_name; //包名 是否安装过
    private String title; //app名
    private String url; //点击跳app下载地址
    /**
     * award is a String rather than a number, so the placeholder stores "0" as text and any
     * arithmetic needs parsing first.
     */
    private String award; //奖励金币
    private String award_desc; //钱数
    private String icon; //图标地址
    private String bg_color; //背景颜色
    private int is_click; //是否点击过 0:没有 1:有
    private int action; //action

    public int getAction() {
        return action;
    }

    public String getAward() {
        return award;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIs_click() {
        return is_click;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_click(int is_click) {
        this.is_click = is_click;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WelfareApp() {
    }

    /**
     * Builds a placeholder with fixed title and amount texts, award "0", a fixed icon address and
     * background colour, not clicked and action 0. package_name and url are not set and stay null.
     */
    public WelfareApp(String id) { //默认占位app

        this.title = "待上新"; //app名
        this.award_desc = "待上新"; //钱数
        this.award = "0"; //奖励金币
        this.icon = "https://ss-cn-zhangjiakou"; //图标地址
        this.bg_color = "#ff8549"; //背景颜色
        this.is_click = 0; //是否点击过 0:没有 1:有
        this.action = 0;
    }
}
