/*
 * Holds the app's shared constants: screen and list type codes, intent and bundle key strings,
 * page-style and action codes, and payment and share identifiers. Alongside them sit static
 * accessors that read feature switches, ad settings, support hosts and type lists through
 * ShareUitls. Several accessors keep the first value they read in a static field and reuse it
 * afterwards. Setters update that field and the stored value together, so later getters in the
 * same process see the new value without reading storage again. The screen-size helpers also cache
 * their results, and they treat 0 as "not yet computed".
 */
package com.syravan.module.constant;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

//静态常量网址

public class Constant {
    public static final boolean IS_DEBUG = false;
    public static final boolean USE_LANAGUAGE = false;//语言
    /**
     * Because this is true && IS_DEBUG, it always has the same value as IS_DEBUG, so with IS_DEBUG
     * false the log switch is off as well.
     */
    public static final boolean SUE_LOG = true && IS_DEBUG;
    /**
     * Public and mutable cache behind getBaseUrl; assigning it directly overrides whatever is
     * stored under "ippoolList" for the rest of the process.
     */
    public static String BASE_URL_ING;

    /**
     * Reads "ippoolList" from the application context only while the cache is null; if that lookup
     * yields null, the cache stays null and the next call tries again.
     */
    public static String getBaseUrl() {
        if (BASE_URL_ING == null) {
            BASE_URL_ING = ShareUitls.getString(BWNApplicationLike.applicationContext, "ippoolList", null);
        }
        return BASE_URL_ING;
    }

    //设备登录
    public static final boolean DEVICE_LOGIN = true;
    public static final boolean DEVICE_LOGIN_DEF = false;

    public static final int LOGIN_OUT = 5;
    //未登录标识
    public static final String NOT_LOGIN_UID = "-9999";
    public static final String NOT_LOGIN_TOKEN = "-9999";
    public static final String NOT_LOGIN_SIGN = "-9999";

    public static final int REFRESH_HEIGHT = 300;
    public static final int REFRESH_HEIGHT_TOP = 250;

    //重复点击间隔
    public static final long AgainTime = 700L;


    //首页类别名称
    public static final int MIANFEI = 0;//免费
    public static final int WANBEN = 1;//完本
    public static final int SHUKU = 2;//书库
    public static final int BAOYUE = 4;//包月
    public static final int BAOYUE_SEARCH = 5;//包月书库
    public static final int DOWN = 6;


    public static final int READHISTORY = 7;//阅读记录
    public static final int RECHARGE_LOG = 8;//充值记录
    public static final int MYCOMMENT = 11;//书评
    public static final int MONTHTICKETHISTORY = 12;//月票记录
    public static final int REWARDHISTORY = 13;//打赏记录
    public static final int NEWPAIHANG = 22;//新排行
    public static final int WITHDRAWHISTORY = 23;//提现记录
    public static final int GOLDWITHDRAWHISTORY = 26;//提现记录
    public static final int GOLD_DETAIL = 18;

    public static final int SERACHINDEX = 19;//搜索首页
    public static final int SERACHRESULT = 20;//搜索结果


    public static final int LOOKMORE = 9;//查看更多
    public static final int RANK = 16;//排行榜
    public static final int MESSAGE = 17;//消息
    public static final int MYWALLET = 16;

    public static final int CASH = 15;//提现
    public static final int REFRESH = 25;

    /***
     * 我的分类
     */
    public static final int MINE_LOGIN = 1;//登录页面
    public static final int MINE_PAY = 2;//支付
    public static final int MINE_TASK = 3;//用户任务

    public static final int INVI_USER = 41;//邀请用户
    public static final int MYINCOME_LEVEL = 40;//我的收入级别

    //微信分享ID
    public static final String MOB_WX = "wx";

    //微信朋友圈分享ID
    public static final String MOB_WX_PYQ = "wchat";

    //QQ分享ID
    public static final String MOB_QQ = "qq";

    //QZONE分享ID
    public static final String MOB_QZONE = "qzone";


    //PHONE分享ID
    public static final String MOB_PHONE = "phone";


