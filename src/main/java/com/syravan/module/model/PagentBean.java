/*
 * Holds one page of a listing: four int counters for the page's position and size, plus a list of
 * Data records made of private fields with getters and setters. Nothing here fetches, validates or
 * derives values; getters return fields as last set and setters overwrite them without checks.
 * Unset int fields read as 0 and unset references as null, so a freshly built bean reports page 0
 * with a null data list. Accessor names keep the snake_case of their fields, as in getCurrent_page
 * for current_page.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and all state arrives
 * through the setters.
 */
public class PagentBean {

    /**
     * Stored as given; whether page numbers count from 0 or 1 is not decided in this class.
     */
    private int current_page;
    /**
     * Null until setData runs; the list is kept by reference, not copied.
     */
    private List<Data> data;
    /**
     * last_page, per_page and total are independent: nothing recomputes last_page when the others
     * change, so with total 45 and per_page 20 a caller wanting ceil(45/20) must set last_page to
     * 3 itself.
     */
    private int last_page;
    private int per_page;
    /**
     * All counters are plain int, so negative values are accepted and nothing stops current_page
     * from exceeding last_page.
     */
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean's data;
     * callers must handle null before iterating.
     */
    public List<Data> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    /**
     * Replaces the list reference only; passing null clears it and the previous list is left
     * untouched.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record of the page. Being static, it can be created without a PagentBean instance; it
     * also has only the implicit no-argument constructor, and its fields are int values, Strings,
     * and five Object-typed fields.
     */
    public static class Data {
        private int agent_admin_id;

        private int area_id;

        private int astatus;

        private String audio;

        /**
         * audio_len is a String, not a number, so any arithmetic on it needs parsing by the
         * caller, which must cope with null or non-numeric text.
         */
        private String audio_len;

        private int auto_sub;

        private String avatar;

        private String badnums;

        private String channel_code;

        private int channel_code_share;

        private int check_agent;

        private String constellation;

        private String consumption;

        private String country_code;

        /**
         * created_at, updated_at and the other time fields are int, so they cannot hold values
         * above 2147483647; widening one to long means changing its getter and setter types too.
         */
        private int created_at;

        /**
         * As an int rather than a nullable type, an unset deleted_at reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int deleted_at;

        private String device_id;

        private int from_channel;

        private int from_market;

        private int gender;

        private String goodnums;

        /**
         * Declared Object, so any value type can be stored; readers must check the runtime type
         * with instanceof before casting, since a wrong cast throws ClassCastException.
         */
        private Object group_id;

        /**
         * height and weight are Strings, so comparing them as text orders "100" before "90"; parse
         * them first when numeric order matters.
         */
        private String height;

        private String idfa;

        private String invite_code;

        private int is_sensitivity;

        private int is_vip;

        private int isauth;

        private int isauthor_auth;

        private int isdisturb;

        private int isvideo;

        private int isvoice;

        private String jiguan;

        private String last_login_ip;

        private int last_login_time;

        private int last_online_time;

        /**
         * lat and lng are Strings too; Double.parseDouble on them throws NumberFormatException for
         * non-numeric text and NullPointerException for null.
         */
        private String lat;

        /**
         * level and level_anchor share the Object typing of group_id, so the same instanceof check
         * applies before casting.
         */
        private Object level;

        private Object level_anchor;

        private String lng;

        private int master_uid;

        private String mobile;

        private String myjianjie;

        private String mymobile;

        private String nianing;

        private String nickname;

        private Object noshow_city;

        private int online;

        private int pagent_uid;

        /**
         * password, salt, safety_code and user_token are plain String fields; the bean applies no
         * transformation, so each getter returns exactly what its setter received.
         */
        private String password;

        private int product;

        private String qq;

        private String recommend_val;

        private String reg_ip;

        private int reg_time;

        private int reg_type;

        private String safety_code;

        private String salt;

        private String sanwei;

        private int sens_id;

        private String signature;

        private int status;

        private String thumb;

        private String udid;

