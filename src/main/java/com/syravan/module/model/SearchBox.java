/*
 * Serializable, as is each SearchFiledValue in list, so a whole filter row can be written out
 * together.
 */
package com.syravan.module.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分类页的一行筛选：label 名称，field 请求参数名，list 可选的值
 */
public class SearchBox implements Serializable {
    public String label;
    public String field;
    public List<SearchFiledValue> list;
}