    //Facebooke分享ID
    public static final String MOB_FACEBOOK = "facebook";


    //Twitter分享ID
    public static final String MOB_TWITTER = "twitter";


    /***
     *  书籍常量
     */
    public static final int BOOK_CONSTANT = 0;
    /**
     * AUDIO_CONSTANT (2), declared further down with the audio constants, sits between
     * COMIC_CONSTANT (1) and WELFARE_CONSTANT (3) in this content-type numbering.
     */
    public static final int COMIC_CONSTANT = 1;
    public static final int WELFARE_CONSTANT = 3;
    public static final int VIDEO_CONSTANT = 4;


    /***
     *  福利常量
     */
    public static final int BOOK_COLLECTION = 29;//书籍收藏
    public static final int MY_FRIEND = 28;//我的好友
    public static final int BOOK_READHISTORY = 31;//阅读记录
    public static final int AUDIO_COLLECTION = 30;//收听音频
    public static final int AUDIO_READHISTORY = 32;//音频收听记录
    public static final int COMIC_READHISTORY = 33;//漫画阅读历史
    public static final int COMIC_COLLECTION = 34;//漫画收藏
    public static final int VIDEO_CATEGORY = 35;//视频分类
    public static final int VIDEO_RECOM = 36;//视频推荐
    public static final int VIDEO_COLLECTION = 37;//视频收藏
    public static final int VIDEO_HISTORY = 38;//视频浏览历史
    public static final int ORDER_RECORD = 39;//我的订单
    public static final int BOOK_FREE = 43;//书籍免费时长
    public static final int VIDEO_BUY = 44;//视频购买

    public static final int LOCK_REFRESH = 42;//锁屏屏幕长刷图片

    public static final int MY_PUB_PHOTO = 21;
    public static final int MY_PUB_VIDEO = 22;


    /**
     * 本地测试bookId
     */
    public static int LOCAL_BOOKID = 500000;



    /***
     * 强跳NEXT
     */
    public static boolean LordNext = true;


    //文学类型列表
    private static List<String> productTypeList = new ArrayList<>();
    /**
     * These lists start out empty, not null, so the first call to each getter finds them empty and
     * loads them from storage.
     */
    private static List<String> productLiveTypeList = new ArrayList<>();
    private static List<String> productMarketTypeList = new ArrayList<>();




    //广告
    public static int getReadRewardCyclesTime(Context context) {
        // Returns 0 when nothing is stored under "continue_time".
        int time = ShareUitls.getInt(context, "continue_time",0);
        return time;
    }


    /**
     * Each ad switch in this group defaults to false, so ads stay off until a true value has been
     * stored under that key.
     */
    public static boolean getIsUseVideoAd(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_VIDEO", false);
    }

    public static boolean getIsReadBottomAd(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_READBUTTOM", false);
    }

    public static boolean getIsReadBottomAd_COMIC(Activity context) {
        return ShareUitls.getBoolean(context, "USE_AD_READCENDET_COMIC", false);
    }

    /**
     * Defaults to 5 when the key is unset. getIsReadCenterAd depends on this value as well as on
     * its own flag.
     */
    public static int getReadAdCenterPage(Context context) {
        return ShareUitls.getInt(context, "USE_AD_READCENDET_PAGE", 5);
    }

    /**
     * Two checks in order: a page value of 0 or less disables the center ad even if
     * "USE_AD_READCENDET" is true. With the page unset (5) and the flag stored as true, the result
     * is true.
     */
    public static boolean getIsReadCenterAd(Context context) {
        if (getReadAdCenterPage(context) <= 0) {
            return false;
        }
        return ShareUitls.getBoolean(context, "USE_AD_READCENDET", false);
    }


    public static boolean getUSE_AD_HOME(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_HOME", false);
    }

    /**
     * A fixed 60 dp, converted to pixels for the given context by ImageUtil.dp2px; no stored
     * setting is consulted.
     */
    public static int getReadBottomHeight(Context context) {
        return ImageUtil.dp2px(context,60);
    }


