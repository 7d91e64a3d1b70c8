package com.syravan.module.eventbus;

import com.syravan.module.model.Comic;
import com.syravan.module.model.ComicChapter;

/**
 * Has only the default constructor, so its fields start as null, 0 and false until assigned.
 */
public class DownComicEvenbus {
    public int Down_Size;
    public Comic comic;
    public ComicChapter comicChapter;
    public boolean flag;
}
