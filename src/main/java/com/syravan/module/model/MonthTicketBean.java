/*
 * Pairs the month-ticket info with its list of vote options.
 */
package com.syravan.module.model;

import java.util.List;

public class MonthTicketBean {

    public MonthTicketInfoBean ticket_info; // 月票信息
    public List<MonthTicketListBean> ticket_option; // 月票选项

}