    /**
     * Reloads from "ProductTypeList" while the cache is null or empty, then falls back to a single
     * "1". For example, with nothing stored the caller gets ["1"], and that same list object is
     * cached for later calls.
     */
    public static List<String> getProductTypeList(Activity context) {
        if (productTypeList == null || productTypeList.isEmpty()) {
            productTypeList = ShareUitls.getDataList(context, "ProductTypeList", String.class);
        }
        // The fallback is added to the cached list itself, not to a copy, so the "1" entry stays
        // in the cache for the rest of the process.
        if (productTypeList.isEmpty()) {
            productTypeList.add("1");
        }
        return productTypeList;
    }


    /**
     * Replaces the cache and persists the list under "ProductTypeList". If the new list is empty,
     * the next getProductTypeList call reloads from storage and then applies the "1" fallback.
     */
    public static void setProductTypeList(Activity context,List<String> list) {
        productTypeList = list;
        ShareUitls.setDataList(context, "ProductTypeList", list);
    }


    /**
     * Unlike getProductTypeList, there is no default entry here, so the caller can receive an
     * empty list when nothing is stored.
     */
    public static List<String> getProductLiveTypeList(Activity context) {
        if (productLiveTypeList == null || productLiveTypeList.isEmpty()) {
            productLiveTypeList = ShareUitls.getDataList(context, "ProductLiveTypeList", String.class);
        }
        return productLiveTypeList;
    }


    /**
     * A null list is ignored: both the cache and the stored "ProductLiveTypeList" keep their
     * previous value.
     */
    public static void setProductLiveTypeList(Activity context,List<String> list) {
        if (list==null){
            return;
        }
        productLiveTypeList = list;
        ShareUitls.setDataList(context, "ProductLiveTypeList", list);
    }
    /**
     * Follows the same load-on-empty pattern as the live list, with no default entry.
     */
    public static List<String> getProductMarketTypeList(Activity context) {
        if (productMarketTypeList == null || productMarketTypeList.isEmpty()) {
            productMarketTypeList = ShareUitls.getDataList(context, "ProductMarketTypeList", String.class);
        }
        return productMarketTypeList;
    }


    /**
     * A null list is ignored here too; otherwise the cache is replaced before the list is
     * persisted.
     */
    public static void setProductMarketTypeList(Activity context,List<String> list) {
        if (list==null){
            return;
        }
        productMarketTypeList = list;

        ShareUitls.setDataList(context, "ProductMarketTypeList", list);
    }


    /**
     * Returns 4/7 of the screen width using integer arithmetic. For a width of 1080, 1080*4 =
     * 4320, and 4320/7 truncates to 617.
     */
    public static int getVideoHeight(Activity context) {
        int width = ScreenSizeUtils.getInstance(context).getScreenWidth();
        int widthEx = width*4/7;
        return widthEx;
    }


    /**
     * A single cached host is shared by the https and wss builders, so both always point at the
     * same host.
     */
    private static String KF_URL;


    public static String getHttpNewKefuUrl(Context activity) {
        if (KF_URL==null){
            KF_URL = ShareUitls.getString(activity, "new_kefu", "");
        }
        return "https://" + KF_URL + "/";
    }


    public static String getWsNewKefuUrl(Context activity) {
        if (KF_URL==null){
            KF_URL = ShareUitls.getString(activity, "new_kefu", "");
        }
        return  "wss://" + KF_URL+ "/";
    }


    /**
     * Updates the shared cache and the stored "new_kefu" value together, so both URL builders see
     * the new host on their next call.
     */
    public static void setNewKefuUrl(Context activity, String url) {
        KF_URL=url;
        ShareUitls.putString(activity, "new_kefu", url);
    }



    /**
     * These support-address getters read storage on every call without caching, and each returns
     * "" when its key is absent.
     */
    public static String getKefuUrl(Activity activity) {
        return ShareUitls.getString(activity, "kefu", "");
    }

    public static String getKefuUrl1(Activity activity) {
        return ShareUitls.getString(activity, "kefu1", "");
    }


    public static String getKefuUrl2(Activity activity) {
        return ShareUitls.getString(activity, "kefu2", "");
    }

