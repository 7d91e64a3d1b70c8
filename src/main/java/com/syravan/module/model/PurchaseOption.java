/*
 * desc is an array of text lines, and items is a list of MineModel choices.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 购买提示：标题、说明文字和可选的购买项
 */
public class PurchaseOption {
    public String title;
    public String[] desc;
    public List<MineModel> items;
}
