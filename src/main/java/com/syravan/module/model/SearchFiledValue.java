/*
 * checked is an int flag, not a boolean, and both display and value are strings.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * 筛选项的一个值：display 显示的文字，value 请求参数值，checked 1 选中
 */
public class SearchFiledValue implements Serializable {
    public String display;
    public String value;
    public int checked;
}