    public static String getKefuUrl3(Activity activity) {
        return ShareUitls.getString(activity, "kefu3", "");
    }
    /**
     * When "currencyUnit" or "goldUnit" is unset, both getters fall back to the same default
     * literal.
     */
    public static String getCurrencyUnit(Activity activity) {
        return ShareUitls.getString(activity, "currencyUnit", "书币");
    }

    public static String getGoldUnit(Activity activity) {
        return ShareUitls.getString(activity, "goldUnit", "书币");
    }

    /**
     * The public USE_SHARE field is separate from isUseShare; the method reads the stored "lock"
     * flag with default false, which is the same key and default that isLock reads.
     */
    public static boolean USE_SHARE=true;
    public static boolean isUseShare(Context activity) {
        return ShareUitls.getBoolean(activity, "lock", false);
    }

    /**
     * Ignores its context and always returns true; the same holds for isUseWeChat.
     */
    public static boolean isUseQQ(Context context) {
        return true;
    }


    public static boolean isUseWeChat(Context context) {
        return true;
    }

    /**
     * 报告
     */
    public static final String PAYLOAD = "payload";

    public static final String URL = "url";

    public static final String SCALE = "scale";

    public static final String TYPE = "type";

    public static final String PROMPT = "prompt";


    public static final String TIP = "tip";

    public static final String LINK = "link";

    public static final String REPORT = "report";

    public static final String FOLLOW = "follow";

    public static final String DELETE = "delete";

    public static final String SAVE = "save";

    public static final String BLACK = "black";

    public static final String FROM = "from";

    public static final String LISTS = "lists";

    /**
     * 展示页
     */
    public static final int PAGE_STYLE_FIRST_PAGE = 1;
    /**
     * Page styles are numbered 1 to 8 in sequence, so 0 matches none of them.
     */
    public static final int PAGE_STYLE_AUTHOR_PAGE = 2;
    public static final int PAGE_STYLE_AD_PAGE = 3;
    public static final int PAGE_STYLE_EMPTY = 4;
    public static final int PAGE_STYLE_LOADING = 5;
    public static final int PAGE_STYLE_RECHARGE = 6;
    public static final int PAGE_STYLE_BUTTON = 7;
    public static final int PAGE_STYLE_AGAINTRY = 8;


    /**
     * 个人页
     */
    public static final String LNG = "lng";
    public static final String LAT = "lat";


    //阅读DB
    public static final String POSITION = "position";
    /**
     * Byte codes: 0 for none, 1 and 2 for the two sexes. The stored key for this choice is
     * MAIN_SEX.
     */
    public static final byte MAIN_SEX_NONE = 0;
    public static final byte MAIN_SEX_FAMALE = 1;
    public static final byte MAIN_SEX_MALE = 2;

    /**
     * The byte filter codes start at 2 and run to 4, with TYPE_ALL being the largest.
     */
    public static final byte TYPE_NOT_AUTH = 2;
    public static final byte TYPE_AUTH = 3;
    public static final byte TYPE_ALL = 4;

    public static final String MAIN_SEX = "mainHomeSex";
    public static final String MAIN_USER_AUTH = "mainUserAuth";


    /**
     * The action codes for photos are refresh 1, delete 2 and update 3; the video and wall action
     * groups further down use the same three numbers.
     */
    public static final int DELETE_MY_PHOTO = 0x02;
    public static final int REFRESH_MY_PHOTO = 0x01;
    public static final int UPDATE_MY_PHOTO = 0x03;

    public static final String PHOTO_BEAN = "photoBean";


    /**
     * GIF礼物前缀
     */
    public static final String GIF_GIFT_PREFIX = "gif_gift_";


    //充值方式
    public static final int PAY_CANCEL = 4;

    /**
     * 直播优化
     */
    public static final String VIDEO_KEY = "videoKey";
    public static final String VIDEO_PAGE = "videoPage";

    public static final String VIDEO_LIVE_PAGE = "videoLivePage";

