/*
 * Describes one video as an ObjectBox entity and loads its chapter list. Fields marked Transient
 * live only in memory, while the rest are stored as the properties that BaseVideo_ lists and
 * BaseVideoCursor writes. getVideoChapterList reads the stored chapters and then requests
 * "video/chapter" for this video_id. A non-empty response goes to getDataList on a new thread,
 * which compares an MD5 of the response text and the chapter count with what is stored, and either
 * returns the stored list or saves the new one. Equality and hashing use video_id, and ordering
 * uses downStartTime.
 */
package com.syravan.module.model;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.UserUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.io.Serializable;
import java.util.List;

@Entity
public class BaseVideo extends ISMaxCountBeen implements Serializable, Comparable<BaseVideo> {


    /**
     * Fields marked Transient are skipped by ObjectBox and are lost when the object is read back
     * from the store.
     */
    @Transient
    public String tag;
    @Transient
    public int play_limit;
    @Transient
    public String flag;

    @Transient
    public String cats;
    @Transient
    public String buytype;

    @Transient
    public String category;
    @Transient
    public int checked;
    @Transient
    public String title;
    @Transient
    public String expire_at;
    @Transient
    public String artist;
    @Transient
    public String director;
    @Transient
    public String time;
    @Transient
    public String year;
    @Transient
    public String cost;
    @Transient
    public String play_date;
    @Transient
    public String play_time;
    @Transient
    public String log_id;
    @Transient
    public String data;
    @Transient
    public String play_times;
    @Transient
    public String score;
    @Transient
    public String intro;

    @Transient
    public String watch_time;

    /**
     * Every field from here down, except is_data, is persisted, and each matches a Property in
     * BaseVideo_.
     */
    public String cover;
    public String resource_url;
    public String resource2_url;
    public long source_id;
    public String horizontal_cover;
    public String video_name;
    public long next_chapter;
    public long chapter_id;
    /**
     * Holds the MD5 of the last chapter-list response, which getDataList compares against to
     * detect a changed list.
     */
    public String Chapter_text;
    public String description;


    /**
     * assignable means ObjectBox takes the video_id set in code as the row id, so a put with an
     * existing id overwrites that row.
     */
    @Id(assignable = true)
    public long video_id;

    public int down_chapters;
    public int down_price;
    /**
     * The only key compareTo uses for ordering.
     */
    public long downStartTime;

    public int total_chapter;
    public int type;
    public boolean IsDown;
    public boolean IsMovie;

    @Transient
    public boolean is_data;


    public BaseVideo() {
    }

