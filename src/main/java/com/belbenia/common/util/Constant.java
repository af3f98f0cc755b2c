/*
 * Gives each screen path a single shared name as a public static final String, with a short note
 * on the meaning of each beside it. Every value has two segments, main or login followed by a
 * screen name, and the class holds no state and no logic.
 */
package com.belbenia.common.util;

public class Constant {

    /**
     * Each of these is a compile-time constant, so Java copies its value into every class that
     * reads it; after changing a value, recompile all users or they keep the old string.
     */
    public static final String ACTIVITY_URL_MAIN = "/main/MainActivity";  //主页
    /**
     * Six entries use the login group: LOGIN, RESET, FORGET, CODE, DE and WELCOME; all the others
     * use main.
     */
    public static final String ACTIVITY_URL_LOGIN = "/login/LoginActivity";  //登录
    public static final String ACTIVITY_URL_RESET = "/login/ResetActivity";  //重置
    public static final String ACTIVITY_URL_FORGET = "/login/ForGetActivity";  //忘记密码
    /**
     * Values are plain strings, so keep each exactly as written, letter case and spelling
     * included, when copying or moving it.
     */
    public static final String ACTIVITY_URL_CODE = "/login/CodeAtivity";  //验证码
    public static final String ACTIVITY_URL_DYNAM = "/main/DynamicActivity";  //动态
    /**
     * TECHNI here and SKILL below share the same note yet hold different values, TechniqueActivity
     * and SkillActivity.
     */
    public static final String ACTIVITY_URL_TECHNI = "/main/TechniqueActivity";  //技能
    public static final String ACTIVITY_URL_ESTABLISH = "/main/EstablishActivity";  //技能创建
    public static final String ACTIVITY_URL_FRIENDS = "/main/FriendsActivity";  //好友
    public static final String ACTIVITY_URL_ADDFRIENDS = "/main/AddfriendsActivity";  //添加好友
    public static final String ACTIVITY_URL_SKILL = "/main/SkillActivity";  //技能
    public static final String ACTIVITY_URL_ACCO = "/main/AccountActivity";  //账户
    public static final String ACTIVITY_URL_BAO = "/main/MyBagActivity";  //我的包包
    /**
     * HELP and HELPCENTER share a note but hold different values, HelpActivity and
     * HelpcenterActivity; choose by value, not by note.
     */
    public static final String ACTIVITY_URL_HELP = "/main/HelpActivity";  //帮助中心
    public static final String ACTIVITY_URL_US = "/main/UsActivity";  //关于我们
    public static final String ACTIVITY_URL_VISITOR = "/main/VisitorActivity";  //访客
    /**
     * SET and MEPER further down carry the same note, but their values differ: SetActivity and
     * MePersonalityActivity.
     */
    public static final String ACTIVITY_URL_SET = "/main/SetActivity";  //设置
    public static final String ACTIVITY_URL_PERSON = "/main/PersonalActivity";  //个人信息
    public static final String ACTIVITY_URL_PARTICU = "/main/ParticularsActivity";  //查询订单
    public static final String ACTIVITY_URL_BLACK = "/main/BlacklistActivity";  //黑名单
    public static final String ACTIVITY_URL_HELPCENTER = "/main/HelpcenterActivity";  //帮助中心
    public static final String ACTIVITY_URL_HELPDETAIL = "/main/HelpdetailsActivity";  //帮助详情
    public static final String ACTIVITY_URL_ADMIN = "/main/AdministratorActivity";  //管理员
    /**
     * Three constants carry the same note: this one, ORDER_DETAIL and ORDER_DETAIL2, with the
     * values DetailsActivity, OrderDetailActivity and OrderDetailActivity2.
     */
    public static final String ACTIVITY_URL_DETAIL = "/main/DetailsActivity";  //订单详情
    public static final String ACTIVITY_URL_AUTO = "/main/AuthoritiesActivity";  //权限
    public static final String ACTIVITY_URL_RELESE = "/main/ReleseMessageActivity";  //发布状态
    /**
     * PER and MEPER further down are distinct paths, PersonalityActivity and
     * MePersonalityActivity.
     */
    public static final String ACTIVITY_URL_PER = "/main/PersonalityActivity";  //个性
    public static final String ACTIVITY_URL_ADOLE = "/main/AdolescentActivity";  //青少年模式
    public static final String ACTIVITY_URL_MYFAVOR = "/main/MyfavoriteActivity";  //我的收藏
    public static final String ACTIVITY_URL_COLLECT = "/main/CollectActivity";  //收藏
    public static final String ACTIVITY_URL_CO = "/main/CommentdetailsActivity";  //评论详情
    public static final String ACTIVITY_URL_AGREEMENT = "/main/AgreementActivity";  //用户协议
    public static final String ACTIVITY_URL_ADOLESTART = "/main/StartmodeActivity";  //开启模式
    public static final String ACTIVITY_URL_ADOLESURE = "/main/SureStartmodeActivity";  //确认开启模式
    public static final String ACTIVITY_URL_DETAIL_GOLD = "/main/GoldDetailsActivity";  //钻石详情
    public static final String ACTIVITY_URL_FORDIAM = "/main/FordiamondActivity";  //用于兑换钻石
    public static final String ACTIVITY_URL_MOENY = "/main/MoenyActivity";  //钱
    public static final String ACTIVITY_URL_PHONE = "/main/PhoneActivity";  //电话
    public static final String ACTIVITY_URL_WITH = "/main/WithdrawActivity";  //提现
    public static final String ACTIVITY_URL_VERMI = "/main/VermicelliAvtivity";  //粉丝
    public static final String ACTIVITY_URL_ATTEN = "/main/AttentionActivity";  //关注
    public static final String ACTIVITY_URL_FEED = "/main/FeedbackActivity";  //反馈
    public static final String ACTIVITY_URL_SYSTEM = "/main/SystemmessagesActivity";  //系统消息
    public static final String ACTIVITY_URL_XIEYI = "/main/XieyiActivity";  //推广
    public static final String ACTIVITY_URL_REPORT = "/main/ReportActiivty";  //举报
    /**
     * This name starts with AFCTIVITY_URL_, so a search for the ACTIVITY_URL_ prefix does not find
     * it.
     */
    public static final String AFCTIVITY_URL_REAL = "/main/RealActivity";  //实名认证
    public static final String ACTIVITY_URL_INVITE = "/main/InvitedrecordActivity";  //推广记录
    public static final String ACTIVITY_URL_UPDATE = "/main/UpdateActiivty";  //更新app版本
    public static final String ACTIVITY_URL_XBANNER = "/main/XbannerActiivty";  //广告
    public static final String ACTIVITY_URL_IMEGG = "/main/IMEggActivity";  //蛋蛋二级
    public static final String ACTIVITY_URL_IMAGE = "/main/ImageActivity";  //图片
    public static final String ACTIVITY_URL_CHAT = "/main/ChatActivity";  //文本消息
    public static final String ACTIVITY_URL_CONFIRM = "/main/ConfirmActivity";  //用于显示图片的过渡Activity
    public static final String ACTIVITY_URL_PROP = "/main/PropActivity";  //道具
    public static final String ACTIVITY_URL_TASK = "/main/TaskActivity";  //任务
    public static final String ACTIVITY_URL_RECH = "/main/RechargeActivity";  //充值
    public static final String ACTIVITY_URL_ROOM_USER="/main/RoomUserActivity";//房主和管理员点击麦克风需要谈论的Activity
    public static final String ACTIVITY_URL_SHOW_INVITED="/main/InvitedActivity";//显示所有邀请码
    /**
     * The name mixes cases as AddBLACK, and references have to use it exactly that way.
     */
    public static final String ACTIVITY_URL_AddBLACK="/main/AddBlackActivitiy";//添加黑名单
    public static final String ACTIVITY_URL_ROOM_SET="/main/RoomSetActivity";//房间设置activity
    public static final String ACTIVITY_URL_ROOM_CHAT ="/main/P2PChatActivity" ;//房间单聊enent
    /**
     * SKILL_ADD and SKILL_UPDATE share one note but are separate paths, AddSkillActivity and
     * UpdateSkillActivity.
     */
    public static final String ACTIVITY_URL_SKILL_ADD ="/main/AddSkillActivity" ;//添加或者修改技能
    public static final String ACTIVITY_URL_SKILL_UPDATE ="/main/UpdateSkillActivity" ;//添加或者修改技能
    public static final String ACTIVITY_URL_NAME = "/main/NameActivity";  //名称
    public static final String ACTIVITY_URL_RANK = "/main/RankingActivity";  //排行榜
    public static final String ACTIVITY_URL_RANK_ROOM = "/main/RoomRankingActivity";  //房间排行榜
    /**
     * BLACK_SET is separate from BLACK above: BlacklistSetActivity versus BlacklistActivity.
     */
    public static final String ACTIVITY_URL_BLACK_SET = "/main/BlacklistSetActivity";  //黑名单页面
    public static final String ACTIVITY_URL_PROGRESS = "/main/ProgressActivity";  //进度
    public static final String ACTIVITY_URL_SENDSFRIENDS = "/main/SendsFriendsActivity";  //添加朋友
    public static final String ACTIVITY_URL_WEB = "/main/WebActivity";  //内部弹框
    public static final String ACTIVITY_URL_MALL = "/main/MallActivity";  //商城
    public static final String ACTIVITY_URL_EDIT = "/main/EditdataActivity";  //修改信息
    public static final String ACTIVITY_URL_GR= "/main/GradeActivity";  //房间管理
    public static final String ACTIVITY_URL_REPORT_ROOM = "/main/ReportRoomActiivty";  //房间举报
    public static final String ACTIVITY_URL_SE = "/main/SearchActivity";  //搜索房间好友等
    public static final String ACTIVITY_URL_VISIHIER = "/main/HierarchyAcctivity";  //排行榜进入别人的信息
    public static final String ACTIVITY_URL_ROOM_ONLINE = "/main/RoomOnlineActivity";  //在线用户
    public static final String ACTIVITY_URL_ROOM_INVITED = "/main/InvitedfriendsActivity";  //房间邀请好友
    public static final String ACTIVITY_URL_MEPER = "/main/MePersonalityActivity";  //设置
    public static final String ACTIVITY_URL_MEROOM = "/main/MeRoomActivity";  //自己的房间
    public static final String ACTIVITY_URL_ROOM = "/main/RoomActivity";  //房间
    /**
     * DE sits among the main entries, but its value is in the login group.
     */
    public static final String ACTIVITY_URL_DE = "/login/DetailedActivity";  //详细
    public static final String ACTIVITY_URL_ORDER= "/main/OrderActivity";  //我的订单
    public static final String ACTIVITY_URL_ORDER_DETAIL = "/main/OrderDetailActivity";  //订单详情
    /**
     * ORDER_DETAIL2 differs from ORDER_DETAIL only by the trailing 2 in its value.
     */
    public static final String ACTIVITY_URL_ORDER_DETAIL2 = "/main/OrderDetailActivity2";  //订单详情
    public static final String ACTIVITY_URL_WELCOME = "/login/WelcomeActivity";  //欢迎页
}