    public static final String ADDRESS = "address";
    public static final String VIDEO_LIVE = "videoLive";
    public static final String VIDEO_RECOMMENT = "videoRecomment";
    public static final String VIDEO_RECOMMENT_PAGE = "videoRecommentPage";


    public static final String VIDEO_ATTENT = "videoAttent";
    public static final String VIDEO_ATTENT_PAGE = "videoAttentPage";

    public static final String CHAT_SESSION_ID = "chatSessionId";
    public static final String VIDEO_PATH = "videoPath";
    public static final String VIDEO_POSITION = "videoPosition";

    public static final String VIDEO_BEAN = "videoBean";
    public static final String VIDEO_COMMENT_BEAN = "videoCommnetBean";

    /**
     * VIDEO_PUBLISH (2) and DYNAMIC_VIDEO_PUBLISH (1) are separate codes held in one int space.
     */
    public static final int VIDEO_PUBLISH = 2;
    public static final int DYNAMIC_VIDEO_PUBLISH = 1;

    public static final int REFRESH_MY_VIDEO = 1;

    public static final int DELETE_MY_VIDEO = 2;


    public static final int UPDATE_MY_VIDEO = 3;

    public static final int MAIN_ME_WALLET = 1;//我的钱包
    public static final int MAIN_ME_AUTH = 2;//实名验证
    public static final int MAIN_ME_MY_DYNAMIC = 3;//我的动态

    public static final int MAIN_ME_GIFI_CAB = 5;//礼物柜


    //声音生成常量
    public static final int AUDIO_CONSTANT = 2;

    public static final int MAIN_ME_VOICE = 7;//我的声源
    public static final int MAIN_ME_DISTURB = 8;


    public static final int MAIN_ME_SETTING = 9;//设置
    public static final int MAIN_ME_VIP = 10;//vip
    public static final int MAIN_ME_WALL = 11;//我的照片墙
    public static final int MAIN_ME_MY_VIDEO = 12;//我的小视频
    public static final int MAIN_ME_MY_ALBUM = 13;//我的相册
    public static final int MAIN_ME_VIDEO = 6;//个人介绍视频
    public static final int MAIN_ME_IMPRESS = 4;//个人印象


    public static final int MAIN_ME_TEENAGER = 16;//青少年模式


    //查看更多消息，推送
    public static final String DYNAMIC_FROM_USER_CENTER = "from_user_center";
    public static final String IM_FROM_HOME = "imFromUserHome";
    public static final String IM_MSG_ADMIN = "admin";
    public static final String DYNAMIC_ID = "dynamicId";

    public static final String VIDEO_SINGLE = "videoSingle";
    public static final String DYNAMIC_UID = "dynamicUid";

    //声音背景替换
    public static final String VIDEO_MUSIC_ID = "videoMusicId";
    public static final String VIDEO_MUSIC_NAME_PREFIX = "videoMusicName_";

    //视频录制
    public static final String VIDEO_FROM_RECORD = "videoFromRecord";
    public static final String VIDEO_SAVE_TYPE = "videoSaveType";


    /**
     * Save modes run from 1 to 3. The mode is passed under the VIDEO_SAVE_TYPE key declared just
     * above.
     */
    public static final int VIDEO_SAVE_SAVE_AND_PUB = 1;
    public static final int VIDEO_SAVE_SAVE = 2;
    public static final int VIDEO_SAVE_PUB = 3;

    public static final String VIDEO_HAS_BGM = "videoHasBgm";
    public static final String VIDEO_FACE_OPEN = "videoOpenFace";
    public static final String VIDEO_FACE_HEIGHT = "videoFaceHeight";
    public static final String VIDEO_DURATION = "videoDuration";


    //交友资料
    public static final String DYNAMIC_BEAN = "dynamic_bean";

    public static final String USER_BEAN = "userBean";
    public static final String TO_NAME = "toName";
    public static final String TO_UID = "toUid";

    public static final String AUTOBUY = "AUTOBUY";

    //照片墙
    public static final String WALL_BEAN = "wallBean";
    public static final String WALL_OLD_ID = "wallOldId";
    public static final String WALL_IMAGE_SIZE = "wallImageSize";
    public static final String WALL_IS_VIDEO = "wallIsVideo";//是否是视频

