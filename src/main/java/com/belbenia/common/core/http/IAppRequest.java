package com.belbenia.common.core.http;

import com.belbenia.common.bean.AddFriendsBean;
import com.belbenia.common.bean.AdminList;
import com.belbenia.common.bean.AdminModel;
import com.belbenia.common.bean.AgreementBean;
import com.belbenia.common.bean.BannerList;
import com.belbenia.common.bean.BaoList;
import com.belbenia.common.bean.BlackList;
import com.belbenia.common.bean.CirtiBean;
import com.belbenia.common.bean.CodeBean;
import com.belbenia.common.bean.CollectBean;
import com.belbenia.common.bean.CommentBean;
import com.belbenia.common.bean.ConcernList;
import com.belbenia.common.bean.ConditionList;
import com.belbenia.common.bean.ContributionList;
import com.belbenia.common.bean.ConversionList;
import com.belbenia.common.bean.DataList;
import com.belbenia.common.bean.DiamondList;
import com.belbenia.common.bean.DressBeanList;
import com.belbenia.common.bean.EstabBean;
import com.belbenia.common.bean.FindUserModel;
import com.belbenia.common.bean.FriendList;
import com.belbenia.common.bean.GameRecordBean;
import com.belbenia.common.bean.GameShowBean;
import com.belbenia.common.bean.GetRoomAllList;
import com.belbenia.common.bean.GivingGiftsModel;
import com.belbenia.common.bean.GoldList;
import com.belbenia.common.bean.GradeList;
import com.belbenia.common.bean.HeadlineBean;
import com.belbenia.common.bean.HelpModel;
import com.belbenia.common.bean.HieraList;
import com.belbenia.common.bean.HomePhoto;
import com.belbenia.common.bean.ListBean;
import com.belbenia.common.bean.MedressBeanList;
import com.belbenia.common.bean.MessageNum;
import com.belbenia.common.bean.MissionList;
import com.belbenia.common.bean.MoenyBean;
import com.belbenia.common.bean.NearbyList;
import com.belbenia.common.bean.Notice;
import com.belbenia.common.bean.OrderModel;
import com.belbenia.common.bean.OrderUnReadModel;
import com.belbenia.common.bean.PerBean;
import com.belbenia.common.bean.PersonalBean;
import com.belbenia.common.bean.ProportionBean;
import com.belbenia.common.bean.RandomBean;
import com.belbenia.common.bean.RankBean;
import com.belbenia.common.bean.RecgiftsBean;
import com.belbenia.common.bean.RechargeList;
import com.belbenia.common.bean.RecommTypeBeanList;
import com.belbenia.common.bean.RecommendBeanList;
import com.belbenia.common.bean.RoomBean;
import com.belbenia.common.bean.RoomChargeModel;
import com.belbenia.common.bean.RoomChooseSongModel;
import com.belbenia.common.bean.RoomCode;
import com.belbenia.common.bean.RoomCollectModel;
import com.belbenia.common.bean.RoomEggRewardBean;
import com.belbenia.common.bean.RoomFlowDayModel;
import com.belbenia.common.bean.RoomFlowModel;
import com.belbenia.common.bean.RoomGiftBean;
import com.belbenia.common.bean.RoomModel;
import com.belbenia.common.bean.RoomSearchMusicModel;
import com.belbenia.common.bean.RoomUserConList;
import com.belbenia.common.bean.RoomYDSongModel;
import com.belbenia.common.bean.SearchBean;
import com.belbenia.common.bean.SkillMeBean;
import com.belbenia.common.bean.SysItemBean;
import com.belbenia.common.bean.TaskList;
import com.belbenia.common.bean.ThesessionBean;
import com.belbenia.common.bean.UserFansBeanList;
import com.belbenia.common.bean.VerifyBean;
import com.belbenia.common.bean.VisorList;
import com.belbenia.common.bean.WheatModel;
import com.belbenia.common.bean.WithList;
import com.belbenia.common.bean.WithdrawList;
import com.belbenia.common.bean.WxBean;
import com.belbenia.common.bean.WxPayBean;
import com.belbenia.common.util.UpImage;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's API: one POST per call, the path is the method's name, the body the request's
 * JSON; the answer is the envelope Result around the type the caller's DataCall expects.
 */
public interface IAppRequest {

