/*
 * Holds the request paths the client sends to its server, as string constants grouped by feature:
 * novels and chapters, audio books, comics, videos, rewards and withdrawals, live calls and
 * private chat, user profiles, agents and distribution, and a shop. Each value is a path relative
 * to a base chosen elsewhere. All are written without a leading slash except service_domain, and
 * only wsURL also carries a query string. The class holds no state and runs no code. Every field
 * is a public static final String set from a literal, so the compiler copies each value into the
 * classes that read it.
 */
package com.syravan.module.constant;

/**
 * Java inlines a static final String that is set from a literal at each place it is used. After
 * changing a value here, every class that reads it must be recompiled, or it keeps the old path.
 */
public class Api {
    /**
     * Paths are a module prefix, a slash and an action, and the actions mix styles such as
     * EndOfRecommend, app-share and actionGuessLike. Casing, dashes and underscores are part of
     * each value, so they have to be copied exactly when a path is added or changed.
     */
    public final static String READ_END_RECOMMEND = "novel/EndOfRecommend";//阅读结束推荐
    public final static String DEL_FAV = "video/delFav";//删除收藏
    public final static String VIDEO_DEL_WATCH_LOG = "video/delWatchLog";//删除记录
    /**
     * VIDEO_MYWATCH_LOG, VIDEO_ADD_WATCH_LOG, VIDEO_DEL_WATCH_LOG and video_user_watch_log are
     * four distinct paths under video. The first three share the WatchLog stem with different
     * leading words, while the last uses the dashed user-watch-log form.
     */
    public final static String VIDEO_MYWATCH_LOG = "video/WatchLog";//记录
    public final static String VIDEO_recommend = "video/RecommendInfo";//视频推荐
    /**
     * Every path under Advert uses the capitalised prefix, including click, ggClick, geturl and
     * mvideoCheck further down.
     */
    public final static String ADVERT_CHECK = "Advert/videoCheck";//视频广告详情
    public final static String ACTOR_ADVERT_CLICK = "Advert/actionVideoCallback";//视频广告回调
    public final static String AUDIO_INFO_RECOMMEND = "audio/actionInfoRecommend";//听书详情推荐
    /**
     * Reading time goes through three stat paths, one per content type, that do not share a naming
     * style: actionBookUpRead for novels, audio-up-read for audio and comic-up-read for comics.
     * ADD_READ_TIME is a separate upload path under user.
     */
    public final static String STAT_BOOK_UP_READ = "stat/actionBookUpRead";//小说阅读上传时间
    public final static String STAT_AUDIO_UP_READ = "stat/audio-up-read";//听书阅读上传时间
    /**
     * Despite the AUDIO_ name, the value sits under the book prefix, so it names the book/detail
     * action rather than any audio path.
     */
    public final static String AUDIO_AI_RECOMMEND = "book/detail";//智能推荐
    public final static String APP_SHARE = "user/app-share";//APP_share
    /**
     * ShareAddGold keeps its mixed-case name. Its path user/share-reward is distinct from
     * APP_SHARE, so sharing the app and claiming the share reward are two separate paths.
     */
    public final static String ShareAddGold = "user/share-reward";//分享奖励
    public final static String Advert_click = "Advert/click";//信息流广告点击
    public final static String BOOK_GUESS_LIKE = "novel/actionGuessLike";//看了又看
    public final static String AUDIO_RECOMMEND_COMMENT = "AudioChapter/actionDetail";//听书推荐评论
    public final static String STAT_COMIC_UP_READ = "stat/comic-up-read";//上传漫画阅读时长
    public final static String AUDIO_search_index = "audio/actionSearchIndex";//听书搜索页
    public final static String AUDIO_search = "audio/actionSearch";//听书搜索结果
    public final static String VIDEO_ADD_WATCH_LOG = "video/AddWatchLog";//上传视频播放时长
    /**
     * Task completion goes to the welfare module, which also holds the sign centre, invitations
     * and timed rewards. The task/center path further down is a different value from
     * welfare/center.
     */
    public final static String TASK_APP_FINISH = "welfare/finish-welfare";//APP完成任务
    public final static String USER_RECHARGE_LOG = "user/recharge-log";//充值记录
    /**
     * Image upload and delete share the upload prefix. Avatar, cover and base image uploads use
     * their own paths: user/setAvatar, anuser/setCover and anuser/baseimgupload.
     */
    public final static String UPLoadImage = "upload/image";//上传图片
    public final static String DeleteImage = "upload/delete-image";//删除图片
    /**
     * The FaceBcak spelling appears in PostFaceBcakContent, AnswerFaceBcakList and FaceBcakAnswer,
     * and renaming any of them means updating every reference. The path values themselves use
     * feedback or list.
     */
    public final static String PostFaceBcakContent = "answer/post-feedback";//提交反馈
    public final static String AnswerFaceBcakList = "answer/feedback-list";//反馈列表
    public final static String aBoutUs = "service/about";//关于我们
    public final static String COMMENT_INFO = "user/comment-info";//个人后台评论详情
    public final static String ANSWER_AWARD = "answer/award";//领取奖励
    /**
     * Withdrawal has several parallel path sets, and none can stand in for another. They are
     * can-withdraw-gold and can-withdraw-cash; withdraw/gold and withdraw/cash; coin-apply and
     * cash-apply with their check lists; withdraw/apply; and pay/CashApply.
     */
    public final static String CAN_WITHDRAW_GOLD = "withdraw/can-withdraw-gold";//提现金币
    public final static String CAN_WITHDRAW_CASH = "withdraw/can-withdraw-cash";//可以提现
    /**
     * The reward prefix covers monthly tickets and gifts. REWARD_LIST holds the gift-option path,
     * and a second gift set lives under Gift as getGiftList, sendGift and getGiftCab.
     */
    public final static String REWARD_TICKET_LOG = "reward/ticket-log";//月票记录
    public final static String REWARD_GIFT_LOG = "reward/gift-log";//礼物记录
    public final static String REWARD_TICKET_VOTE = "reward/ticket-vote"   ;//书籍兑换月票
    public final static String REWARD_TICKET_OPTION = "reward/ticket-option";//月票选项列表
    public final static String REWARD_GIFT_SEND = "reward/gift-send";//发送礼物
    public final static String REWARD_LIST = "reward/gift-option"; //礼物列表
    /**
     * REWARD_POST and REWARD_RULE sit under welfare, not reward, even though their names start
     * with REWARD_.
     */
    public final static String REWARD_POST = "welfare/timing-reward";//定时奖励
    public final static String REWARD_RULE = "welfare/timing-reward-rule";//定时奖励规则
    /**
     * The action is spelled buyGlod, matching the constant name, and that spelling is part of the
     * path.
     */
    public final static String BUY_GLOD = "pay/buyGlod"; //购买金币
    public final static String MESSAGE_CHECK = "message/check";//获取是否有未读信息
    public final static String FaceBcakAnswer ="answer/list" ;//获取问题类型
    /**
     * Comic purchase uses the dashed comic-chapter prefix, while the buy index uses
     * comic/actionBuyIndex. The purchase flow therefore spans two prefixes.
     */
    public final static String COMIC_buy_buy = "comic-chapter/buy";//漫画购买
    public final static String COMIC_buy_index = "comic/actionBuyIndex";//漫画购买页面
    public final static String COMIC_chapter = "comic/actionChapter";//漫画章节
    public final static String COMIC_free_time = "comic/free";//本站限时
    public final static String VIDEO_CHANNELS = "video/channels"; //频道  video/channels
    public final static String VIDEO_INDEX = "video/index"; //视频首页
    public final static String VIDEO_filter = "video/Filter"; //视频筛选
    public final static String VIDEO_FAV_LIST = "video/FavList";//收藏列表
    /**
     * COMIC_SHELF and VIDEO_FAV_LIST carry the same trailing note, but they are different paths:
     * comic/actionIndex and video/FavList.
     */
    public final static String COMIC_SHELF = "comic/actionIndex";//收藏列表
    public final static String COMIC_SHELF_ADD = "comic/actionAdd";//添加收藏

