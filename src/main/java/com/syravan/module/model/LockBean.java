package com.syravan.module.model;

import java.io.Serializable;

/**
 * An unset int reads as 0, which matches none of the listed codes.
 */
public class LockBean implements Serializable {
    public int lock;//1：锁   2:开锁
    public String msg;//msg-锁文案*
    public int next;//1,下一章2,阅读
    public int userTaskNum;//已完成邀请人数
}