    /** 申请提现 */
    @POST("adCash")
    Observable<Result<Object>> adCash(@Body RequestBody body);

    /** 拉黑用户 */
    @POST("addBlackList")
    Observable<Result<Object>> addBlackList(@Body RequestBody body);

    /** 发送好友申请 */
    @POST("addFriend")
    Observable<Result<Object>> addFriend(@Body RequestBody body);

    /** 创建私聊会话 */
    @POST("addConversation")
    Observable<Result<Object>> addConversation(@Body RequestBody body);

    /** 添加或修改技能 */
    @POST("addSkill")
    Observable<Result<Object>> addSkill(@Body RequestBody body);

    /** 添加访客记录 */
    @POST("addVisitor")
    Observable<Result<Object>> addVisitor(@Body RequestBody body);

    /** 同意申请 */
    @POST("adopt")
    Observable<Result<Object>> adopt(@Body RequestBody body);

    /** 用户协议 */
    @POST("agreement")
    Observable<Result<AgreementBean>> agreement(@Body RequestBody body);

    /** 禁麦与解除禁麦 */
    @POST("banmai")
    Observable<Result<Object>> banmai(@Body RequestBody body);

    /** 首页轮播图 */
    @POST("banner")
    Observable<Result<BannerList>> banner(@Body RequestBody body);

    /** 购买装扮(头饰、座驾) */
    @POST("buyDressup")
    Observable<Result<Object>> buyDressup(@Body RequestBody body);

    /** 取消默认装扮 */
    @POST("cancelDefault")
    Observable<Result<Object>> cancelDefault(@Body RequestBody body);

    /** 提现比例 */
    @POST("cashRatio")
    Observable<Result<WithList>> cashRatio(@Body RequestBody body);

    /** 关闭青少年模式 */
    @POST("closeTeenagers")
    Observable<Result<Object>> closeTeenagers(@Body RequestBody body);

    /** 评论点赞与取消点赞 */
    @POST("commentGive")
    Observable<Result<Object>> commentGive(@Body RequestBody body);

    /** 发表评论 */
    @POST("commet")
    Observable<Result<Object>> commet(@Body RequestBody body);

    /** 创建房间 */
    @POST("create")
    Observable<Result<EstabBean>> create(@Body RequestBody body);

    /** 移出黑名单 */
    @POST("delBlackList")
    Observable<Result<Object>> delBlackList(@Body RequestBody body);

    /** 删除会话 */
    @POST("delConversation")
    Observable<Result<Object>> delConversation(@Body RequestBody body);

    /** 删除动态 */
    @POST("delDynamic")
    Observable<Result<Object>> delDynamic(@Body RequestBody body);

    /** 删除好友 */
    @POST("delFriend")
    Observable<Result<Object>> delFriend(@Body RequestBody body);

    /** 离开麦序 */
    @POST("delRedis")
    Observable<Result<Object>> delRedis(@Body RequestBody body);

    /** 删除技能 */
    @POST("delSkill")
    Observable<Result<Object>> delSkill(@Body RequestBody body);

    /** 充值档位与安卓充值比例 */
    @POST("diamondList")
    Observable<Result<DiamondList>> diamondList(@Body RequestBody body);

    /** 显示技能 */
    @POST("displaySkill")
    Observable<Result<Object>> displaySkill(@Body RequestBody body);

    /** 启用装扮 */
    @POST("dressStartUse")
    Observable<Result<Object>> dressStartUse(@Body RequestBody body);

    /** 设为默认装扮 */
    @POST("dressupDefault")
    Observable<Result<Object>> dressupDefault(@Body RequestBody body);

    /** 兑换钻石 */
    @POST("exchangeDiamond")
    Observable<Result<Object>> exchangeDiamond(@Body RequestBody body);

    /** 兑换记录 */
    @POST("exchangeRecords")
    Observable<Result<ConversionList>> exchangeRecords(@Body RequestBody body);

    /** 意见反馈 */
    @POST("feedBack")
    Observable<Result<Object>> feedBack(@Body RequestBody body);

    /** 家园公告栏 */
    @POST("findAllNotice")
    Observable<Result<List<Notice>>> findAllNotice(@Body RequestBody body);

    /** 用户资料卡 */
    @POST("findUser")
    Observable<Result<FindUserModel>> findUser(@Body RequestBody body);

