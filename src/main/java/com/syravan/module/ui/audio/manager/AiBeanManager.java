/*
 * Finds the text to play from a chapter's page list and caches one chapter's content in a lazily
 * created shared instance. getTxtPageContent checks its inputs, then skips forward over pages
 * without lines and joins the text of the first page with lines and every later non-empty page. If
 * no such page remains, it reports empty success when ChapterManager holds the next chapter,
 * otherwise failure.
 */
package com.syravan.module.ui.audio.manager;

import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.read.page.TxtPage;

import java.util.List;

public class AiBeanManager {

    private static AiBeanManager aiBeanManager;

    private BookChapter bookChapter;
    private String content;

    public static AiBeanManager getInstance(){

        if(aiBeanManager == null){
            synchronized (AiBeanManager.class){
                if(aiBeanManager == null){
                    aiBeanManager = new AiBeanManager();
                }
            }
        }

        return aiBeanManager;
    }

    /**
     * Returns null past the end, which judgeTxtPage reads as no page left.
     */
    private TxtPage getTxtPage(int index,List<TxtPage> pageList){

        if(index>=pageList.size()){
            return null;
        }
        return pageList.get(index);

    }

    /**
     * Indexes pageList by txtPage.position, so positions must match list indexes; with five pages,
     * starting at an empty page 2 whose page 3 has lines yields the text of pages 3 and 4.
     */
    private void judgeTxtPage(BookChapter bookChapter,List<TxtPage> pageList,
                              TxtPage txtPage,OnBookContentListener listener){

        if(txtPage.lines == null || txtPage.lines.isEmpty()){

            TxtPage txtPage1 = getTxtPage(txtPage.position+1,pageList);
            if(txtPage1 == null){
                if(ChapterManager.getInstance().getChapter(bookChapter.next_chapter) != null){
                    //下一章已下载内容，继续下一章节的播放
                    listener.onSuccess(false,"");
                }else {
                    listener.onFail();
                }
            }else {
                judgeTxtPage(bookChapter,pageList,txtPage1,listener);
            }
        }else {

            int startPosition = txtPage.position;
            StringBuilder stringBuilder = new StringBuilder();
            if(startPosition < pageList.size()){

                for(int i=startPosition;i<pageList.size();i++){

                    TxtPage txtPage1 = pageList.get(i);
                    if(txtPage1.lines == null || txtPage1.lines.isEmpty()){
                    }else {
                        stringBuilder.append(txtPage1.getLineTexts());
                    }
                }
            }
            listener.onSuccess(true,stringBuilder.toString());
        }


    }

    public void clearContent(){
        this.content = "";
    }

    public void getTxtPageContent(BookChapter bookChapter,List<TxtPage> pageList,
                                  TxtPage txtPage,OnBookContentListener listener){

        if(listener == null){
            return;
        }
        if(bookChapter == null || pageList == null || pageList.isEmpty() || txtPage == null){
            listener.onFail();
            return;
        }

        judgeTxtPage(bookChapter,pageList,txtPage,listener);

    }

    public void setBookChapterContent(BookChapter bookChapter,String bookChapterContent){

        this.bookChapter = bookChapter;
        this.content = bookChapterContent;
    }
    /**
     * Returns the cache only when both book_id and chapter_id match the stored chapter, otherwise
     * an empty string; clearContent empties the text but keeps the chapter, so a match then also
     * yields an empty string.
     */
    public String getBookChapterContent(BookChapter bookChapter){
        if(this.bookChapter == null){
            return "";
        }
        if(bookChapter.book_id == this.bookChapter.book_id
                && bookChapter.chapter_id == this.bookChapter.chapter_id){
            return this.content;
        }

        return "";
    }

    public interface OnBookContentListener {

        void onSuccess(boolean isCurrentPage,String content);

        void onFail();
    }
}
