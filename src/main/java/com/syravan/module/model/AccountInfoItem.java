/*
 * Carries a user's account snapshot: profile and VIP flags, several balance strings with their
 * units, an unread count, bind and asset entry lists, task counters and nested MineModel panels.
 * It implements Serializable, so serializing it also serializes every object reachable from its
 * non-transient fields, including vip_info and the panel_list entries. Access mixes private fields
 * behind getters and setters with public fields that also have accessors. BindListBean entries are
 * equal when their action strings match, and goHeadMine maps an entry's action to a login prompt
 * or to a BaseOptionActivity launch carrying a title and an OPTION number.
 */
package com.syravan.module.model;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.utils.LoginTypeJudge;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.io.Serializable;
import java.util.List;

public class AccountInfoItem implements Serializable {

    /**
     * auto_sub, gender, is_vip and sign_status are plain ints with no named values in this class,
     * so any int is accepted and an unset one reads 0.
     */
    private int auto_sub;
    private String avatar;
    private int gender;
    private String level;
    private String mobile;
    private String nickname;
    private String remain;
    private String coinUnit;
    private String unit;
    private int score;
    private String uid;
    private int is_vip;
    private String silverRemain;//银币
    private String goldRemain;//金币
    /**
     * Public even though a getter and setter exist, so it can be changed without going through
     * setTicketRemain.
     */
    public String ticketRemain;//元宝
    private int sign_status;
    public int unread_message_num;//未读消息条数
    public MineModel vip_info;
    public int vip_panel_switch;
    public List<BindListBean> asset_items;
    private List<BindListBean> bind_list;
    private Task_list task_list;
    private String user_token;
    /**
     * Nested lists: each inner list is its own sequence of MineModel entries, and the outer list
     * is null until set.
     */
    public List<List<MineModel>> panel_list;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public int getAuto_sub() {
        return auto_sub;
    }

    public int getGender() {
        return gender;
    }

    public String getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemain() {
        return remain;
    }

    public String getUnit() {
        return unit;
    }

    public int getScore() {
        return score;
    }

    public List<BindListBean> getAsset_items() {
        return asset_items;
    }

    public List<BindListBean> getBind_list() {
        return bind_list;
    }

    public Task_list getTask_list() {
        return task_list;
    }

    public String getSilverRemain() {
        return silverRemain;
    }

    public String getGoldRemain() {
        return goldRemain;
    }

    public String getTicketRemain() {
        return ticketRemain;
    }

    public String getUid() {
        return uid;
    }

    public int getSign_status() {
        return sign_status;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAuto_sub(int auto_sub) {
        this.auto_sub = auto_sub;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getCoinUnit() {
        return coinUnit;
    }

    public void setCoinUnit(String coinUnit) {
        this.coinUnit = coinUnit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setAsset_items(List<BindListBean> asset_items) {
        this.asset_items = asset_items;
    }

    public void setBind_list(List<BindListBean> bind_list) {
        this.bind_list = bind_list;
    }

    public void setTask_list(Task_list task_list) {
        this.task_list = task_list;
    }

    public void setSilverRemain(String silverRemain) {
        this.silverRemain = silverRemain;
    }

    public void setGoldRemain(String goldRemain) {
        this.goldRemain = goldRemain;
    }

    public void setTicketRemain(String ticketRemain) {
        this.ticketRemain = ticketRemain;
    }

    public int getUnread_message_num() {
        return unread_message_num;
    }

    public void setUnread_message_num(int unread_message_num) {
        this.unread_message_num = unread_message_num;
    }

    public MineModel getVip_info() {
        return vip_info;
    }

    public void setVip_info(MineModel vip_info) {
        this.vip_info = vip_info;
    }

    public List<List<MineModel>> getPanel_list() {
        return panel_list;
    }

    public void setPanel_list(List<List<MineModel>> panel_list) {
        this.panel_list = panel_list;
    }


    /**
     * A labelled entry whose action string is both its identity for equals and the key that
     * goHeadMine dispatches on.
     */
    public static class BindListBean implements Serializable {

        private String label;
        private String display;
        private String action;
        private int status;
        public String value;
        public String title;

        public BindListBean() {
        }

        /**
         * Sets only action, which is all that equals compares, so new BindListBean("goldDetail")
         * works as a key for contains or indexOf on a list of entries.
         */
        public BindListBean(String action) {
            this.action = action;
        }

        /**
         * Compares by action alone, so two beans with action "coinDetail" but different label,
         * status or value are equal. The receiver's action must be non-null, because equals is
         * called on it.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof BindListBean) {
                return action.equals(((BindListBean) obj).action);
            }
            // For anything that is not a BindListBean, including null, this falls back to Object
            // identity, which gives false.
            return super.equals(obj);
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getLabel() {
            return label;
        }

        public String getDisplay() {
            return display;
        }

        public int getStatus() {
            return status;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Needs a non-null action whenever activity is non-null. With a null activity nothing
         * happens at all.
         */
        public void goHeadMine(final Activity activity) {

            if (activity != null) { //阅读时长 条目不可点
                if (action.equals("readTime")) return;
                // The login check comes before the Intent is built, so a logged-out user only gets
                // the login flow and no screen is started.
                if (!UserUtils.isLogin(activity)) {
                    LoginTypeJudge loginTypeJudge = new LoginTypeJudge();
                    loginTypeJudge.gotoLogin(activity);
                    return;
                }
                Intent intent = new Intent();

                intent.setClass(activity, BaseOptionActivity.class);
                // ticketDetail sends OPTION 12, goldDetail sends 18 and coinDetail sends 16, each
                // with its own title. Any other action matches no case, so BaseOptionActivity
                // still starts, but without title or OPTION extras.
                switch (action) {
                    case "ticketDetail":
                        intent.putExtra("title", LanguageUtil.getString(activity, R.string.MineNewFragment_ticket_detail));
                        intent.putExtra("OPTION", 12);
                        break;
                    case "goldDetail":
                        // The title is the currency unit text followed directly by the localized
                        // gold-detail string, with no separator.
                        intent.putExtra("title", Constant.getCurrencyUnit(activity) + LanguageUtil.getString(activity, R.string.MineNewFragment_gold_detail));
                        intent.putExtra("OPTION", 18);
                        break;
                    case "coinDetail":
                        intent.putExtra("title",LanguageUtil.getString(activity,R.string.CashOut_my_wallet));
                        intent.putExtra("OPTION", 16);
                        break;
                }
                activity.startActivity(intent);
            }

        }

    }

    /**
     * Holds two counters, finish_num and mission_num, both 0 until set; no relation between them
     * is checked here.
     */
    public static class Task_list implements Serializable {

        private int finish_num;
        private int mission_num;

        public int getFinish_num() {
            return finish_num;
        }

        public int getMission_num() {
            return mission_num;
        }

        public void setFinish_num(int finish_num) {
            this.finish_num = finish_num;
        }

        public void setMission_num(int mission_num) {
            this.mission_num = mission_num;
        }


    }

}