    /** 关注用户 */
    @POST("follow")
    Observable<Result<Object>> follow(@Body RequestBody body);

    /** 好友消息开关 */
    @POST("friendmessage")
    Observable<Result<Object>> friendmessage(@Body RequestBody body);

    /** 砸蛋中奖记录 */
    @POST("gameRewardZD")
    Observable<Result<List<GameRecordBean>>> gameRewardZD(@Body RequestBody body);

    /** 砸蛋奖池展示 */
    @POST("gameShow")
    Observable<Result<GameShowBean>> gameShow(@Body RequestBody body);

    /** 砸蛋 */
    @POST("gameZanDan")
    Observable<Result<List<RoomEggRewardBean>>> gameZanDan(@Body RequestBody body);

    /** 连续砸蛋 */
    @POST("gameZanDanTen")
    Observable<Result<List<RoomEggRewardBean>>> gameZanDanTen(@Body RequestBody body);

    /** 技能下单 */
    @POST("genOrder")
    Observable<Result<Object>> genOrder(@Body RequestBody body);

    /** 房间管理员列表 */
    @POST("getAdmin")
    Observable<Result<List<AdminModel>>> getAdmin(@Body RequestBody body);

    /** 启动页广告 */
    @POST("getBanner")
    Observable<Result<BannerList>> getBanner(@Body RequestBody body);

    /** 我的黑名单 */
    @POST("getBlackList")
    Observable<Result<BlackList>> getBlackList(@Body RequestBody body);

    /** 金币记录 */
    @POST("getCoinRecord")
    Observable<Result<GoldList>> getCoinRecord(@Body RequestBody body);

    /** 动态评论列表 */
    @POST("getComment")
    Observable<Result<CommentBean>> getComment(@Body RequestBody body);

    /** 会话列表 */
    @POST("getConversation")
    Observable<Result<List<ThesessionBean>>> getConversation(@Body RequestBody body);

    /** 等级列表 */
    @POST("getDengJi")
    Observable<Result<GradeList>> getDengJi(@Body RequestBody body);

    /** 广场动态 */
    @POST("getDynamics")
    Observable<Result<RandomBean>> getDynamics(@Body RequestBody body);

    /** 好友列表 */
    @POST("getFriend")
    Observable<Result<FriendList>> getFriend(@Body RequestBody body);

    /** 获取头条信息 */
    @POST("getHeadline")
    Observable<Result<HeadlineBean>> getHeadline();

    /** 商城头饰 */
    @POST("getHeadwear")
    Observable<Result<DressBeanList>> getHeadwear(@Body RequestBody body);

    /** 帮助中心 */
    @POST("getHelp")
    Observable<Result<HelpModel>> getHelp(@Body RequestBody body);

    /** 家园模块 */
    @POST("getHomeModular")
    Observable<Result<ListBean>> getHomeModular();

    /** 进入房间 */
    @POST("getIntoRoom")
    Observable<Result<RoomModel>> getIntoRoom(@Body RequestBody body);

    /** 我的背包 */
    @POST("getKnapsack")
    Observable<Result<BaoList>> getKnapsack(@Body RequestBody body);

    /** 获取最近两条消息数量 */
    @POST("getLastTwoMessageNum")
    Observable<Result<MessageNum>> getLastTwoMessageNum(@Body RequestBody body);

    /** 动态消息 */
    @POST("getMessage")
    Observable<Result<ConditionList>> getMessage(@Body RequestBody body);

    /** 商城座驾 */
    @POST("getMounts")
    Observable<Result<DressBeanList>> getMounts(@Body RequestBody body);

    /** 我的装扮 */
    @POST("getMyHeadwear")
    Observable<Result<MedressBeanList>> getMyHeadwear(@Body RequestBody body);

    /** 附近的动态 */
    @POST("getNearby")
    Observable<Result<NearbyList>> getNearby(@Body RequestBody body);

    /** 技能订单列表（我的下单/我的接单，按状态） */
    @POST("getOrder")
    Observable<Result<OrderModel>> getOrder(@Body RequestBody body);

    /** 查询实名认证 */
    @POST("getRealNameAuthentication")
    Observable<Result<Object>> getRealNameAuthentication(@Body RequestBody body);

    /** 评论回复列表 */
    @POST("getReplyt")
    Observable<Result<CirtiBean>> getReplyt(@Body RequestBody body);

