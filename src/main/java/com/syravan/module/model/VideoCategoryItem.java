/*
 * Category page data that extends PublicPage with a title, the search box entries and the list of
 * videos. It has getters and setters for all three and a toString for logging.
 */
package com.syravan.module.model;

import java.util.List;

public class VideoCategoryItem extends PublicPage {

    public String title;
    public List<SearchBox> search_box;
    public List<BaseVideo> list;

    public List<BaseVideo> getList() {
        return list;
    }

    public List<SearchBox> getSearch_box() {
        return search_box;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<BaseVideo> list) {
        this.list = list;
    }

    public void setSearch_box(List<SearchBox> search_box) {
        this.search_box = search_box;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Labels the output "CategoryItem" and appends each list through its own toString, so a long
     * list prints every element.
     */
    @Override
    public String toString() {
        return "CategoryItem{" +
                "search_box=" + search_box +
                ", list=" + list +
                ", title='" + title + '\'' +
                '}';
    }
}
