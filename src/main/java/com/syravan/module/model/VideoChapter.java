/*
 * ObjectBox entity for one chapter of a video: its media links, cover, neighbouring chapter ids,
 * resume position and download progress. Fields marked @Transient stay in memory only, and every
 * other field is persisted through VideoChapterCursor and VideoChapter_. deleteDown removes the
 * local files, resets the download fields and keeps the parent BaseVideo's count of downloaded
 * chapters. deleteDownNoDeleteFilr resets the same fields but leaves the files on disk. Equality,
 * hashing and ordering all use chapter_id alone.
 */
package com.syravan.module.model;

import androidx.annotation.Nullable;

import com.syravan.module.utils.FileManager;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.io.Serializable;

@Entity
public class VideoChapter implements Serializable,Comparable<VideoChapter> {

    public String mime_type;
    public String title;
    public String cover;
    public String tag;
    public String resource_url;
    public String resource2_url;
    public String resource_local;
    public long video_id;
    public long last_chapter;
    public long next_chapter;
    public long downTime;
    public long mTaskId;
    public long seekToInAdvance;
    public int play_limit;
    public int down_progress;
    public int down_total;
    @Transient
    public String downSpeed;
    @Transient
    public String downSpeed_M3U8;
    @Transient
    public int checked;
    public int downStatus;
    /**
     * With assignable = true, the store keeps whatever chapter_id the object carries instead of
     * generating one, so the id should be set before a put.
     */
    @Id(assignable = true)
    public long chapter_id;
    @Transient
    public long onClickTime;

    public VideoChapter(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public VideoChapter() {
    }

    /**
     * If no local path is recorded, it asks FileManager for one, deletes that file and the m3u8
     * temp file, then updates the parent and clears the download fields. Any exception is caught
     * silently, so a failure part way through leaves the later steps undone.
     */
    public void deleteDown(BaseVideo mBaseVideo) {
        try {
            if (resource_local == null) resource_local = FileManager.getVideos(this);
            if (resource_local != null) FileManager.deleteFile(resource_local);
            FileManager.deleteFile(FileManager.getM3u8TempFile(false, this));
            resource_local = null;
            // The pre-decrement runs only when a parent is given. For example, down_chapters 1
            // becomes 0, so the count is pinned at 0 and IsDown is cleared; a count that was
            // already 0 becomes -1 and is reset to 0.
            if (mBaseVideo != null && --mBaseVideo.down_chapters <= 0) {
                mBaseVideo.down_chapters = 0;
                mBaseVideo.IsDown = false;
            }
            deleteDownNoDeleteFilr();
        } catch (Exception e) {
        }
    }

    /**
     * Clears the local path, progress, speeds, status and task id without touching any files.
     * deleteDown calls it last.
     */
    public void deleteDownNoDeleteFilr() {
        try {
            resource_local = null;
            down_total = 0;
            down_progress = 0;
            downSpeed_M3U8 = downSpeed = null;
            downStatus = 0;
            mTaskId = 0;
        } catch (Exception e) {
        }
    }

    /**
     * Two chapters with the same chapter_id are equal even if their titles or URLs differ.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        VideoChapter o = (VideoChapter) obj;
        return chapter_id == o.chapter_id;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public int getChecked() {
        return checked;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public long getVideo_id() {
        return video_id;
    }


    /**
     * Uses the low 32 bits of chapter_id, which agrees with equals because both depend only on
     * that id.
     */
    @Override
    public int hashCode() {
        return (int) chapter_id;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_id(long video_id) {
        this.video_id = video_id;
    }

    /**
     * Orders chapters by ascending chapter_id; for example, ids 5 and 3 give 2, so 5 sorts after
     * 3.
     */
    @Override
    public int compareTo(VideoChapter o) {
        return (int) (chapter_id - o.chapter_id);
    }
}