    /** 房间信息 */
    @POST("getRoom")
    Observable<Result<RoomBean>> getRoom(@Body RequestBody body);

    /** 房间分类 */
    @POST("getRoomAllCat")
    Observable<Result<GetRoomAllList>> getRoomAllCat(@Body RequestBody body);

    /** 房间黑名单 */
    @POST("getRoomBlackList")
    Observable<Result<List<AdminModel>>> getRoomBlackList(@Body RequestBody body);

    /** 分类下的房间 */
    @POST("getRoomByCat")
    Observable<Result<RecommTypeBeanList>> getRoomByCat(@Body RequestBody body);

    /** 收藏的房间 */
    @POST("getRoomCollection")
    Observable<Result<CollectBean>> getRoomCollection(@Body RequestBody body);

    /** 房间每日流水 */
    @POST("getRoomDayFlow")
    Observable<Result<List<RoomFlowDayModel>>> getRoomDayFlow(@Body RequestBody body);

    /** 房间流水 */
    @POST("getRoomFlow")
    Observable<Result<RoomFlowModel>> getRoomFlow(@Body RequestBody body);

    /** 房间礼物列表 */
    @POST("getRoomGift")
    Observable<Result<RoomGiftBean>> getRoomGift(@Body RequestBody body);

    /** 房间在线用户 */
    @POST("getRoomUser")
    Observable<Result<List<AdminModel>>> getRoomUser(@Body RequestBody body);

    /** 房间魅力榜 */
    @POST("getRoomUserCharm")
    Observable<Result<RoomUserConList>> getRoomUserCharm(@Body RequestBody body);

    /** 房间贡献榜 */
    @POST("getRoomUserCon")
    Observable<Result<RoomUserConList>> getRoomUserCon(@Body RequestBody body);

    /** 查找用户所在房间 */
    @POST("getRoomZhao")
    Observable<Result<RoomCode>> getRoomZhao(@Body RequestBody body);

    /** 我的技能 */
    @POST("getSkill")
    Observable<Result<SkillMeBean>> getSkill(@Body RequestBody body);

    /** 系统消息 */
    @POST("getSystemMessage")
    Observable<Result<SysItemBean>> getSystemMessage(@Body RequestBody body);

    /** 他人主页信息 */
    @POST("getU")
    Observable<Result<PerBean>> getU(@Body RequestBody body);

    /** 用户信息 */
    @POST("getUser")
    Observable<Result<PersonalBean>> getUser(@Body RequestBody body);

    /** 访客列表 */
    @POST("getVisitor")
    Observable<Result<VisorList>> getVisitor(@Body RequestBody body);

    /** 我的钱包 */
    @POST("getWallet")
    Observable<Result<MoenyBean>> getWallet(@Body RequestBody body);

    /** 送出的礼物 */
    @POST("giftGiving")
    Observable<Result<RecgiftsBean>> giftGiving(@Body RequestBody body);

    /** 动态点赞与取消点赞 */
    @POST("give")
    Observable<Result<Object>> give(@Body RequestBody body);

    /** 赠送礼物 */
    @POST("givingGifts")
    Observable<Result<GivingGiftsModel>> givingGifts(@Body RequestBody body);

    /** 赠送背包礼物 */
    @POST("givingGiftsBeiBao")
    Observable<Result<Object>> givingGiftsBeiBao(@Body RequestBody body);

    /** 隐藏技能 */
    @POST("hideSkill")
    Observable<Result<Object>> hideSkill(@Body RequestBody body);

    /** 首页用户头像 */
    @POST("homeUserPhoto")
    Observable<Result<HomePhoto>> homeUserPhoto(@Body RequestBody body);

    /** 我的房间 */
    @POST("intoMyRoom")
    Observable<Result<EstabBean>> intoMyRoom(@Body RequestBody body);

    /** 邀请记录 */
    @POST("invitedRecord")
    Observable<Result<AddFriendsBean>> invitedRecord(@Body RequestBody body);

    /** 踢出房间 */
    @POST("kickOut")
    Observable<Result<Object>> kickOut(@Body RequestBody body);

    /** 手机号密码登录 */
    @POST("login")
    Observable<Result<CodeBean>> login(@Body RequestBody body);

    /** 消息提醒开关 */
    @POST("messagealert")
    Observable<Result<Object>> messagealert(@Body RequestBody body);

