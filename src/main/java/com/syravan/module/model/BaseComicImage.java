/*
 * One record per image. It carries the ids of its comic and chapter as well as its image_id and
 * image strings, so images can be grouped by chapter_id.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * One image of a comic chapter
 */
public class BaseComicImage implements Serializable {
    public String image_id;
    public String image;
    public long comic_id;
    public long chapter_id;
}
