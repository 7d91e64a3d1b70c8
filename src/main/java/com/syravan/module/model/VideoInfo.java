/*
 * Detail data for one video: descriptive metadata, the covers, playback position and chapter
 * links, download price and limits, and the lists of sources, actors and chapters. Only some
 * fields have getters or setters; the rest are public and used directly. getUrl and setUrl read
 * and write the same field as getResource_url and setResource_url.
 */
package com.syravan.module.model;

import java.util.List;

public class VideoInfo {
    public String cats;
    public String cover;
    public String year;
    public String horizontal_cover;
    public String chapter_title;
    public int down_price;
    public int play_limit;
    public int last_play_time;
    public int is_down;
    public String intro;
    public String flag;
    /**
     * Shared by two pairs of accessors, so setUrl and setResource_url overwrite each other.
     */
    public String resource_url;
    /**
     * Has no accessor and is read as a public field, like resource2_url on VideoChapter.
     */
    public String resource2_url;
    public String play_video_id;
    public int type;
    public String download_name;
    public int total_comment;
    public int is_fav;
    public long video_id;
    /**
     * A long chapter id, while play_video_id is kept as a String.
     */
    public long play_chapter_id;
    public long next_chapter;
    /**
     * Each VideoSource carries its own resource_url alongside the one in this object.
     */
    public List<VideoSource> source;
    public String video_name;
    public int episode_num;
    public String area;
    public String tag;
    public List<Actor> actors;
    /**
     * Elements are VideoChapter, the same type that is stored as an ObjectBox entity.
     */
    public List<VideoChapter> videos;


    public List<Actor> getActors() {
        return actors;
    }

    public String getArea() {
        return area;
    }

    public String getCats() {
        return cats;
    }
  public String getCover() {
        return cover;
    }
    public int getDown_price() {
        return down_price;
    }

    public String getDownload_name() {
        return download_name;
    }

    public String getFlag() {
        return flag;
    }
    public String getIntro() {
        return intro;
    }

    public int getIs_fav() {
        return is_fav;
    }
    public String getPlay_video_id() {
        return play_video_id;
    }

    public String getResource_url() {
        return resource_url;
    }

    /**
     * Alias of getResource_url; both return resource_url.
     */
    public String getUrl() {
        return resource_url;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getYear() {
        return year;
    }
    public void setActors(List<Actor> actors) {
        this.actors = actors;
    }

    public void setArea(String area) {
        this.area = area;
    }
    public void setCats(String cats) {
        this.cats = cats;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public void setDown_price(int down_price) {
        this.down_price = down_price;
    }

    public void setDownload_name(String download_name) {
        this.download_name = download_name;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public void setPlay_video_id(String play_video_id) {
        this.play_video_id = play_video_id;
    }
    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    /**
     * Alias of setResource_url; both assign resource_url.
     */
    public void setUrl(String url) {
        this.resource_url = url;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