        /**
         * uid is a String while master_uid and pagent_uid are int, so comparing them needs a
         * conversion first; "42".equals(Integer.valueOf(42)) is false.
         */
        private String uid;

        private int updated_at;

        private String user_token;

        private int user_type;

        private String video_value;

        private String voice_value;

        /**
         * votes is Object while votestotal is String; nothing in the class keeps the two
         * consistent.
         */
        private Object votes;

        private String votestotal;

        private String weight;

        private String weixin;

        private int xiangqin_auth;

        /**
         * Getters from here on return fields directly with no defaulting, so String and Object
         * getters give null and int getters give 0 for fields never set.
         */
        public int getAgent_admin_id() {
            return agent_admin_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public int getAstatus() {
            return astatus;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudio_len() {
            return audio_len;
        }

        public int getAuto_sub() {
            return auto_sub;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBadnums() {
            return badnums;
        }

        public String getChannel_code() {
            return channel_code;
        }

        public int getChannel_code_share() {
            return channel_code_share;
        }

        public int getCheck_agent() {
            return check_agent;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getConsumption() {
            return consumption;
        }

        public String getCountry_code() {
            return country_code;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getDeleted_at() {
            return deleted_at;
        }

        public String getDevice_id() {
            return device_id;
        }

        public int getFrom_channel() {
            return from_channel;
        }

        public int getFrom_market() {
            return from_market;
        }

        public int getGender() {
            return gender;
        }

        public String getGoodnums() {
            return goodnums;
        }

        /**
         * Returns the stored Object unchanged; the cast is the caller's job.
         */
        public Object getGroup_id() {
            return group_id;
        }

        public String getHeight() {
            return height;
        }

        public String getIdfa() {
            return idfa;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getIs_sensitivity() {
            return is_sensitivity;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getIsauth() {
            return isauth;
        }

        public int getIsauthor_auth() {
            return isauthor_auth;
        }

        public int getIsdisturb() {
            return isdisturb;
        }

        public int getIsvideo() {
            return isvideo;
        }

        public int getIsvoice() {
            return isvoice;
        }

        public String getJiguan() {
            return jiguan;
        }

        public String getLast_login_ip() {
            return last_login_ip;
        }

        public int getLast_login_time() {
            return last_login_time;
        }

        public int getLast_online_time() {
            return last_online_time;
        }

        public String getLat() {
            return lat;
        }

        public Object getLevel() {
            return level;
        }

        public Object getLevel_anchor() {
            return level_anchor;
        }

        public String getLng() {
            return lng;
        }

        public int getMaster_uid() {
            return master_uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMyjianjie() {
            return myjianjie;
        }

        public String getMymobile() {
            return mymobile;
        }

        public String getNianing() {
            return nianing;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getNoshow_city() {
            return noshow_city;
        }

        public int getOnline() {
            return online;
        }

        public int getPagent_uid() {
            return pagent_uid;
        }

        public String getPassword() {
            return password;
        }

        public int getProduct() {
            return product;
        }

        public String getQq() {
            return qq;
        }

        public String getRecommend_val() {
            return recommend_val;
        }

        public String getReg_ip() {
            return reg_ip;
        }

        public int getReg_time() {
            return reg_time;
        }

        public int getReg_type() {
            return reg_type;
        }

        public String getSafety_code() {
            return safety_code;
        }

        public String getSalt() {
            return salt;
        }

        public String getSanwei() {
            return sanwei;
        }

        public int getSens_id() {
            return sens_id;
        }

        public String getSignature() {
            return signature;
        }

        public int getStatus() {
            return status;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUdid() {
            return udid;
        }

        public String getUid() {
            return uid;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public String getUser_token() {
            return user_token;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getVideo_value() {
            return video_value;
        }

        public String getVoice_value() {
            return voice_value;
        }

        public Object getVotes() {
            return votes;
        }

        public String getVotestotal() {
            return votestotal;
        }

        public String getWeight() {
            return weight;
        }

        public String getWeixin() {
            return weixin;
        }

        public int getXiangqin_auth() {
            return xiangqin_auth;
        }

        /**
         * Setters from here on assign without validation, so out-of-range flags or empty strings
         * are stored as given.
         */
        public void setAgent_admin_id(int agent_admin_id) {
            this.agent_admin_id = agent_admin_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public void setAstatus(int astatus) {
            this.astatus = astatus;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setAudio_len(String audio_len) {
            this.audio_len = audio_len;
        }

        public void setAuto_sub(int auto_sub) {
            this.auto_sub = auto_sub;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBadnums(String badnums) {
            this.badnums = badnums;
        }

        public void setChannel_code(String channel_code) {
            this.channel_code = channel_code;
        }

        public void setChannel_code_share(int channel_code_share) {
            this.channel_code_share = channel_code_share;
        }

        public void setCheck_agent(int check_agent) {
            this.check_agent = check_agent;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(int deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setFrom_channel(int from_channel) {
            this.from_channel = from_channel;
        }

        public void setFrom_market(int from_market) {
            this.from_market = from_market;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGoodnums(String goodnums) {
            this.goodnums = goodnums;
        }

        /**
         * Accepts any Object, possibly of a different type than before, so later readers must not
         * assume the earlier type.
         */
        public void setGroup_id(Object group_id) {
            this.group_id = group_id;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setIs_sensitivity(int is_sensitivity) {
            this.is_sensitivity = is_sensitivity;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setIsauth(int isauth) {
            this.isauth = isauth;
        }

        public void setIsauthor_auth(int isauthor_auth) {
            this.isauthor_auth = isauthor_auth;
        }

        public void setIsdisturb(int isdisturb) {
            this.isdisturb = isdisturb;
        }

        public void setIsvideo(int isvideo) {
            this.isvideo = isvideo;
        }

        public void setIsvoice(int isvoice) {
            this.isvoice = isvoice;
        }

        public void setJiguan(String jiguan) {
            this.jiguan = jiguan;
        }

        public void setLast_login_ip(String last_login_ip) {
            this.last_login_ip = last_login_ip;
        }

        public void setLast_login_time(int last_login_time) {
            this.last_login_time = last_login_time;
        }

        public void setLast_online_time(int last_online_time) {
            this.last_online_time = last_online_time;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public void setLevel_anchor(Object level_anchor) {
            this.level_anchor = level_anchor;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setMaster_uid(int master_uid) {
            this.master_uid = master_uid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMyjianjie(String myjianjie) {
            this.myjianjie = myjianjie;
        }

        public void setMymobile(String mymobile) {
            this.mymobile = mymobile;
        }

        public void setNianing(String nianing) {
            this.nianing = nianing;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNoshow_city(Object noshow_city) {
            this.noshow_city = noshow_city;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setPagent_uid(int pagent_uid) {
            this.pagent_uid = pagent_uid;
        }

        /**
         * Stores the given reference unchanged; passing null clears the field.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setProduct(int product) {
            this.product = product;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRecommend_val(String recommend_val) {
            this.recommend_val = recommend_val;
        }

        public void setReg_ip(String reg_ip) {
            this.reg_ip = reg_ip;
        }

        public void setReg_time(int reg_time) {
            this.reg_time = reg_time;
        }

        public void setReg_type(int reg_type) {
            this.reg_type = reg_type;
        }

        public void setSafety_code(String safety_code) {
            this.safety_code = safety_code;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setSanwei(String sanwei) {
            this.sanwei = sanwei;
        }

        public void setSens_id(int sens_id) {
            this.sens_id = sens_id;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setVideo_value(String video_value) {
            this.video_value = video_value;
        }

        public void setVoice_value(String voice_value) {
            this.voice_value = voice_value;
        }

        public void setVotes(Object votes) {
            this.votes = votes;
        }

        public void setVotestotal(String votestotal) {
            this.votestotal = votestotal;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        /**
         * Last accessor pair; a field added to Data needs its own getter and setter with the same
         * snake_case spelling to follow the pattern used throughout.
         */
        public void setXiangqin_auth(int xiangqin_auth) {
            this.xiangqin_auth = xiangqin_auth;
        }
    }
}
