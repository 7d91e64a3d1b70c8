/*
 * A titled task group with tips text and its task entries.
 */
package com.syravan.module.model;

import java.util.List;

public class WelfareTasksBean {
    public String title,tips;
    public List<WelfareTaskListBean> list;
}