    public static final int REFRESH_MY_WALL = 1;
    public static final int DELETE_MY_WALL = 2;
    public static final int UPDATE_MY_WALL = 3;


    public static final String WALL_ACTION = "wallAction";


    public static final String VIDEO_ID = "videoId";

    public static final String DYNAMIC_IMG_SELECT = "imgSelect";

    public static final String SELECT_IMAGE_PATH = "selectedImagePath";


    public static final String FIRST_LOGIN = "firstLogin";


    //动态
    public static final String DYNAMIC_IMG_CUR_POS = "img_pos";
    public static final String DYNAMIC_IMG_LIST = "img_list";
    /**
     * The image and voice limits below are plain counts given directly as int literals.
     */
    public static final int DYNAMIC_IMG_MAX_NUM = 9;
    public static final int DYNAMIC_TYPE_TEXT = 0;
    public static final int DYNAMIC_TYPE_IMG = 1;
    public static final int DYNAMIC_TYPE_VIDEO = 2;
    public static final int DYNAMIC_TYPE_VOICE = 3;
    /**
     * Video-URL posts use 20, outside the 0 to 3 run of the other dynamic types.
     */
    public static final int DYNAMIC_TYPE_VIDEO_URL = 20;
    public static final int AUTH_IMAGE_MAX_SIZE = 6;
    public static final int DYNAMIC_VOICE_MIN_TIME = 3;

    public static final int AFTER_SALE_IMAGE_MAX_SIZE = 3;

    public static final String CALL_TIME = "callTime";

    public static final String RANK_DEFAULT = "default_pos";


    //上传方式
    public static final String UPLOAD_TYPE_QINIU = "qiniu";
    /**
     * The type values are plain literals. The prefixes end in an underscore, so anything appended
     * stays separated: "aws_" + "x" gives "aws_x".
     */
    public static final String UPLOAD_TYPE_AWS = "amazonaws.com";
    public static final String UPLOAD_TYPE_PREFIX_QINIU = "qiniu_";
    public static final String UPLOAD_TYPE_PREFIX_AWS = "aws_";


    //认证状态
    public static final String AUTH_STATUS = "authStatus";
    public static final int AUTH_NONE = 0;
    public static final int AUTH_WAITING = 1;
    public static final int AUTH_SUCCESS = 2;
    public static final int AUTH_FAILED = 3;


    /**
     * These are mutable public flags held only in memory; nothing in this class persists or
     * reloads them.
     */
    public static boolean USE_PAY = true;
    public static boolean USE_AUDIO_AI = true;

    public static final String CHAT_TYPE = "chatType";

    //聊天类型:0不接受消息，1视频，2语音
    public static final byte CHAT_TYPE_NONE = 0;
    /**
     * The byte codes follow the note above: 0 means no incoming chats, 1 means video and 2 means
     * voice.
     */
    public static final byte CHAT_TYPE_VIDEO = 1;
    public static final byte CHAT_TYPE_VOICE = 2;



    public static final String CASH_ACCOUNT_TYPE = "cashAccountType";
    //提现账户
    public static final String CASH_ACCOUNT = "cashAccount";
    //提现账户ID
    public static final String CASH_ACCOUNT_ID = "cashAccountID";
    /**
     * Withdrawal account kinds are numbered 1 to 3 and are passed under the CASH_ACCOUNT_TYPE key.
     */
    public static final int CASH_ACCOUNT_ALI = 1;
    public static final int CASH_ACCOUNT_WX = 2;
    public static final int CASH_ACCOUNT_BANK = 3;


    /**
     * 直播
     */
    public static final String LIVE_UID = "liveUid";

    public static final String SHOW_RECOMMEND = "showRecommend";

    /**
     * The two live SDK choices are 0 and 1 and are stored under the LIVE_SDK key.
     */
    public static final int LIVE_SDK_KSY = 0;
    public static final int LIVE_SDK_TX  = 1;


    public static final String LIVE_SDK = "liveSdk";

    public static final String LIVE_DANMU_PRICE = "danmuPrice";