    /** 禁言用户 */
    @POST("muteUser")
    Observable<Result<Object>> muteUser(@Body RequestBody body);

    /** 我的等级 */
    @POST("myRank")
    Observable<Result<RankBean>> myRank(@Body RequestBody body);

    /** 附近的人开关 */
    @POST("nearby")
    Observable<Result<Object>> nearby(@Body RequestBody body);

    /** 贵族道具 */
    @POST("noble")
    Observable<Result<HieraList>> noble(@Body RequestBody body);

    /** 一分钟在线 */
    @POST("onemin")
    Observable<Result<Object>> onemin(@Body RequestBody body);

    /** 开启青少年模式 */
    @POST("openTeenagers")
    Observable<Result<Object>> openTeenagers(@Body RequestBody body);

    /** 关闭房间 */
    @POST("overRoom")
    Observable<Result<Object>> overRoom(@Body RequestBody body);

    /** 提交实名认证 */
    @POST("realNameAuthentication")
    Observable<Result<Object>> realNameAuthentication(@Body RequestBody body);

    /** 收到的礼物 */
    @POST("receivingGifts")
    Observable<Result<RecgiftsBean>> receivingGifts(@Body RequestBody body);

    /** 充值记录 */
    @POST("rechargeRecord")
    Observable<Result<RechargeList>> rechargeRecord(@Body RequestBody body);

    /** 拒绝申请 */
    @POST("refuse")
    Observable<Result<Object>> refuse(@Body RequestBody body);

    /** 完善注册资料 */
    @POST("reg")
    Observable<Result<Object>> reg(@Body RequestBody body);

    /** 发布动态 */
    @POST("releaseDynami")
    Observable<Result<Object>> releaseDynami(@Body RequestBody body);

    /** 取消关注 */
    @POST("removeFollow")
    Observable<Result<Object>> removeFollow(@Body RequestBody body);

    /** 回复评论 */
    @POST("reply")
    Observable<Result<Object>> reply(@Body RequestBody body);

    /** 重置密码 */
    @POST("resetPassword")
    Observable<Result<Object>> resetPassword(@Body RequestBody body);

    /** 领取任务奖励 */
    @POST("reward")
    Observable<Result<Object>> reward(@Body RequestBody body);

    /** 取消收藏房间 */
    @POST("roomCancelCollection")
    Observable<Result<Object>> roomCancelCollection(@Body RequestBody body);

    /** 房间收费选项 */
    @POST("roomCharge")
    Observable<Result<List<RoomChargeModel>>> roomCharge(@Body RequestBody body);

    /** 魅力榜 */
    @POST("roomCharm")
    Observable<Result<ContributionList>> roomCharm(@Body RequestBody body);

    /** 点歌 */
    @POST("roomChooseSong")
    Observable<Result<RoomChooseSongModel>> roomChooseSong(@Body RequestBody body);

    /** 收藏房间 */
    @POST("roomCollection")
    Observable<Result<RoomCollectModel>> roomCollection(@Body RequestBody body);

    /** 切歌 */
    @POST("roomCutSong")
    Observable<Result<Object>> roomCutSong(@Body RequestBody body);

    /** 删除已点歌曲 */
    @POST("roomDelSong")
    Observable<Result<Object>> roomDelSong(@Body RequestBody body);

    /** 推荐房间 */
    @POST("roomRecommend")
    Observable<Result<RecommendBeanList>> roomRecommend(@Body RequestBody body);

    /** 歌曲列表 */
    @POST("roomSearchMusic")
    Observable<Result<RoomSearchMusicModel>> roomSearchMusic(@Body RequestBody body);

    /** 邀请好友进入房间 */
    @POST("roomSendInvited")
    Observable<Result<Object>> roomSendInvited(@Body RequestBody body);

    /** 接受上麦邀请 */
    @POST("roomSendInvitedAccept")
    Observable<Result<Object>> roomSendInvitedAccept(@Body RequestBody body);

    /** 拒绝上麦邀请 */
    @POST("roomSendInvitedRefuse")
    Observable<Result<Object>> roomSendInvitedRefuse(@Body RequestBody body);

    /** 已点歌曲 */
    @POST("roomYDSong")
    Observable<Result<RoomYDSongModel>> roomYDSong(@Body RequestBody body);

