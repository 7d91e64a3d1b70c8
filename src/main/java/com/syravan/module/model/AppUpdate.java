/*
 * Field names match the keys of the configuration JSON, and each nested static class mirrors one
 * nested object, so renaming a field changes which key it maps to. A key missing from the data
 * leaves its object or list null and its int 0, so readers must handle both. Some members are
 * private with getters and others are public without them, so code reaches them in two styles.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * The app configuration from service/CheckSetting (cached as JSON under the pref "Update"): ad
 * switches, agreements, media domains, tabs (switch_info), system settings, SDK ids, the splash
 * page and the version update.
 */
public class AppUpdate {
    public AdStatusSettingBean ad_status_setting;
    public ProtocolBean protocol_list;
    public AppConfig app_config;
    public PlaydomainList playdomain_list;
    /** 1 首次启动自动设备登录 */
    public int isaulogin;
    public Welfare welfare;
    /** 底部导航 */
    public List<Switch_info> switch_info;
    public SystemSettingBean system_setting;
    /** 交友频道 */
    public List<String> jy_site_type;
    /** 商城频道 */
    public List<String> mk_site_type;
    public CheckApp check_app;
    public KefuLinks kefu_links;
    /**
     * A single support address kept apart from the three lines in kefu_links.
     */
    public String kefu_url;
    /** 启动页广告 */
    public PublicIntent start_page;
    /**
     * Its status and patch_path are read through getters. The other update fields are public.
     */
    public VersionUpdateBean version_update;

    /**
     * Only four top-level fields have getters. Every other field is read directly.
     */
    public AdStatusSettingBean getAd_status_setting() {
        return ad_status_setting;
    }

    public ProtocolBean getProtocol_list() {
        return protocol_list;
    }

    public PlaydomainList getPlaydomain_list() {
        return playdomain_list;
    }

    public List<String> getJy_site_type() {
        return jy_site_type;
    }

    public List<String> getMk_site_type() {
        return mk_site_type;
    }

    /**
     * 广告开关，1 为开
     */
    public static class AdStatusSettingBean {
        /**
         * The first seven fields are private and read through getters. The last four are public
         * and have no getters.
         */
        private int chapter_read_bottom;
        private int chapter_read_end;
        private int ad_page_num;
        private int comic_read_end;
        private int video_ad_switch;
        /**
         * The only String member of this class; every other member is an int.
         */
        private String video_ad_text;
        private int ad_free_time;
        public int ad_status_mvideo_num;
        public int ad_status_mvideo_check;
        public int book_read_play_video;
        public int book_read_play_video_time;

        public int getChapter_read_bottom() {
            return chapter_read_bottom;
        }

        public int getChapter_read_end() {
            return chapter_read_end;
        }

        public int getAd_page_num() {
            return ad_page_num;
        }

        public int getComic_read_end() {
            return comic_read_end;
        }

        public int getVideo_ad_switch() {
            return video_ad_switch;
        }

        public String getVideo_ad_text() {
            return video_ad_text;
        }

        public int getAd_free_time() {
            return ad_free_time;
        }
    }

    /**
     * 协议地址
     */
    public static class ProtocolBean {
        private String notify;
        private String privacy;
        private String logoff;
        private String user;
        private String vip_service;
        private String hyfwxy;

        public String getNotify() {
            return notify;
        }

        public String getPrivacy() {
            return privacy;
        }

        public String getLogoff() {
            return logoff;
        }

        public String getUser() {
            return user;
        }

        public String getVip_service() {
            return vip_service;
        }

        public String getHyfwxy() {
            return hyfwxy;
        }
    }

    /**
     * 三方SDK的id
     */
    public static class AppConfig {
        /**
         * All members are public and have no getters. The SDK ids are strings, and issetxy is the
         * only int.
         */
        public int issetxy;
        public String appbuglyid;
        public String appttadid;
        public String appylhadid;
        public String appadcallud;
        public String applivelicenceurl;
        public String livelicencekey;
    }

    /**
     * 播放域名：长视频、短视频、听书
     */
    public static class PlaydomainList {
        /**
         * Three independent lists, one per media kind named in the class comment. Any of them is
         * null when its key is absent.
         */
        public List<String> video;
        public List<String> svideo;
        public List<String> tingshu;
    }

    /**
     * Wraps a single reading-reward timing value.
     */
    public static class Welfare {
        /** 阅读奖励计时（秒） */
        public int read_circle_time;
    }

    /**
     * 底部导航项：type 为 novel/video/friend/market/message/myset
     */
    public static class Switch_info {
        /**
         * The class comment lists the allowed values of type. A value outside that list is a tab
         * kind this class does not name.
         */
        public String type;
        public String name;
        public String cover_on;
        public String cover_no;
        public int type_id;
    }

    public static class SystemSettingBean {
        /** 1 本地模式 */
        private int check_status;
        /**
         * These two switches are public, unlike check_status and site_type, which are private and
         * read through getters.
         */
        public int novel_reward_switch;
        public int monthly_ticket_switch;
        /** 书城频道 "1".."4" */
        private List<String> site_type;
        private int ai_switch;
        private String coinUnit;
        private String currencyUnit;
        private String wsurl;
        private String mymakemoneyurl;
        private String sharemakemoneyurl;
        /** 1 禁止截屏 */
        private int cutopen;
        /**
         * Settings for the file upload service, held in a Upapiset object. This field is null when
         * the key is absent.
         */
        public Upapiset upapiset;
        public String im_apply_tan;
        public int check_zr_auth;
        /**
         * im_appid is an int, while the other IM and beauty values below are strings.
         */
        public int im_appid;
        public String im_tips;
        public int meihu_enable;
        public String zb_meiyan_appid;
        public String zb_meiyan_key;
        public String im_group_id;

        /**
         * Getters exist only for the private fields. Public members such as upapiset and
         * im_group_id are read directly.
         */
        public int getCheck_status() {
            return check_status;
        }

        public List<String> getSite_type() {
            return site_type;
        }

        public int getAi_switch() {
            return ai_switch;
        }

        public String getCoinUnit() {
            return coinUnit;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public String getWsurl() {
            return wsurl;
        }

        public String getMymakemoneyurl() {
            return mymakemoneyurl;
        }

        public String getSharemakemoneyurl() {
            return sharemakemoneyurl;
        }

        public int getCutopen() {
            return cutopen;
        }
    }

    /**
     * 文件上传服务
     */
    public static class Upapiset {
        public String apiurl;
        public String apiappid;
        public String ckkey;
        /**
         * file_size is a long, while the other three members are strings.
         */
        public long file_size;
    }

    public static class CheckApp {
        public int check;
    }

    /**
     * 三条客服线路
     */
    public static class KefuLinks {
        /**
         * Three separate fields rather than a list, so a fourth line would need a new field here.
         */
        public String kefu_1;
        public String kefu_2;
        public String kefu_3;
    }

    /**
     * 版本更新：status 0 不更新，其它为有新版本（url 安装包，msg 更新说明）；check_hot 1 时下载热更新补丁 patch_path
     */
    public static class VersionUpdateBean {
        /**
         * Per the class comment, any non-zero status means a newer version exists. For example,
         * status 2 counts as an update just as status 1 does.
         */
        private int status;
        public int check_cache;
        public int check_hot;
        private String patch_path;
        public String version;
        public String msg;
        public String url;

        public int getStatus() {
            return status;
        }

        public String getPatch_path() {
            return patch_path;
        }
    }
}