    //聊天主播
    public static final String SELF_ANCHOR = "selfAnchor";

    //匹配价格
    public static final String MATCH_PRICE = "matchPrice";
    public static final String MATCH_PRICE_VIP = "matchPriceVip";


    /**
     * Line states run from 0 (off) to 3 (on), with 1 and 2 in between.
     */
    public static final int LINE_TYPE_OFF = 0;
    public static final int LINE_TYPE_DISTURB = 1;
    public static final int LINE_TYPE_CHAT = 2;
    public static final int LINE_TYPE_ON = 3;


    public static final int LINK_MIC_TYPE_NORMAL = 0;
    public static final int LINK_MIC_TYPE_ANCHOR = 1;

    //连麦等待时间
    public static final long CHAT_WAIT_TIME = 60 * 1000L;


    //支付方式
    public static final String PAY_BUY_COIN_WX  = "Charge.getWxOrder";
    public static final String PAY_BUY_COIN_ALI = "Charge.getAliOrder";

    public static final String PAY_BUY_COIN_ALI_H5 = "Charge.getAliOrderh5";

    public static final String PAY_VIP_COIN_WX      = "Vip.GetWxOrder";
    public static final String PAY_VIP_COIN_ALI     = "Vip.GetAliOrder";

    public static final String PAY_VIP_COIN_ALI_H5 = "Vip.getAliOrderh5";

    /**
     * These short payment-type codes are a separate set from the order request names above.
     */
    public static final String PAY_TYPE_WX      = "wx";
    public static final String PAY_TYPE_ALI     = "ali";
    public static final String PAY_TYPE_ALI_H5  = "alih5";
    public static final String PAY_TYPE_PAYPAL  = "paypal";
    public static final String PAY_TYPE_COIN    = "coin";

    public static final String PAY_ALI_NOT_ENABLE = "支付宝未接入";
    public static final String PAY_WX_NOT_ENABLE = "微信支付未接入";
    public static final String PAY_ALL_NOT_ENABLE = "未开启支付";



    //支付宝、微信、QQ包名
    public static final String PACKAGE_NAME_ALI = "com.eg.android.AlipayGphone";
    /**
     * Android application package names, held as literals.
     */
    public static final String PACKAGE_NAME_WX = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    /**
     * Both this prefix and COPY_PREFIX end in "://", so a payload appended to either follows the
     * scheme directly.
     */
    public static final String SHARE_PREFIX = "shareagent://";


    //聊天参数
    public static final String CHAT_PARAM_ANC = "chatParamAnc";
    public static final String CHAT_PARAM_AUD = "chatParamAud";
    public static final  String CHAT_PARAM_TYPE = "chatParamType";

    //聊天类型 0 等待，1 结算，2 进入聊天
    public static final String CHAT_HANG_TYPE_WAITING = "0";
    /**
     * Hang-up states are kept as strings "0", "1" and "2", so comparisons must be made against
     * these strings and not against numbers.
     */
    public static final String CHAT_HANG_TYPE_WAIT_END = "1";
    public static final String CHAT_HANG_TYPE_CHAT = "2";


    /**
     * Audience is 1 and anchor is 2; these codes go with the CHAT_PARAM_TYPE key.
     */
    public static final int CHAT_PARAM_TYPE_AUD = 1;
    public static final int CHAT_PARAM_TYPE_ANC = 2;


    public static final String ORDER_ID = "orderId";

    //拷贝前缀
    public static final String COPY_PREFIX = "copy://";


    /**
     * 0 means "not yet computed" for both NotchHeight and MAXheigth.
     */
    public static int NotchHeight = 0;

    public static int MAXheigth = 0;


    /**
     * Computed once: on a notch screen it uses ImmersionBar's notch height, otherwise the status
     * bar height. If the result is 0, nothing is cached and the next call queries ImmersionBar
     * again.
     */
    public static int GETNotchHeight(Activity activity) {
        if (NotchHeight==0) {
            if (ImmersionBar.hasNotchScreen(activity))
                NotchHeight = ImmersionBar.getNotchHeight(activity);
            else NotchHeight = ImmersionBar.getStatusBarHeight(activity);
        }
        return NotchHeight;
    }


