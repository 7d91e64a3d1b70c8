/*
 * Every call fetches a Box for the entity class from the application's shared BoxStore, so nothing
 * is cached here. The getters by id return null when no row has that id. The two queries filter on
 * generated property fields and are built anew on each call. All reads, writes and deletes run
 * synchronously on the caller's thread.
 */
package com.syravan.module.utils;

import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.model.Audio;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.BookMarkBean;
import com.syravan.module.model.Book_;
import com.syravan.module.model.Comic;
import com.syravan.module.model.IPPOOL;
import com.syravan.module.model.JegBean;
import com.syravan.module.model.VideoChapter;
import com.syravan.module.model.VideoChapter_;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.objectbox.Box;

/**
 * Reads and writes of the ObjectBox store (BWNApplicationLike.applicationLike.getBoxStore()).
 */
public class ObjectBoxUtils {

    private static <T> Box<T> getBox(Class<T> cls) {
        return BWNApplicationLike.applicationLike.getBoxStore().boxFor(cls);
    }

    /**
     * 保存一个对象或一个List
     */
    @SuppressWarnings("unchecked")
    public static <T> void addData(Object data, Class<T> cls) {
        Box<T> box = getBox(cls);
        // A Collection is stored with one put call; any other object is put as a single entity.
        if (data instanceof Collection) {
            box.put((Collection<T>) data);
        } else {
            box.put((T) data);
        }
    }

    /**
     * 删除一组对象
     */
    @SuppressWarnings("unchecked")
    public static <T> void deletALLeData(List<?> list, Class<T> cls) {
        // The list is cast unchecked, so its elements must be entities of cls.
        getBox(cls).remove((Collection<T>) list);
    }

    public static Book getBook(long book_id) {
        return getBox(Book.class).get(book_id);
    }

    /**
     * 书架上的书（is_collect == 1）
     */
    public static List<Book> getBookShelfData() {
        // Returns only rows whose is_collect equals 1, meaning books on the shelf.
        return getBox(Book.class).query().equal(Book_.is_collect, 1).build().find();
    }

    public static BookChapter getBookChapter(long chapter_id) {
        return getBox(BookChapter.class).get(chapter_id);
    }

    public static BookMarkBean getBookMarkBean(long mark_id) {
        return getBox(BookMarkBean.class).get(mark_id);
    }

    public static Comic getComic(long comic_id) {
        return getBox(Comic.class).get(comic_id);
    }

    public static Audio getAudio(long audio_id) {
        return getBox(Audio.class).get(audio_id);
    }

    /**
     * 某个视频已保存的剧集
     */
    public static List<VideoChapter> getVideoChapterData(long video_id) {
        return getBox(VideoChapter.class).query().equal(VideoChapter_.video_id, video_id).build().find();
    }

    /**
     * 加密图片的本地记录（以url.hashCode()为id）
     */
    public static JegBean getJegBase64(String url) {
        // The id is the URL's String.hashCode() widened to long, so the record must have been
        // stored under that same id.
        return getBox(JegBean.class).get(url.hashCode());
    }

    /**
     * 线路池（可修改的List）
     */
    public static List<IPPOOL> getIPPOOLList() {
        // Copied into an ArrayList so callers can add, remove or reorder entries without touching
        // the store.
        return new ArrayList<>(getBox(IPPOOL.class).getAll());
    }

    public static void putIPPOOLList(List<IPPOOL> ippoolList) {
        // put inserts rows whose id is 0 as new rows and updates rows that already have an id.
        getBox(IPPOOL.class).put(ippoolList);
    }

    /**
     * The last good address put at the head of the pool (id -1) is no stored row, so only stored
     * ids are removed.
     */
    public static void deleteIPPOOL(long IPPOOL_id) {
        if (IPPOOL_id > 0) {
            getBox(IPPOOL.class).remove(IPPOOL_id);
        }
    }
}
