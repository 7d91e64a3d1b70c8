/*
 * Holds the invite-friends screen data: rule and announcement lines, a banner with two titles,
 * remaining cash and friend count as text, the invite flow, share info, the user's invite code
 * entry and a reward pack. Every part is a passive field with accessors except invite_info, which
 * is a public field with none. The four nested types are non-static inner classes, so each
 * instance belongs to an enclosing WelfareInviteBean. InviteProcess and RewardPack both list their
 * entries with the same PackList type.
 */
package com.syravan.module.model;

import java.util.List;

public class WelfareInviteBean {
    /**
     * Each string is one line of text. The getters return the stored lists themselves, so changes
     * made through a returned list reach this object.
     */
    private List<String> activity_rules;
    private List<String> announce;
    private BannerTitle banner_title;
    /**
     * Both are kept as strings and never parsed here, so any numeric use must convert them first.
     */
    private String cash_remain;
    private String friends_num;
    private InviteProcess invite_flow;
    /**
     * Public with no getter or setter, unlike the other fields, so it is read and written
     * directly.
     */
    public ShareBean invite_info;
    private InviteCode my_invite_code;
    private RewardPack reward_pack;

    public List<String> getActivity_rules() {
        return activity_rules;
    }

    public List<String> getAnnounce() {
        return announce;
    }

    public BannerTitle getBanner_title() {
        return banner_title;
    }

    public String getCash_remain() {
        return cash_remain;
    }

    public String getFriends_num() {
        return friends_num;
    }

    public InviteProcess getInvite_flow() {
        return invite_flow;
    }

    public InviteCode getMy_invite_code() {
        return my_invite_code;
    }

    public RewardPack getReward_pack() {
        return reward_pack;
    }

    public void setActivity_rules(List<String> activity_rules) {
        this.activity_rules = activity_rules;
    }

    public void setAnnounce(List<String> announce) {
        this.announce = announce;
    }

    public void setBanner_title(BannerTitle banner_title) {
        this.banner_title = banner_title;
    }

    public void setCash_remain(String cash_remain) {
        this.cash_remain = cash_remain;
    }

    public void setFriends_num(String friends_num) {
        this.friends_num = friends_num;
    }

    public void setInvite_flow(InviteProcess invite_flow) {
        this.invite_flow = invite_flow;
    }

    public void setMy_invite_code(InviteCode my_invite_code) {
        this.my_invite_code = my_invite_code;
    }

    public void setReward_pack(RewardPack reward_pack) {
        this.reward_pack = reward_pack;
    }

    //1.横幅顶部文字
    public class BannerTitle{
        /**
         * Two banner lines; each stays null until set.
         */
        private String first_title,second_title;

        public String getFirst_title() {
            return first_title;
        }

        public String getSecond_title() {
            return second_title;
        }

        public void setFirst_title(String first_title) {
            this.first_title = first_title;
        }

        public void setSecond_title(String second_title) {
            this.second_title = second_title;
        }
    }

    //2.流程
    public class InviteProcess{
        /**
         * my_code is a separate field from the InviteCode held in my_invite_code, and no code here
         * links the two.
         */
        private String my_code,special_explain;
        /**
         * Flow steps reuse PackList, the same item type as the reward pack, so a change to
         * PackList affects both lists.
         */
        private List<PackList> flow_list;

        public List<PackList> getFlow_list() {
            return flow_list;
        }

        public String getMy_code() {
            return my_code;
        }

        public String getSpecial_explain() {
            return special_explain;
        }

        public void setFlow_list(List<PackList> flow_list) {
            this.flow_list = flow_list;
        }

        public void setMy_code(String my_code) {
            this.my_code = my_code;
        }

        public void setSpecial_explain(String special_explain) {
            this.special_explain = special_explain;
        }
    }

    //3.红包
    public class RewardPack{
        private String title,desc;
        /**
         * Entries keep whatever order the list was set with; nothing here sorts or filters them.
         */
        private List<PackList> pack_list;

        public String getDesc() {
            return desc;
        }

        public List<PackList> getPack_list() {
            return pack_list;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setPack_list(List<PackList> pack_list) {
            this.pack_list = pack_list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    //list
    public class PackList{
        /**
         * "title":"新人红包",
         * "desc":"和好友一人一半",
         * "sub_title":"首次激活红包",
         * "reminder_info":"¥1.00",
         * "icon":"图片url"
         */
        private String title,desc,sub_title,reminder_info,icon;

        /**
         * All five fields are strings, including reminder_info, which holds display text rather
         * than a numeric amount.
         */
        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getReminder_info() {
            return reminder_info;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setReminder_info(String reminder_info) {
            this.reminder_info = reminder_info;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    //4.邀请码
    public class InviteCode{
        /**
         * A titled link for the user's invite code; both strings are passed through unchanged.
         */
        private String title,url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
