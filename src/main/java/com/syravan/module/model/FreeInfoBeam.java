/*
 * Holds four plain values, an int coin, an int level, and the levelname and thumb strings. Each is
 * set and read through its own accessor with no checks, so unset ints read 0 and unset strings
 * read null.
 */
package com.syravan.module.model;

public class FreeInfoBeam {

    private int coin;
    private int level;
    private String levelname;
    private String thumb;

    public int getCoin() {
        return coin;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelname() {
        return levelname;
    }

    public String getThumb() {
        return thumb;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