    public final static String COMIC_SHELF_DEL = "comic/actionDel";//删除收藏
    public final static String COMIC_catalog = "comic/actionCatalog";//目录
    /**
     * Comic rankings use the rank module, with comic-index for the headings and comic-list for the
     * entries. This mirrors rank/index and rank/book-list for novels.
     */
    public final static String COMIC_rank_index = "rank/comic-index";//漫画排行大Title
    public final static String COMIC_rank_list = "rank/comic-list";//漫画排行
    /**
     * Comic read history has list, add and delete paths built on the ComicReadLog stem.
     * comic/actionIndexLastRead is a separate path for the last-read entry.
     */
    public final static String COMIC_read_log = "comic/actionComicReadLog";//观看记录
    public final static String COMIC_read_log_add = "comic/actionAddComicReadLog";//增加记录
    public final static String COMIC_read_log_del = "comic/actionDelComicReadLog";//删除记录
    public final static String COMIC_list = "comic/actionList";//漫画列表

    public final static String COMIC_home_stock = "comic/actionHomeStock";//精选页

    public static final String CASH = "withdraw/apply";//提现

    public final static String MY_ORDER = "pay/vipOrder";//我的订单
    /**
     * Comic has two refresh paths: comic/fresh for the selection page and comic/actionRefresh for
     * the home page. Audio and book follow the same split, with audio/fresh beside
     * audio/actionRefresh and book/fresh beside novel/actionRefresh.
     */
    public final static String COMIC_NEW_REFRESH = "comic/fresh";//漫画精选页刷新
    public final static String COMIC_home_refresh = "comic/actionRefresh";//漫画首页刷新
    public final static String COMIC_recommend = "comic/actionRecommend";//漫画推荐
    public final static String AUDIO_NEW_REFRESH = "audio/fresh";//听书精选页刷新
    public final static String COMIC_featured = "comic/featured";//漫画精选

