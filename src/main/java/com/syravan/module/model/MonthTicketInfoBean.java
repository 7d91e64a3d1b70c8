package com.syravan.module.model;

/**
 * Tips fields arrive as ready-made display text. can_vote is an int flag, not a boolean.
 */
public class MonthTicketInfoBean {
    public long book_id; // 书籍ID
    public int can_vote; // 是否可投票
    public String cover; // 封面
    public String current_month_get; // ¥4
    public String last_distance; // 剩余天数
    public String monthly_tips; // 您还可以投出: 1张月票
    public String name; // 书名
    public String rank_tips; // 距离上第16时刻958张月票
    public String ticket_rule; //月票说明
    public int user_remain; // 70 我的月票

}
