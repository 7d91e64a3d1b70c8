/*
 * Serializable record of one person credited on a video. It has getters only and no constructor or
 * setters, so its values are filled in from outside.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * 视频的演员/导演
 */
public class Actor implements Serializable {
    private String actor_name;
    private String avatar;
    /** 2 导演 */
    private int type;

    public String getActor_name() {
        return actor_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }
}
