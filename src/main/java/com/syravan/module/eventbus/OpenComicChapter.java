/*
 * Carries a single long chapter_id, given at construction.
 */
package com.syravan.module.eventbus;

public class OpenComicChapter {
    public long chapter_id;
    public OpenComicChapter(long chapter_id){
        this.chapter_id = chapter_id;
    }
}
