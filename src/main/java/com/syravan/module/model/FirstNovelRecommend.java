/*
 * Holds three separate recommendation lists, of Audio, Book and Comic, in private fields. They are
 * reached only through getters and setters, which store and return the list references as given.
 */
package com.syravan.module.model;

import java.util.List;

public class FirstNovelRecommend {

    private List<Audio> audio;
    private List<Book>  book;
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