    public final static String COMIC_finish = "comic/finish";//漫画精选页完结

    public final static String BOOK_NEW_REFRESH = "book/fresh";//小说精选页刷新
    /**
     * Free listings are spread over audio/free-time, audio/free, book/free-time, book/free and
     * comic/free. The two book values differ only in the action.
     */
    public final static String AUDIO_FREE_TIME = "audio/free-time";//限时免费

    public final static String AUDIO_FINISHED = "audio/finished";//听书完结

    public final static String AUDIO_NEW_FEATURED = "audio/new-featured";//听书精选

    public final static String AUDIO_TOP_INDEX = "audio/top-index";//听书排行

    public final static String AUDIO_TOP_List = "audio/top-list";//听书排行列表

    public final static String AUDIO_FREE = "audio/free";//听书免费

    public final static String AUDIO_COMMENT = "user/audio-comment";//听书评论

    public final static String AUDIO_BAOYUE_LIST = "audio/baoyue-list";//听书包月

    /**
     * Audio chapter comments and downloads use the dashed audio-chapter prefix. Chapter info,
     * detail and buy option use AudioChapter instead, and the two spellings name separate paths.
     */
    public final static String AUDIO_CHAPTER_COMMENT_LIST = "audio-chapter/comment-list";//章节评论列表

    /**
     * Audio history uses actionAudioReadLog to list and actionAudioDelReadLog to delete. The add
     * action drops the Audio infix and is actionAddReadLog.
     */
    public final static String AUDIO_READ_LOG = "audio/actionAudioReadLog";//听书观看记录

    public final static String AUDIO_ADD_READ_LOG = "audio/actionAddReadLog";//听书增加日志
    public final static String AUDIO_CHAPTER_COMMENT_POST = "audio-chapter/comment-post";//章节评论发布

    /**
     * Audio favourites use actionAdd and actionDel, the same action names as the comic shelf, so
     * only the audio or comic prefix tells the paths apart.
     */
    public final static String AUDIO_FAV_ADD = "audio/actionAdd";//听书收藏

    public final static String AUDIO_FAV_USER_FAV = "audio/actionUserFav";//听书收藏夹

    public final static String AUDIO_CHAPTER_INFO = "AudioChapter/actionInfo";//听书章节信息

    public final static String AUDIO_DEL_READ_LOG = "audio/actionAudioDelReadLog";//听书删除观看记录

    public final static String AUDIO_FAV_DEL = "audio/actionDel";//听书删除收藏

    /**
     * COMIC_BARRAGE holds comic/barrage, while COMIC_tucao holds comic/tucao. Both are noted as
     * bullet comments, but they are different values.
     */
    public final static String COMIC_BARRAGE = "comic/barrage";//发弹幕
    public final static String COMIC_baoyue_list = "comic/baoyue-list";//包月列表
    /**
     * The user's own comic comments sit at user/comic-comments, alongside user/comments for novels
     * and user/audio-comment for audio.
     */
    public final static String COMIC_comment_list_MY = "user/comic-comments";//我的漫画评论
    public final static String COMIC_down = "comic/down";//漫画下载接口
    public final static String COMIC_down_option = "comic/down-option";//章节下载详情
    public final static String COMIC_comment_list = "comic/comment-list";//章节评论

    public final static String COMIC_tucao = "comic/tucao";//弹幕

    public final static String COMIC_sendcomment = "comic/post";//发章节评论

    public final static String COMIC_search_index = "comic/actionSearchIndex";//漫画搜索页



    public final static String COMIC_search = "comic/actionSearch";//漫画搜索结果

    public final static String USER_alipay_info = "user/set-alipay-info";//个人设置支付宝账号

    /**
     * FIRST_OPEN and gonggaoList are the only paths under the capitalised Service prefix. About,
     * detect, domain and CheckSetting use the lower-case service prefix.
     */
    public final static String FIRST_OPEN = "Service/Getlogad";//首次打开

    public final static String VIDEO_REFRESH = "video/refresh";//视频刷新
    public final static String VIDEO_info = "video/info";//详情

    public static final String NOVEL_SHARE = "novel/share-novel";
    public static final String ANSWER_PAGER = "answer/paper";

