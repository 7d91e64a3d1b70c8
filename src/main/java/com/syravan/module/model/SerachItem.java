/*
 * Carries a list of BaseBookComic results together with a list of hot_word strings.
 */
package com.syravan.module.model;

import java.util.List;

public class SerachItem {
    public List<BaseBookComic> list;
    public List<String> hot_word;
}
