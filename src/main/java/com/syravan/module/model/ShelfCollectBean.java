/*
 * Holds saved items split into three lists, audio, book and comic, through getters and setters; in
 * the sample above the entries share the action, desc, md5key, title and type keys.
 */
package com.syravan.module.model;

import java.util.List;

public class ShelfCollectBean {

    /**
     * audio : [{"action":"","desc":"","md5key":"ff81fc5a6c7992cbf6530736d5fa7f50","time":"3:58","title":"为什么要与恶人做朋友[四全共知友之四]","type":0}]
     * book : [{"action":"","chapter_url":"","desc":"","md5key":"b4f533e4d1a25424e8df73d70354d951","title":"仙王代嫁","type":0}]
     * comic : [{"action":"","desc":"","md5key":"c5ed54f00dbf474b80bd8d04d418f54e","time":"周六更新","title":"征服天堂","type":0}]
     */

    private List<Audio> audio;
    /**
     * Book and Comic are the same element types that ShelfBookBeen and ShelfComicBeen use for
     * their list fields.
     */
    private List<Book> book;
    private List<Comic> comic;

    public List<Audio> getAudio() {
        return audio;
    }

    public List<Book> getBook() {
        return book;
    }

    public List<Comic> getComic() {
        return comic;
    }

    public void setAudio(List<Audio> audio) {
        this.audio = audio;
    }

    public void setBook(List<Book> book) {
        this.book = book;
    }

    public void setComic(List<Comic> comic) {
        this.comic = comic;
    }
}