    public static final String GOLD_GASH = "withdraw/gold";
    public static final String MONEY_GASH = "withdraw/cash";
    public static final String SHELF_RECOMMEND = "novel/shelf-recommend";
    public static final String WITHDRAW_PAYINFO = "user/alipay-info";
    public static final String USER_ALL_COLLECT = "user/all-collect";
    public static final String CANCELACCOUNT = "user/CancelAccount";
    /**
     * AccountSafe and CancelAccount use CamelCase actions under user. The other safe-code paths
     * use dashes: set-safe-code, safe-code-exist and check-safe-code.
     */
    public static final String USER_ACCOUNTSAFE = "user/AccountSafe";//判断是否存在安全码
    public static final String WITH_DRAW_RECORD = "pay/withdorder";//提现记录
    public static final String WITHDRAW_SETSAFECODE = "user/set-safe-code";//设置安全码
    /**
     * Payee binding and payee info use the Sk stem in three casings: AccountSk, skInfo and SkAdd.
     */
    public static final String ACCOUNT_BIND = "user/AccountSk";//账号绑定
    public static final String WITHDRAW_complement_index = "user/skInfo";//收款信息
    public static final String WITHDRAW_complement_send = "user/SkAdd";//添加收款信息
    public static final String USER_MESSAGE = "user/NewMessage";//新消息
    public final static String MEMBER_CENTER = "user/vip-center";
    /**
     * The Makemoney prefix groups invite counts, invite info, the profit-share list and its index.
     * MAKING_MONKEY_LIST keeps its name as declared.
     */
    public final static String INVI_USER = "Makemoney/userCountinfo"  ;//邀请用户
    public final static String VLOGIN_device = "user/deviceLogin";
    public final static String VIP_PAY = "pay/action"  ;//支付
    public final static String WITH_INDEX = "pay/widthIndex";
    public final static String WITHDRAW_MY_COIN = "withdraw/my-coin"  ;//我的金币
    public final static String WITHDRAW_COIN_APPLY = "withdraw/coin-apply";
    public final static String WITHDRAW_COIN_APPLY_RECORD = "withdraw/coin-check-list";
    public final static String WITHDRAW_CASH_APPLY = "withdraw/cash-apply"  ;
    public final static String WITHDRAW_CASH_APPLY_RECORD = "withdraw/money-check-list";
    public final static String WITHDRAW_MY_CASH = "withdraw/my-cash"  ;//我的零钱
    public final static String MAKEINFO = "Makemoney/makeInfo"  ;//邀请信息
    public final static String USER_IS_VIP = "user/vip-status";
    public final static String chapter_text = "chapter/actionText";
    public final static String start_recommend = "user/start-recommend";
    /**
     * TASK_CENTR and taskcenter hold different paths, welfare/center and task/center, so they are
     * not aliases of one another.
     */
    public final static String TASK_CENTR = "welfare/center";
    public final static String taskcenter = "task/center";//任务中心
    public final static String WELFARE_INVITE_friend = "welfare/invite-friend";
    public final static String WELFARE_INVITE = "welfare/invite-index";
    public final static String MAKING_MONKEY_LIST = "Makemoney/listData"  ;//分润列表
    public final static String MAKING_MONEY_INDEX = "Makemoney/index"  ;//分润首页
    /**
     * Binding an invite code has two paths, user/bind-invite-code here and user/binguserCode
     * further down. welfare/invite-code is a third, separate path.
     */
    public final static String WELFARE_INPUT_CODE_POST = "user/bind-invite-code";
    public final static String WELFARE_INPUT_CODE = "welfare/invite-code";
    public final static String task_read = "user/actionTaskRead";
    public final static String ADD_READ_TIME = "user/actionUpReadTime";//上传阅读时长
    public final static String USER_DATA = "user/Data";//个人数据

    public final static String ADD_FAV = "video/addFav";
    public final static String SHARE = "share/info";
    public final static String USER_SIGN_CENTER = "welfare/sign-center";
    /**
     * WeChat and QQ login and binding use four user paths in two forms. The WeChat ones carry an
     * app- prefix, while qq-login and bind-qq do not.
     */
    public final static String bind_wechat = "user/app-bind-wechat";
    public final static String login_wechat = "user/app-login-wechat";
    public final static String login_qq = "user/qq-login";
    public final static String bind_qq = "user/bind-qq";
    public final static String push_state_up = "user/update-push-state";
    public final static String push_state = "user/push-state";
    public final static String LOCAL_STORE = "shell/book-info-list";
    /**
     * Novel chapter downloads use chapter/down-option, chapter/down-url and chapter/down. Comics
     * use comic/down and comic/down-option, and audio uses audio-chapter/down.
     */
    public final static String DOWN_OPTION = "chapter/down-option";
    public final static String DOWN_URL = "chapter/down-url";
    public final static String ANSWER_FAQ = "answer/faq";
    public final static String CASH_APPLY = "pay/CashApply";//提现申请

    //小说接口