    /** 按昵称搜索用户 */
    @POST("search")
    Observable<Result<SearchBean>> search(@Body RequestBody body);

    /** 搜索好友 */
    @POST("searchFriend")
    Observable<Result<FriendList>> searchFriend(@Body RequestBody body);

    /** 搜索用户加好友 */
    @POST("searchFriends")
    Observable<Result<AddFriendsBean>> searchFriends(@Body RequestBody body);

    /** 验证码校验 */
    @POST("selectVerify")
    Observable<Result<CodeBean>> selectVerify(@Body RequestBody body);

    /** 发送验证码 */
    @POST("senCode")
    Observable<Result<VerifyBean>> senCode(@Body RequestBody body);

    /** 设置好友星标 */
    @POST("setFriendStar")
    Observable<Result<Object>> setFriendStar(@Body RequestBody body);

    /** 设置房间成员身份 */
    @POST("setMemberRole")
    Observable<Result<AdminList>> setMemberRole(@Body RequestBody body);

    /** 设置好友备注 */
    @POST("setRemarks")
    Observable<Result<Object>> setRemarks(@Body RequestBody body);

    /** 清空房间魅力值 */
    @POST("setRoomMeili")
    Observable<Result<Object>> setRoomMeili(@Body RequestBody body);

    /** 签到信息 */
    @POST("sign")
    Observable<Result<TaskList>> sign(@Body RequestBody body);

    /** 每日签到 */
    @POST("signclick")
    Observable<Result<Object>> signclick(@Body RequestBody body);

    /** 他人的技能 */
    @POST("strangerSkill")
    Observable<Result<SkillMeBean>> strangerSkill(@Body RequestBody body);

    /** 兑换比例 */
    @POST("subscriptionRatio")
    Observable<Result<ProportionBean>> subscriptionRatio(@Body RequestBody body);

    /** 未读订单 */
    @POST("unreadOrder")
    Observable<Result<OrderUnReadModel>> unreadOrder(@Body RequestBody body);

    /** 开关麦克风 */
    @POST("updateMai")
    Observable<Result<Object>> updateMai(@Body RequestBody body);

    /** 技能订单改状态：接单、完成、取消或拒绝 */
    @POST("updateOrder")
    Observable<Result<Object>> updateOrder(@Body RequestBody body);

    /** 重新实名认证 */
    @POST("updateRealNameAuthentication")
    Observable<Result<Object>> updateRealNameAuthentication(@Body RequestBody body);

    /** 修改房间设置 */
    @POST("updateRoom")
    Observable<Result<Object>> updateRoom(@Body RequestBody body);

    /** 修改资料 */
    @POST("updateUser")
    Observable<Result<Object>> updateUser(@Body RequestBody body);

    /** 上传图片 */
    @POST("upImage")
    Observable<Result<UpImage>> upImage();

    /** 抱上麦 */
    @POST("upSequence")
    Observable<Result<Object>> upSequence(@Body RequestBody body);

    /** 用户资料 */
    @POST("user")
    Observable<Result<DataList>> user(@Body RequestBody body);

    /** 贡献榜 */
    @POST("userCon")
    Observable<Result<ContributionList>> userCon(@Body RequestBody body);

    /** 用户的动态 */
    @POST("userDetails")
    Observable<Result<RandomBean>> userDetails(@Body RequestBody body);

    /** 粉丝列表 */
    @POST("userFans")
    Observable<Result<UserFansBeanList>> userFans(@Body RequestBody body);

    /** 关注列表 */
    @POST("userFollow")
    Observable<Result<ConcernList>> userFollow(@Body RequestBody body);

    /** 任务列表 */
    @POST("userTask")
    Observable<Result<MissionList>> userTask(@Body RequestBody body);

    /** 锁麦与解锁麦位 */
    @POST("wheat")
    Observable<Result<WheatModel>> wheat(@Body RequestBody body);

    /** 提现记录 */
    @POST("withdrawalsRecord")
    Observable<Result<WithdrawList>> withdrawalsRecord(@Body RequestBody body);

    /** 微信登录 */
    @POST("wxLogin")
    Observable<Result<WxBean>> wxLogin(@Body RequestBody body);

    /** 充值下单，返回微信支付参数 */
    @POST("wxPay")
    Observable<Result<WxPayBean>> wxPay(@Body RequestBody body);
}
