/*
 * Inherits the paging counters from PublicPage, and list carries this page's works.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 作品列表（一页），如排行榜
 */
public class OptionItem extends PublicPage {
    public List<BaseBookComic> list;
}