    public final static String mAudioReadLog = "audio/actionIndexLastRead";//听书上次阅读
    /**
     * mAudioReadLog and mComicReadLog both use actionIndexLastRead and differ only in the prefix.
     */
    public final static String mComicReadLog = "comic/actionIndexLastRead";//漫画阅读记录
    public final static String mRankUrl = "rank/index";//整个排行榜界面
    public final static String mRankListUrl = "rank/book-list";//排行榜内容接口
    public final static String mBookStoreUrl = "novel/index";//书库接口
    public final static String mBaoyueIndexUrl = "book/baoyue-index";//包月
    public final static String free_time = "book/free-time";//限时免费
    public final static String book_refresh = "novel/actionRefresh";//小说页刷新
    public final static String mSyncDeviceIdUrl = "user/sync-device";//同步设备ID
    public final static String mChapterBuyIndex = "chapter/buy-index";//购买章节购买首页数据
    public final static String mSearchVideoUrl = "video/Search";//视频搜索
    public final static String mSearchVideoUrlIndex = "video/actionSearchIndex";//视频搜索页
    public final static String mBookInfoUrl = "novel/actionInfo";//小说详情接口
    public final static String mFreeTimeUrl = "book/free";//本站限时免费
    public final static String mCommentListUrl = "comment/list";//评论列表
    public final static String mUserCommentsUrl = "user/comments";//个人后台评论列表
    public final static String add_read_log = "user/actionAddReadLog";//增加阅读记录
    /**
     * mBookReadLog keeps the indexReda_log spelling. Novel reading history also has
     * user/actionReadLog, user/actionAddReadLog and user/actionDelReadLog under user.
     */
    public final static String mBookReadLog = "novel/indexReda_log";//小说阅读记录
    public final static String mSearchUrl = "novel/actionSearch";//搜索
    public final static String mCommentPostUrl = "comment/post";//发评论
    public final static String mUserSetAvatarUrl = "user/setAvatar";//上传头像
    public final static String mUserSetGender = "user/SetGender";//上传性别

    public final static String mUserSetNicknameUrl = "user/SetNickname";//上传昵称
    public final static String mUserBindPhoneUrl = "user/BindMobile";//手机号绑定
    public final static String mCategoryIndexUrl = "novel/actionCategoryIndex";//小说二级分类
    public final static String mFinishUrl = "book/finish";//完本
    public final static String mRecommendUrl = "novel/actionRecommend";//图书详情推荐
    public final static String AUDIO_RECOMMEND = "audio/actionRecommend";//有声小说推荐
    public final static String AUDIO_INFO = "audio/actionInfo";//有声小说详情
    public final static String AUDIO_CATALOG = "audio/actionCatalog";//有声小说目录
    public final static String mUserCenterUrl = "user/index";//个人后台
    public final static String mSearchIndexUrl = "novel/actionSearchIndex";//搜索页面
    public final static String AUDIO_INDEX = "audio/actionIndex";//听书频道
    public final static String AUDIO_REFRESH = "audio/actionRefresh";//听书页刷新接口
    public final static String AUDIO_CATEGORY_INDEX = "audio/actionCategoryIndex";//听书二级标签
    public final static String mMessageUrl = "user/sendSms";//发送短信；
    public final static String mBookDelCollectUrl = "user/actionCollectDel";//删除收藏
    public final static String mBookAddCollectUrl = "user/actionCollectAdd";//添加收藏
    /**
     * Three chapter catalog paths coexist: actionNewCatalog, the older actionCatalog, and
     * new-catalogad for catalogs with ads. Switching the constant a caller uses changes the server
     * action reached.
     */
    public final static String mChapterCatalogUrl = "chapter/actionNewCatalog";//章节目录
    public final static String mChapterCatalogUrl_old = "chapter/actionCatalog";//章节目录
    public final static String mChapterCatalogUrlAd = "chapter/new-catalogad";//广告章节目录
    public final static String mChapterDownUrl = "chapter/down";//章节下载
    /**
     * Novel chapter purchase uses chapter/actionBuy. It sits alongside chapter/buy-index for the
     * buy page data and chapter/checkbuy for checking a purchase.
     */
    public static final String mChapterBuy = "chapter/actionBuy";//购买章节
    public static final String check_safe_code_exist = "user/safe-code-exist";//安全码是否存在

    public final static String mPayRechargeCenterUrl = "pay/center";//充值中心
    public final static String mPayGoldDetailUrl = "pay/actionGoldDetail";//金币明细
    public static final String mPayBaoyueCenterUrl = "pay/actionBaoyueCenter";//包月
    /**
     * WeChat Pay and Alipay each have their own pay path. VIP_PAY holds pay/action, and
     * Shop/paychannel lists the shop's payment methods.
     */
    public static final String mWXPayUrl = "pay/wxpay";//微信支付
    public static final String mAlipayUrl = "pay/alipay";//支付宝支付

    public static final String mBookCollectUrl = "user/actionBookCollect";//收藏列表
    public static final String mDiscoveryUrl = "book/new-featured";//精选页


    //通用
    public static final String service_detect = "service/detect";//服务器地址检测接口
    /**
     * service_domain is the only value that starts with a slash. Joining it to a base ending in
     * api/ gives api//service/domain, whereas service_detect above joins as api/service/detect.
     */
    public static final String service_domain = "/service/domain";//换域名
    public static final String check_setting = "service/CheckSetting";//检查更新
    public static final String jMobileLoginUrl = "user/auth-mobile-login";//一键登录
    public static final String mMobileLoginUrl = "user/mobileLogin";//验证码登录
    /**
     * wsURL alone includes a query string with four parameters. Any extra parameter must be added
     * with an ampersand rather than a question mark, and the path segment after app/ is kept
     * exactly as written.
     */
    public final static String wsURL = "app/xd5bgugi03uzg9wl?protocol=7&client=js&version=4.1.0&flash=false";
    public static final String mUserUpdateMobileUrl = "user/UpdateMobile";//修改手机号码


