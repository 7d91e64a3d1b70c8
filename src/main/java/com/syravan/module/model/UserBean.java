/*
 * Holds one user record as a mutable, serializable value object with no behaviour beyond field
 * access. Most fields are private and reached through a matching getter and setter that read or
 * assign the field directly, with no validation, defaulting or copying. Three trailing fields are
 * public and have no accessors, so code touches them directly. Numeric-looking data is split
 * across int, long and String fields, so callers must parse string values themselves and must
 * treat 0 or null as possibly unset.
 */
package com.syravan.module.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class structure. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change then fail to deserialize.
 */
public class UserBean implements Serializable {
    /**
     * Every int field starts at 0 until its setter runs, so a 0 read back cannot be told apart
     * from an explicit 0 the caller supplied.
     */
    private int agent_admin_id;
    /**
     * Every String field starts as null, and its getter returns that null unchanged, so callers
     * that parse or compare these values must guard against it.
     */
    private String answer_rate;
    private int area_id;
    private String audio;
    private String audio_len;
    private int auto_sub;
    private String avatar;
    private String avatar_thumb;
    private String badnums;
    private String channel_code;
    private int channel_code_share;
    private String constellation;
    private String consumption;
    private String country_code;
    /**
     * Of the time-named fields, created_at, deleted_at, updated_at, reg_time and last_login_time
     * are int, addtime below is long, and last_online_time is a String. Values from different
     * fields therefore need conversion before they can be compared.
     */
    private int created_at;
    private int deleted_at;
    private String device_id;
    private String fans;
    private int from_channel;
    private int from_market;
    private int gender;
    private String gift_list;
    private String gift_total;
    private String goodnums;
    private int group_id;
    private String guanzhu;
    private String height;
    private String idfa;
    private String invite_code;
    private int is_vip;
    private int isattent;
    private int isauth;
    private int isauthor_auth;
    private int isblack;
    private int isdisturb;
    private int isvideo;
    private int isvoice;
    private String jiguan;
    private String last_login_ip;
    private int last_login_time;
    /**
     * Held as text, unlike last_login_time, so ordering the two requires parsing this one first.
     * This class does no parsing.
     */
    private String last_online_time;
    /**
     * lat and lng are Strings, so any numeric use must parse them outside this class and handle
     * null or malformed text.
     */
    private String lat;
    private int level_anchor;
    private String lng;
    /**
     * master_uid is an int while uid is a String, so comparing the two needs a conversion. A uid
     * that is not numeric has no int equivalent.
     */
    private int master_uid;
    private String minzu;
    private String mobile;
    private String myjianjie;
    private String mymobile;
    private String nianing;
    private String nickname;
    private int online;
    private String password;
    /**
     * Serializing a UserBean succeeds only if the List instance stored here and each WallBean in
     * it are themselves serializable at runtime. A null list serializes without error.
     */
    private List<WallBean> photos_list;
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
    private String thumb;
    private String udid;
    private String uid;
    private int updated_at;
    private String user_token;
    private int user_type;
    private String video;
    private String video_thumb;
    private String video_value;
    private String voice_value;
    private String votestotal;
    private String weight;
    private String weixin;
    private String xueli;
    private String zhiye;
    /**
     * check_agent, dis and addtime are public and have no getter or setter. JavaBeans
     * introspection therefore finds no properties for them, and they are reached only by direct
     * field access.
     */
    public int check_agent;
    public String dis;
    /**
     * The only long in the class. Assigning it from one of the int time fields widens without
     * loss, but assigning it back to an int narrows and can truncate.
     */
    public long addtime;


    /**
     * Getters return the stored value as is and never compute or substitute anything, so an unset
     * field comes back as 0 or null.
     */
    public int getAgent_admin_id() {
        return agent_admin_id;
    }

    public String getAnswer_rate() {
        return answer_rate;
    }

    public int getArea_id() {
        return area_id;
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

    public String getAvatar_thumb() {
        return avatar_thumb;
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

    public String getFans() {
        return fans;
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

    public String getGift_list() {
        return gift_list;
    }

    public String getGift_total() {
        return gift_total;
    }

    public String getGoodnums() {
        return goodnums;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGuanzhu() {
        return guanzhu;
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

    public int getIs_vip() {
        return is_vip;
    }

    public int getIsattent() {
        return isattent;
    }

    public int getIsauth() {
        return isauth;
    }

    public int getIsauthor_auth() {
        return isauthor_auth;
    }

    public int getIsblack() {
        return isblack;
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

    public String getLast_online_time() {
        return last_online_time;
    }

    public String getLat() {
        return lat;
    }

    public int getLevel_anchor() {
        return level_anchor;
    }

    public String getLng() {
        return lng;
    }

    public int getMaster_uid() {
        return master_uid;
    }

    public String getMinzu() {
        return minzu;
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

    public int getOnline() {
        return online;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns the same list object held in the field, not a copy. Changes a caller makes to it are
     * visible through this bean and to every other holder of that reference.
     */
    public List<WallBean> getPhotos_list() {
        return photos_list;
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

    public String getThumb() {
        return thumb;
    }

    public String getUdid() {
        return udid;
    }

    /**
     * Returns null until setUid is called; there is no int-typed accessor for this id.
     */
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

    public String getVideo() {
        return video;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public String getVideo_value() {
        return video_value;
    }

    public String getVoice_value() {
        return voice_value;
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

    public String getXueli() {
        return xueli;
    }

    public String getZhiye() {
        return zhiye;
    }

    /**
     * Setters assign the argument directly with no range, trimming or null check. Any int is
     * accepted for int fields, and null or empty text is accepted for every String field.
     */
    public void setAgent_admin_id(int agent_admin_id) {
        this.agent_admin_id = agent_admin_id;
    }

    public void setAnswer_rate(String answer_rate) {
        this.answer_rate = answer_rate;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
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

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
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

    public void setFans(String fans) {
        this.fans = fans;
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

    public void setGift_list(String gift_list) {
        this.gift_list = gift_list;
    }

    public void setGift_total(String gift_total) {
        this.gift_total = gift_total;
    }

    public void setGoodnums(String goodnums) {
        this.goodnums = goodnums;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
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

    /**
     * is_vip and the other is-prefixed fields take any int. Nothing here limits them to 0 and 1,
     * so callers testing them should not assume only those two values occur.
     */
    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIsattent(int isattent) {
        this.isattent = isattent;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public void setIsauthor_auth(int isauthor_auth) {
        this.isauthor_auth = isauthor_auth;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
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

    public void setLast_online_time(String last_online_time) {
        this.last_online_time = last_online_time;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLevel_anchor(int level_anchor) {
        this.level_anchor = level_anchor;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMaster_uid(int master_uid) {
        this.master_uid = master_uid;
    }

    public void setMinzu(String minzu) {
        this.minzu = minzu;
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

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up in this bean, and passing null clears the field.
     */
    public void setPhotos_list(List<WallBean> photos_list) {
        this.photos_list = photos_list;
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

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    /**
     * Accepts any string, including null or empty text. Nothing keeps uid consistent with
     * master_uid or the other id fields.
     */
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

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    public void setVideo_value(String video_value) {
        this.video_value = video_value;
    }

    public void setVoice_value(String voice_value) {
        this.voice_value = voice_value;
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

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    /**
     * The class declares no equals, hashCode or toString. Two beans with identical field values
     * are therefore unequal under equals and print in the default Object form.
     */
    public void setZhiye(String zhiye) {
        this.zhiye = zhiye;
    }
}