    /**
     * Asks ImageUtil for the OpenGL render limit only while the cache is 0, then reuses the cached
     * value.
     */
    public static int getMAXheigth() {
        if (MAXheigth==0) {
            MAXheigth = ImageUtil.getOpenglRenderLimitValue();
        }
        return MAXheigth;
    }


    public static final String VOTES            ="映票";
    public static final String COIN_NAME        ="coinName";
    public static final String DIAMONDS         ="云币";
    /**
     * An ISO 4217 currency code.
     */
    public static final String PAYPAL_PAYMENT_CURRENCY_TYPE = "USD";
    public static final String PAYPAL_PAYMENT_COIN = "paypalCoin";
    public static final String PAYPAL_PAYMENT_MONEY = "paypalMoney";

    public static final String INTENT_PHONE_COUNTRY_CODE = "intentPhoneCpuntryCode";


    public static final int ALIPAY      = 21;
    public static final int WECHAT      = 22;
    public static final int USDT        = 23;
    public static final int MYCASH      = 19;
    public static final int MYCOIN      = 20;
    public static final int SIGNCENTER  = 14;
    /**
     * True when either recharge or withdrawal is enabled; both switches default to true, so with
     * nothing stored this returns true.
     */
    public static boolean USE_QIMAO(){
        return USE_Recharge()||USE_WithDraw();
    }
    /**
     * Reads through the application context, so these switches can be checked without an Activity.
     */
    public static boolean USE_Recharge() {
        return ShareUitls.getBoolean(BWNApplicationLike.applicationContext,"USE_Recharge", true);
    }
    public static boolean USE_WithDraw() {
        return ShareUitls.getBoolean(BWNApplicationLike.applicationContext,"USE_WithDraw", true);
    }
    /**
     * This flag is held in memory only and is not read from or written to storage in this class.
     */
    public static boolean USER_IS_VIP = false;

    public static boolean USE_VIP() {
        return ShareUitls.getBoolean(BWNApplicationLike.applicationContext,"USE_VIP", true);
    }

    /**
     * Returns 0 whenever recharge is disabled, whatever is stored under "rewardswitch".
     */
    public static int getRewardSwitch(Activity activity) {
        if (!USE_Recharge()) return 0;
        return ShareUitls.getInt(activity,"rewardswitch",0);
    }
    /**
     * The write happens even while recharge is off, but getRewardSwitch keeps returning 0 until
     * recharge is enabled again.
     */
    public static void setRewardSwitch(Activity activity, int value) {
        ShareUitls.putInt(activity,"rewardswitch",value);
    }

    /**
     * Follows the same gating as getRewardSwitch: 0 while recharge is off, otherwise the stored
     * value with default 0.
     */
    public static int getMonthlyTicket(Activity activity) {
        if (!USE_Recharge()) return 0;
        return ShareUitls.getInt(activity,"monthlyticket",0);
    }

    public static void setMonthlyTicket(Activity activity,int value) {
        ShareUitls.putInt(activity,"monthlyticket",value);
    }

    public static void setComicIsDanmu(Activity activity,boolean value) {
        ShareUitls.putBoolean(activity,"isComicDanmu",value);
    }

    /**
     * Defaults to true, so danmu is on until setComicIsDanmu stores false.
     */
    public static boolean isIsComicDanmu(Activity activity) {
        return ShareUitls.getBoolean(activity,"isComicDanmu",true);
    }


    /**
     * Reads the same "lock" key and default as isUseShare, so the two always return the same
     * value.
     */
    public static boolean isLock(Context activity) {
        return ShareUitls.getBoolean(activity, "lock", false);
    }
    /**
     * Both money URLs are read fresh on every call and default to "".
     */
    public static String getSharemakemoneyurl(Activity activity) {
        return ShareUitls.getString(activity,"sharemakemoneyurl","");
    }

    public static String getMymakemoneyurl(Activity activity) {
        return ShareUitls.getString(activity,"mymakemoneyurl","");
    }
}