    //直播----------------------------------
    public static final String upUserInfo = "anuser/upUserInfo";//更新前台信息
    /**
     * Fee info comes from getFeeInfo under video and under photo. myvideo_getfree and getFee are
     * two more price paths, under myvideo and photo.
     */
    public static final String videoGetFeeInfo = "video/getFeeInfo";//视频价格信息
    /**
     * The live module holds the call steps. The anchor launches and answers, the user confirms,
     * timed charging starts, and each side hangs up through its own path. checkConversa further
     * down also sits under live.
     */
    public static final String timeCharge = "live/timeCharge";//开始计时扣费
    public static final String userHang = "live/userHang";//用户挂断
    public static final String anchorLaunch = "live/anchorLaunch";//主播开始邀请
    public static final String anchorAnswer = "live/anchorAnswer";//主播进行中
    public static final String anchorHang = "live/anchorHang";//主播挂断
    public static final String userAnswer = "live/userAnswer";// 用户确认连接
    public static final String checklive = "live/checklive";//有无直播
    public static final String checkstatus = "live/checkstatus";// 检测用户状态
    public static final String toAppointment = "live/toAppointment";//预约
    /**
     * Private chat paths use the capitalised Im prefix for buying, message checks, relation checks
     * and getMultiInfo.
     */
    public static final String imBuyIm = "Im/buyIm";//购买私聊
    public static final String checkIMMsg = "Im/checkIMMsg";//检查私聊消息
    //直播----------------------------------

    //安全码
    public static final String check_safe_code = "user/check-safe-code";//验证安全码

    /**
     * read_log holds user/actionReadLog, a different path from mBookReadLog under novel.
     */
    public static final String auto_sub = "user/autosub";//自动订阅
    public static final String read_log = "user/actionReadLog";//阅读记录
    public final static String check_idea = "anuser/check_idea";
    public static final String COMIC_info = "comic/actionInfo";//漫画详情

    public final static String audio_chapter_down = "audio-chapter/down";//听书下载

    public final static String sIgninhttp = "welfare/sign";//签到

    //小视频
    public final static String del_read_log = "user/actionDelReadLog";//删除阅读记录

    /**
     * The videoRank prefix is shared by just these two paths, one for the newest list and one for
     * its tabs.
     */
    public final static String actionNewList = "videoRank/actionNewList";//最新列表
    public final static String actionNewTab = "videoRank/actionNewTab";//最新标签


    //我发布的视频
    public final static String myVideoAddView = "myvideo/addView";//发布视频增加浏览次数
    public final static String addShare = "myvideo/addShare";//发布视频增加分享
    public final static String getRecommendVideos = "myvideo/getRecommendVideos";//根据给的ID返回关联视频
    public final static String setReport = "myvideo/setReport";//举报视频
    public final static String actionGeturl = "moreapp/actionGeturl";//更多APP
    public final static String moreapp = "moreapp/index";//更多APP首页
    public final static String agent_add = "agent/add";//注册代理
    /**
     * The dazhaohu prefix groups the greeting lists, check, send, add and delete, along with imup
     * and updes, which carry no note.
     */
    public final static String dazhaohuLists = "dazhaohu/lists";//默认打招呼列表
    public final static String dazhaohuAlllists = "dazhaohu/alllists";//所有打招呼列表
    public final static String dazhaohuCheck = "dazhaohu/check";//打招呼验证
    public final static String dazhaohuSend = "dazhaohu/send";//打招呼
    public final static String imup = "dazhaohu/imup";
    public final static String dazhaohuDel = "dazhaohu/del";//删除
    public final static String dazhaohuupdes = "dazhaohu/updes";
    public final static String dazhaohuAdd = "dazhaohu/add";
    //注册代理
    public final static String agentuserStatus = "agent/agentuserStatus";//代理状态
    public final static String agentuserlist = "agent/agentuserlist";//推广会员
    public final static String agentAddUser = "agent/agentAddUser";//添加推广会员
    /**
     * shuikanguowo and hongNianglist use the capitalised Anuser prefix, unlike the many lower-case
     * anuser paths such as check_idea and setReport.
     */
    public final static String shuikanguowo = "Anuser/shuikanguowo";//谁看过我
    /**
     * Follow data sits under Subscribe, with setSubscribe, getSubscribeNums, getMeto and getTome.
     * anuser/setAttent and anuser/getAttentList form a second follow pair under another prefix.
     */
    public final static String setSubscribe = "Subscribe/setSubscribe";//关注后台
    public final static String getSubscribeNums = "Subscribe/getSubscribeNums";//关注数量
    public final static String getMeto = "Subscribe/getMeto";//关注我的
    public final static String getTome = "Subscribe/getTome";//我关注的
    public final static String binguserCode = "user/binguserCode";//绑定邀请码
    public final static String getClearuser = "user/getClearuser";//清除用户数据
    public final static String setDisturbSwitch = "anuser/setDisturbSwitch";//免打扰开关设置
    public final static String imCheck = "Im/check";//im关系验证
    public final static String hongNianglist = "Anuser/hongNianglist";//红娘权限
    public final static String getReportClass = "anuser/getReportClass";//获取私聊举报的方式

