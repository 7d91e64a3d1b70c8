/*
 * Video counterpart of SerachItem: a BaseVideo list plus hot_word strings.
 */
package com.syravan.module.model;

import java.util.List;

public class SerachVideoItem {
    public List<BaseVideo> list;
    public List<String> hot_word;
}