    /**
     * Parses the chapter JSON, then settles which chapter list to hand back. The server list is
     * stored when nothing was stored before, or when its hash or size differs from the stored
     * list. Otherwise the stored list is reused. The callback is invoked on the worker thread, not
     * on the caller's thread.
     */
    private void getDataList(String response, List<VideoChapter> VideoChapterList, BaseVideo baseVideo, GetVideoChapterList getVideoChapterList) {

        // Parsing, hashing and database writes run off the calling thread, and nothing here waits
        // for them to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any change at all in the response text, including reordering or whitespace,
                // produces a different sign.
                String sign = UserUtils.MD5(response);
                List<VideoChapter> dataList = HttpUtils.getGson().fromJson(response, new TypeToken<List<VideoChapter>>() {
                }.getType());
                // A null or empty parse falls through to the final else branch, which returns the
                // stored list unchanged.
                if (dataList != null && !dataList.isEmpty()) {
                    // A chapter_id of 0 means no chapter is chosen yet, so it defaults to the
                    // first chapter the server sent.
                    if (chapter_id == 0) {
                        chapter_id=dataList.get(0).chapter_id;
                    }
                    // A sign is recorded only when none exists. In that case the check below
                    // reduces to comparing list sizes.
                    if (getChapter_text()==null){
                        setChapter_text(sign);

                    }
                    // Nothing stored locally: the video is saved with its chapter count and sign,
                    // then all chapters are saved and the server list is returned.
                    if (VideoChapterList.isEmpty()) {
                        baseVideo.total_chapter = dataList.size();
                        baseVideo.Chapter_text = sign;
                        ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                        ObjectBoxUtils.addData(dataList, VideoChapter.class);
                        getVideoChapterList.getVideoChapterList(dataList);

                    } else {
                        MyToash.Log("Chapter_text_Sign", VideoChapterList.size() + "   " + dataList.size());
                        // The stored list is reused only when both the hash and the size match.
                        // For example, 10 stored chapters against 12 from the server go to the
                        // rewrite branch even if the hash matched.
                        if (sign.equals(getChapter_text()) && VideoChapterList.size() == dataList.size()) {
                            getVideoChapterList.getVideoChapterList(VideoChapterList);
                        } else {
                            baseVideo.total_chapter = dataList.size();
                            baseVideo.Chapter_text = Chapter_text;
                            ObjectBoxUtils.addData(baseVideo, BaseVideo.class);
                            if (!dataList.isEmpty()) {
                                // Keep local download state for chapters that are already stored
                                for (VideoChapter videoChapter : dataList) {
                                    // Matching uses VideoChapter's equals, so only chapters the
                                    // server still sends keep their download state.
                                    int i = VideoChapterList.indexOf(videoChapter);
                                    if (i != -1) {
                                        VideoChapter downChapter = VideoChapterList.get(i);
                                        videoChapter.downStatus = downChapter.downStatus;
                                        videoChapter.resource_local = downChapter.resource_local;
                                        videoChapter.resource_url = downChapter.resource_url;
                                        videoChapter.down_progress = downChapter.down_progress;
                                        videoChapter.down_total = downChapter.down_total;
                                        videoChapter.mTaskId = downChapter.mTaskId;
                                    }
                                }
                                // Old rows are deleted before the new ones are added, so chapters
                                // the server dropped disappear locally. Their download fields were
                                // already copied onto the matching new chapters above.
                                ObjectBoxUtils.deletALLeData(VideoChapterList, VideoChapter.class);
                                ObjectBoxUtils.addData(dataList, VideoChapter.class);


                                getVideoChapterList.getVideoChapterList(dataList);
                            }

                        }
                    }
                } else {
                    getVideoChapterList.getVideoChapterList(VideoChapterList);
                }
            }
        }).start();


    }


    /**
     * Two videos are equal when their video_id values match; no other field is compared.
     */
    @Override
    public boolean equals(@Nullable Object obj) {

        BaseVideo baseVideo = (BaseVideo) obj;
        return video_id == baseVideo.video_id;
    }

    public String getBuytype() {
        return buytype;
    }

    public String getCats() {
        return cats;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_text() {
        return Chapter_text;
    }

    public int getChecked() {
        return checked;
    }

    public String getCover() {
        return cover;
    }

    public int getDown_chapters() {
        return down_chapters;
    }

    public int getDown_price() {
        return down_price;
    }

    public String getFlag() {
        return flag;
    }


    //判断是电影还是电视剧
    public boolean getIsMove() {

        // Only type 1 returns true; every other value, including the default 0, returns false. The
        // stored IsMovie field is not consulted.
        if (type == 1) {
            return true;
        }
        return false;
    }

    public int getPlay_limit() {
        return play_limit;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getScore() {
        return score;
    }

    public long getSource_id() {
        return source_id;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Callback-based chapter loader. On a request error or an empty body, the stored chapters,
     * which may be an empty list, are returned through the callback from the HTTP listener. On a
     * non-empty body the result passes through getDataList and is posted to the activity's UI
     * thread.
     */
    public void getVideoChapterList(Activity activity, GetVideoChapterList getVideoChapterList) {
        // Stored chapters are read before the request, so they are ready as the fallback for every
        // failure path.
        List<VideoChapter> VideoChapterList = ObjectBoxUtils.getVideoChapterData(video_id);
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("video_id", video_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "video/chapter", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                getVideoChapterList.getVideoChapterList(VideoChapterList);
            }

            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // Passing BaseVideo.this means the worker updates and saves this same
                    // instance, including its chapter_id and Chapter_text.
                    getDataList(response, VideoChapterList, BaseVideo.this, new GetVideoChapterList() {
                        @Override
                        public void getVideoChapterList(List<VideoChapter> videoChapterList) {
                            // getDataList calls back on its own thread, so the result is moved to
                            // the UI thread before it reaches the caller.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getVideoChapterList.getVideoChapterList(videoChapterList);

                                }
                            });
                        }
                    });
                } else {
                    getVideoChapterList.getVideoChapterList(VideoChapterList);

                }
            }
        });
    }

    public long getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    /**
     * The cast keeps the low 32 bits of video_id. This stays consistent with equals, because equal
     * ids always give equal hashes.
     */
    @Override
    public int hashCode() {

        return (int) video_id;
    }


    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_text(String chapter_text) {
        Chapter_text = chapter_text;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDown_chapters(int down_chapters) {
        this.down_chapters = down_chapters;
    }

    public void setDown_price(int down_price) {
        this.down_price = down_price;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPlay_limit(int play_limit) {
        this.play_limit = play_limit;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSource_id(long source_id) {
        this.source_id = source_id;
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

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public BaseVideo(long video_id, boolean ISMaxCount) {
        this.video_id = video_id;
        this.ISMaxCount = true;
    }


    /**
     * Sorts ascending by download start time. For example, 100 against 200 gives a negative
     * result, so the earlier download comes first. Long.compare avoids the overflow a subtraction
     * could cause.
     */
    @Override
    public int compareTo(BaseVideo o) {
        return Long.compare(this.downStartTime, o.downStartTime);
    }
}