    //分销中心
    public final static String getIncomeList = "distribution/getIncomeList";//   	已结算收益
    public final static String getDisList = "distribution/getDisList";//获取提成
    public final static String getInviteInfo = "distribution/getInviteInfo";//获取邀请链接
    /**
     * Video price is set through both myvideo/setVideo and anuser/setVideoValue, which are two
     * distinct paths. Voice price has its own setVoiceValue.
     */
    public final static String setVideo = "myvideo/setVideo";//设置视频金额
    public final static String getVideoInfo = "anuser/getVideoInfo";//获取视频通话信息
    public final static String setVideoValue = "anuser/setVideoValue";//设置视频金额
    public final static String setVoiceValue = "anuser/setVoiceValue";//设置音频金额
    public final static String setVideoSwitch = "anuser/setVideoSwitch";//视频通话开关
    public final static String setVoiceSwitch = "anuser/setVoiceSwitch";//音频通话开关
    public final static String myVideo = "myvideo/myVideo";//个人后台我发布的视频
    public final static String setBlack = "anuser/setBlack";//黑名单进行修改；
    public final static String getBeauty = "anuser/getBeauty";//获取设置后台美颜数据
    public final static String setBeauty = "anuser/setBeauty";//设置美颜数据
    public final static String getVoiceInfo = "anuser/getVoiceInfo";//获取语音通话信息
    public final static String setCover = "anuser/setCover";//更改封面
    public final static String setUserOnline = "anuser/setUserOnline";//设置用户在线
    public final static String setAttent = "anuser/setAttent";//设置关注和取消关注
    public final static String getHot = "anuser/getHot";//热
    public final static String getRecommuser = "anuser/getRecommuser";//推荐
    public final static String getNew = "anuser/getNew";//最新
    public final static String getNearby = "anuser/getNearby";//附近
    public final static String getUserList = "anuser/getUserList";//获取分类列表
    public final static String getAttentList = "anuser/getAttentList";//获取关注列表
    public final static String setLocal = "user/setLocal";//设置本地地址
    public final static String noshowcity = "anuser/noshowcity";//不显示城市
    public final static String xquserlist = "anuser/xquserlist";//用户列表
    public final static String verifiedIDCard = "anuser/verifiedIDCard";//身份证认证
    public final static String verifiedIDCard2 = "anuser/verifiedIDCard2";//身份证认证2
    public final static String AuthorAuth = "anuser/setAuthorAuth";//作者认证
    public final static String baseimgupload = "anuser/baseimgupload";//图片上传


    /**
     * Report categories come from myvideo/getReport for videos and from anuser/getReportClass for
     * private chat.
     */
    public final static String getReport = "myvideo/getReport";//获取举报分类列表
    public final static String myvideoDelete = "myvideo/delVideo";//删除视频
    public final static String myvideo_setPublic = "myvideo/setPublic";//设置视频状态
    /**
     * The admin/event paths are the only ones with a two-segment prefix. They cover uploads, voice
     * upload, support info and the chat calls.
     */
    public final static String uploadApi = "admin/event/uploadApi";//上传api
    public final static String kfInfo = "admin/event/getKfInfo";//获取客服交流信息
    public final static String chat = "admin/event/chatv2";//聊天
    public final static String chatMessage = "admin/event/chatMessage";//聊天消息
    public final static String chatdata = "admin/event/chatdata";//聊天数据
    public final static String setAnuserReport = "anuser/setReport";//举报用户

    public final static String getUserHome = "anuser/getUserHome";//得到用户首页数据

    public final static String getFreelist = "novel/getFreelist";//精选限时
    public final static String uploadVoiceApi = "admin/event/uploadVoiceApi";//上传语音api
    public final static String getGiftList = "Gift/getGiftList";//获取礼物列表
    public final static String sendGift = "Gift/sendGift";//发送礼物
    public final static String getGiftCab = "Gift/getGiftCab";//礼物信息
    /**
     * Video purchase lists point choices through video/BuyOption and confirms through
     * video/BuyConfirm, and VIDEO_BUY reads video/BuyLog. myvideo/buyVideo is a separate purchase
     * path for published videos.
     */
    public final static String buy_confirm = "video/BuyConfirm";//视频购买
    public final static String video_purchase_option = "video/BuyOption";//点数选择

    public final static String audio_chapter_buyoption = "AudioChapter/actionBuyOption";//听书章节购买选择

    public final static String audio_chapter_buy = "audio/actionBuy";//听书章节购买

    public final static String video_user_watch_log = "video/user-watch-log";//用户观看记录

    public final static String video_chapter = "video/chapter";//视频章节

