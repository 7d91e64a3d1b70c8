/*
 * One page of comics for the discover list, adding its list to what PublicPage carries.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 发现页的漫画列表（一页）
 */
public class DiscoverComicBean extends PublicPage {
    public List<BaseBookComic> list;
}
