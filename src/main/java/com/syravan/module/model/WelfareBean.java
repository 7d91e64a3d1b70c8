/*
 * Welfare screen payload: user and sign-in cards, task groups, two switches and promoted apps.
 */
package com.syravan.module.model;

import java.util.List;

public class WelfareBean {
    public WelfareUserSign user,sign;
    public List<WelfareTasksBean> tasks;
    public int welfare_task_switch,welfare_show_time;
    public List<WelfareApp> welfare;
}