    /**
     * Shop paths appear under both Shop and shop, and addresses under Shopaddress. Each value
     * keeps its own casing, so changing a prefix's case changes the path.
     */
    public final static String goodsinfo = "Shop/goodsinfo";//商品详情
    public final static String shopIindex = "Shop/index";//首页
    public final static String checkConversa = "live/checkConversa";//是否发起连接
    public final static String shopOrderInfo = "Shop/getOrderInfo";//订单信息
    public final static String cancelOrder = "Shop/can_order";//取消订单
    public final static String setPhoto = "photo/setPhoto";//设置照片
    public final static String photoGetFeeInfo = "photo/getFeeInfo";//照片价格信息
    public final static String myvideo_getfree = "myvideo/getFee";//获取视频价格
    public final static String myVideoBanner = "myvideo/banner";//获取视频轮播图
    public final static String myVideoBuyVideo = "myvideo/buyVideo";//购买视频
    public final static String shopDelete = "Shopaddress/deladdress";//删除地址
    public final static String getNewmsg = "user/getNewmsg";//获取消息数量
    public final static String paychannel = "Shop/paychannel";//支付方式列表
    /**
     * After-sales paths sit under the lower-case shop prefix: addthorder, adduserwuliu, applyinfo,
     * chexiao, thindex and getReturnType.
     */
    public final static String addthorder = "shop/addthorder";//申请售后
    public final static String adduserwuliu = "shop/adduserwuliu";//售后物流信息

    public final static String myPhoto = "photo/myPhoto";//我的照片
    public final static String qrshouhuo = "Shop/qrshouhuo";//确认收货
    public final static String shopCatgoods = "Shop/catgoods";//商品分类列表
    public final static String applyinfo = "shop/applyinfo";//售后申请信息
    public final static String shopaddressAdd = "Shopaddress/add";//添加送货地址
    public final static String shopWuliu = "shop/wuliu";//物流
    public final static String chexiao = "shop/chexiao";//撤销售后
    public final static String shopPuraddorder = "Shop/puraddorder";//提交订单
    public final static String shopPursure = "Shop/pursure";//确认购买
    public final static String shopShareGoods = "shop/shareGoods";//分享商品

    public final static String getReturnType = "shop/getReturnType";//退货类型
    public final static String shopaddressGetinfo = "Shopaddress/getinfo";//地址详情
    public final static String shopaddressIndex= "Shopaddress/index";//获取地址
    public final static String shopaddressEdit= "Shopaddress/edit";//编辑地址
    public final static String getRebacktype = "Adbackset/getRebacktype";
    public final static String getOutstatus = "Adbackset/getOutstatus";
    public final static String upRestatus = "Adbackset/upRestatus";


    public final static String shopThindex = "shop/thindex";//退货首页
    /**
     * Photo paths cover public state, price, deletion, views, home photos and buying. The photo
     * wall uses anuser/setWall, delWall and myWall instead.
     */
    public final static String setPublic = "photo/setPublic";//设置照片状态
    public final static String getFee = "photo/getFee";//获取照片价钱
    public final static String delPhoto = "photo/delPhoto";//删除照片
    public final static String setWall = "anuser/setWall";//私密图片上墙
    public final static String delWall = "anuser/delWall";//删除私密图片上墙
    public final static String myWall = "anuser/myWall";//我的照片墙
    public final static String getHomePhoto = "photo/getHomePhoto";//首页图片
    public final static String buyPhoto = "photo/buyPhoto";//购买照片
    public final static String addLike = "myvideo/addLike";//点赞
    public final static String VIDEO_BUY = "video/BuyLog";//视频购买记录
    public final static String  getHomeVideo  = "myvideo/getHomeVideo";//视频列表首页
    public final static String getMultiInfo = "Im/getMultiInfo";
    public final static String addView = "photo/addView";//照片增加浏览次数
    public final static String advertGeturl = "Advert/geturl";
    /**
     * checkvip holds anuser/vipbuytel, whose action name differs from the constant. USER_IS_VIP is
     * a separate path, user/vip-status.
     */
    public final static String checkvip = "anuser/vipbuytel";//检测是否是vip
    /**
     * The ruzhuka actions under anuser cover buying the card, reading it and counting it.
     */
    public final static String buyruzhuka = "anuser/buyruzhuka";//购买入驻卡
    public final static String ggClick = "Advert/ggClick";//广告点击
    public final static String getuserTel = "anuser/getuserTel";//获取用户电话
    public final static String buyTel = "anuser/buyTel";//购买电话
    public final static String ruzhuka = "anuser/ruzhuka";//入驻卡
    public final static String checkbuy = "chapter/checkbuy";//检查章节购买
    public final static String ruzhukanum = "anuser/ruzhukanum";//入驻卡数量
    /**
     * upVideo holds Smsapi/uploadAudio, the only path under Smsapi. Its action names audio,
     * although the constant names video.
     */
    public final static String upVideo  ="Smsapi/uploadAudio";
    public final static String mvideoCheck  ="Advert/mvideoCheck";
    public final static String gonggaoList = "Service/gonggaoList";//公告列表
    /**
     * userziliao and getNewmsg are user paths, separate from user/NewMessage and message/check,
     * which also deal with messages.
     */
    public final static String userziliao = "user/userziliao";//用户资料
}
