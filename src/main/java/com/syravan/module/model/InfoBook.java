package com.syravan.module.model;

import java.util.List;

public class InfoBook {
    public  long book_id;//小说ID
    public  long audio_id;//音频ID
    public  String name;//小说名称
    public  String author;//小说作者
    public  int total_chapters;//章节总数
    /**
     * total_words, is_finished, flag and the other counts and codes below arrive as strings.
     * Compare them as text, or parse them before doing arithmetic.
     */
    public  String total_words;//总字符
    public  String is_finished;//是否完结   0,未完结，1,全本，2,连载中
    public  String chapter_pric;//章节定价单价
    public  String words_price;//字符定价单价
    public  String flag;//收费标识   0,免费，1,数字加密，2,收费
    public  String display_label;//阅读标签是否显示   1,显示，2,不显示
    public  String cover;//书籍封面
    public  String hot_num;//最火 0,不是，1,是
    public  String description;//小说简介 
    public  String total_favors;//书籍收藏量
    public  String last_chapter_time;//最后更新时间
    public  String views;//浏览量
    public  String last_chapter;//最后更新章节
    public  int total_comment;//评论总数
    public  List<BaseTag> tag;//标签类名称
}
