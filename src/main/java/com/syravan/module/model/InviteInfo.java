/*
 * Holds the invite program's figures: counts, money amounts, level data and two link strings, each
 * behind a getter and setter. Every value is stored and returned unchanged except next_level,
 * which is kept as a String but read back as an int, so its setter and getter take different
 * types.
 */
package com.syravan.module.model;

import android.text.TextUtils;

public class InviteInfo {
    private int dis_balance;//未解锁分成
    private String id_v_url;//认证页链接
    private int invite_num;//认证加充值
    private int invite_num_ig_cz;//全部邀请
    private String jump_url;//邀请列表链接
    private int level;//当前等级
    private int lockTotalMoney;//已解锁

    public int getLockTotalMoney() {
        return lockTotalMoney;
    }

    public void setLockTotalMoney(int lockTotalMoney) {
        this.lockTotalMoney = lockTotalMoney;
    }

    /**
     * Stored as text; only getNext_level turns it into a number, and it does so again on every
     * read.
     */
    private String next_level;//下一个等级名字
    private int next_need_invite_num;//下一个等级要达到的邀请数
    /**
     * Nothing here links total to the locked and unlocked amounts or to dis_balance; each is set
     * on its own, so any sum check has to be done where these values are used.
     */
    private int total;//总计

    public int getDis_balance() {
        return dis_balance;
    }

    public String getId_v_url() {
        return id_v_url;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public int getInvite_num_ig_cz() {
        return invite_num_ig_cz;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns 0 for null or "", and otherwise parses the text, so "3" gives 3; text that is not a
     * decimal int, such as "V3", makes Integer.parseInt throw NumberFormatException instead of
     * giving 0.
     */
    public int getNext_level() {
        if(TextUtils.isEmpty(next_level)){
            return 0;
        }else{
            return Integer.parseInt(next_level);
        }
    }

    public int getNext_need_invite_num() {
        return next_need_invite_num;
    }

    public int getTotal() {
        return total;
    }

    public void setDis_balance(int dis_balance) {
        this.dis_balance = dis_balance;
    }

    public void setId_v_url(String id_v_url) {
        this.id_v_url = id_v_url;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public void setInvite_num_ig_cz(int invite_num_ig_cz) {
        this.invite_num_ig_cz = invite_num_ig_cz;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNext_level(String next_level) {
        this.next_level = next_level;
    }

    public void setNext_need_invite_num(int next_need_invite_num) {
        this.next_need_invite_num = next_need_invite_num;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUnLockTotalMoney() {
        return unLockTotalMoney;
    }

    public void setUnLockTotalMoney(int unLockTotalMoney) {
        this.unLockTotalMoney = unLockTotalMoney;
    }

    private int unLockTotalMoney;//未解锁

}
