/*
 * Registers the screens of the "main" route group with ARouter. One call to loadInto writes 78
 * path-to-RouteMeta entries into the map the router passes in. Each entry pairs a path string with
 * a RouteMeta built from these parts: the route type, the destination Activity class, a lowercase
 * copy of the path, the group name, an optional table of parameter type codes, a priority and an
 * extra value. The class holds no state of its own, so the whole result lives in the caller's map.
 * The only order the code needs is that loadInto runs before any of these paths is looked up in
 * that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belbenia.rrmmp.activity.AccountActivity;
import com.belbenia.rrmmp.activity.AddBlackActivitiy;
import com.belbenia.rrmmp.activity.AddSkillActivity;
import com.belbenia.rrmmp.activity.AddfriendsActivity;
import com.belbenia.rrmmp.activity.AdministratorActivity;
import com.belbenia.rrmmp.activity.AdolescentActivity;
import com.belbenia.rrmmp.activity.AgreementActivity;
import com.belbenia.rrmmp.activity.AttentionActivity;
import com.belbenia.rrmmp.activity.AuthoritiesActivity;
import com.belbenia.rrmmp.activity.BlacklistActivity;
import com.belbenia.rrmmp.activity.BlacklistSetActivity;
import com.belbenia.rrmmp.activity.ChatActivity;
import com.belbenia.rrmmp.activity.CollectActivity;
import com.belbenia.rrmmp.activity.CommentdetailsActivity;
import com.belbenia.rrmmp.activity.ConfirmActivity;
import com.belbenia.rrmmp.activity.DetailsActivity;
import com.belbenia.rrmmp.activity.DynamicActivity;
import com.belbenia.rrmmp.activity.EditdataActivity;
import com.belbenia.rrmmp.activity.EstablishActivity;
import com.belbenia.rrmmp.activity.FeedbackActivity;
import com.belbenia.rrmmp.activity.FordiamondActivity;
import com.belbenia.rrmmp.activity.FriendsActivity;
import com.belbenia.rrmmp.activity.GoldDetailsActivity;
import com.belbenia.rrmmp.activity.GradeActivity;
import com.belbenia.rrmmp.activity.HelpActivity;
import com.belbenia.rrmmp.activity.HelpcenterActivity;
import com.belbenia.rrmmp.activity.HelpdetailsActivity;
import com.belbenia.rrmmp.activity.HierarchyAcctivity;
import com.belbenia.rrmmp.activity.ImageActivity;
import com.belbenia.rrmmp.activity.InvitedActivity;
import com.belbenia.rrmmp.activity.InvitedfriendsActivity;
import com.belbenia.rrmmp.activity.InvitedrecordActivity;
import com.belbenia.rrmmp.activity.MainActivity;
import com.belbenia.rrmmp.activity.MallActivity;
import com.belbenia.rrmmp.activity.MePersonalityActivity;
import com.belbenia.rrmmp.activity.MeRoomActivity;
import com.belbenia.rrmmp.activity.MoenyActivity;
import com.belbenia.rrmmp.activity.MyBagActivity;
import com.belbenia.rrmmp.activity.MyfavoriteActivity;
import com.belbenia.rrmmp.activity.OrderActivity;
import com.belbenia.rrmmp.activity.OrderDetailActivity;
import com.belbenia.rrmmp.activity.OrderDetailActivity2;
import com.belbenia.rrmmp.activity.P2PChatActivity;
import com.belbenia.rrmmp.activity.ParticularsActivity;
import com.belbenia.rrmmp.activity.PersonalActivity;
import com.belbenia.rrmmp.activity.PersonalityActivity;
import com.belbenia.rrmmp.activity.PhoneActivity;
import com.belbenia.rrmmp.activity.ProgressActivity;
import com.belbenia.rrmmp.activity.PropActivity;
import com.belbenia.rrmmp.activity.RankingActivity;
import com.belbenia.rrmmp.activity.RealActivity;
import com.belbenia.rrmmp.activity.RechargeActivity;
import com.belbenia.rrmmp.activity.ReleseMessageActivity;
import com.belbenia.rrmmp.activity.ReportActiivty;
import com.belbenia.rrmmp.activity.ReportRoomActiivty;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.activity.RoomOnlineActivity;
import com.belbenia.rrmmp.activity.RoomRankingActivity;
import com.belbenia.rrmmp.activity.RoomSetActivity;
import com.belbenia.rrmmp.activity.RoomUserActivity;
import com.belbenia.rrmmp.activity.SearchActivity;
import com.belbenia.rrmmp.activity.SendsFriendsActivity;
import com.belbenia.rrmmp.activity.SetActivity;
import com.belbenia.rrmmp.activity.SkillActivity;
import com.belbenia.rrmmp.activity.StartmodeActivity;
import com.belbenia.rrmmp.activity.SureStartmodeActivity;
import com.belbenia.rrmmp.activity.SystemmessagesActivity;
import com.belbenia.rrmmp.activity.TaskActivity;
import com.belbenia.rrmmp.activity.TechniqueActivity;
import com.belbenia.rrmmp.activity.UpdateActiivty;
import com.belbenia.rrmmp.activity.UpdateSkillActivity;
import com.belbenia.rrmmp.activity.UsActivity;
import com.belbenia.rrmmp.activity.VermicelliAvtivity;
import com.belbenia.rrmmp.activity.VisitorActivity;
import com.belbenia.rrmmp.activity.WebActivity;
import com.belbenia.rrmmp.activity.WithdrawActivity;
import com.belbenia.rrmmp.activity.XbannerActiivty;
import com.belbenia.rrmmp.activity.XieyiActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can fill its route table by calling loadInto with a map.
 * The class declares no fields, so separate instances write identical entries and nothing carries
 * over between calls.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Adds one entry per route with Map.put, so an entry already stored under the same key is
   * replaced rather than duplicated. Calling this twice on the same map therefore still leaves
   * these 78 keys, each holding a RouteMeta from the second pass. No key repeats within the body,
   * so each Activity here is reachable by exactly one key. Nothing is read from the map, and a
   * null map fails on the first put with a NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class name's case, while the third argument is its lowercase form. For
    // this entry the key is "/main/AccountActivity" but the stored path is
    // "/main/accountactivity". String keys are compared exactly, so these are two different
    // strings. The null argument means the route declares no parameter table. The trailing -1 and
    // -2147483648 recur unchanged in every entry below; -2147483648 equals Integer.MIN_VALUE,
    // whose only set bit is the sign bit.
    atlas.put("/main/AccountActivity", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/main/accountactivity", "main", null, -1, -2147483648));
    // A non-null fourth argument is an anonymous HashMap subclass filled in its instance
    // initializer. It maps each parameter name to an integer type code, here the single name
    // "isBlack" with code 0. Because the map is created inside an instance method, it also holds a
    // reference to this group object. "isBlack" appears again with the same code 0 on
    // RoomOnlineActivity and RoomUserActivity.
    atlas.put("/main/AddBlackActivitiy", RouteMeta.build(RouteType.ACTIVITY, AddBlackActivitiy.class, "/main/addblackactivitiy", "main", new HashMap<String, Integer>() {{put("isBlack", 0); }}, -1, -2147483648));
    // Declares six parameters. The order of the put calls does not matter, since a HashMap does
    // not keep insertion order. UpdateSkillActivity below declares the same six names with the
    // same codes, but in its own separate map, so editing one table leaves the other unchanged.
    atlas.put("/main/AddSkillActivity", RouteMeta.build(RouteType.ACTIVITY, AddSkillActivity.class, "/main/addskillactivity", "main", new HashMap<String, Integer>() {{put("money", 8); put("isEdit", 0); put("name", 8); put("id", 8); put("open", 0); put("desc", 8); }}, -1, -2147483648));
    atlas.put("/main/AddfriendsActivity", RouteMeta.build(RouteType.ACTIVITY, AddfriendsActivity.class, "/main/addfriendsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/AdministratorActivity", RouteMeta.build(RouteType.ACTIVITY, AdministratorActivity.class, "/main/administratoractivity", "main", null, -1, -2147483648));
    atlas.put("/main/AdolescentActivity", RouteMeta.build(RouteType.ACTIVITY, AdolescentActivity.class, "/main/adolescentactivity", "main", null, -1, -2147483648));
    atlas.put("/main/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/main/agreementactivity", "main", null, -1, -2147483648));
    atlas.put("/main/AttentionActivity", RouteMeta.build(RouteType.ACTIVITY, AttentionActivity.class, "/main/attentionactivity", "main", null, -1, -2147483648));
    atlas.put("/main/AuthoritiesActivity", RouteMeta.build(RouteType.ACTIVITY, AuthoritiesActivity.class, "/main/authoritiesactivity", "main", null, -1, -2147483648));
    atlas.put("/main/BlacklistActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistActivity.class, "/main/blacklistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/BlacklistSetActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistSetActivity.class, "/main/blacklistsetactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/main/chatactivity", "main", null, -1, -2147483648));
    atlas.put("/main/CollectActivity", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/main/collectactivity", "main", null, -1, -2147483648));
    atlas.put("/main/CommentdetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CommentdetailsActivity.class, "/main/commentdetailsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmActivity.class, "/main/confirmactivity", "main", new HashMap<String, Integer>() {{put("skillId", 8); put("money", 8); put("title", 8); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/main/DetailsActivity", RouteMeta.build(RouteType.ACTIVITY, DetailsActivity.class, "/main/detailsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/DynamicActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicActivity.class, "/main/dynamicactivity", "main", null, -1, -2147483648));
    // Declares eight parameter names. "album" is the only one with code 3; the other seven use 8.
    // Each name such as "crity_text1" or "me_brityy_text" is matched character for character, so
    // it must be used exactly as written here.
    atlas.put("/main/EditdataActivity", RouteMeta.build(RouteType.ACTIVITY, EditdataActivity.class, "/main/editdataactivity", "main", new HashMap<String, Integer>() {{put("image", 8); put("crity_text1", 8); put("album", 3); put("mysign", 8); put("name", 8); put("getsex", 8); put("imagelist", 8); put("me_brityy_text", 8); }}, -1, -2147483648));
    atlas.put("/main/EstablishActivity", RouteMeta.build(RouteType.ACTIVITY, EstablishActivity.class, "/main/establishactivity", "main", null, -1, -2147483648));
    atlas.put("/main/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/main/feedbackactivity", "main", null, -1, -2147483648));
    atlas.put("/main/FordiamondActivity", RouteMeta.build(RouteType.ACTIVITY, FordiamondActivity.class, "/main/fordiamondactivity", "main", null, -1, -2147483648));
    atlas.put("/main/FriendsActivity", RouteMeta.build(RouteType.ACTIVITY, FriendsActivity.class, "/main/friendsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/GoldDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GoldDetailsActivity.class, "/main/golddetailsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/GradeActivity", RouteMeta.build(RouteType.ACTIVITY, GradeActivity.class, "/main/gradeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/HelpActivity", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/main/helpactivity", "main", null, -1, -2147483648));
    atlas.put("/main/HelpcenterActivity", RouteMeta.build(RouteType.ACTIVITY, HelpcenterActivity.class, "/main/helpcenteractivity", "main", null, -1, -2147483648));
    atlas.put("/main/HelpdetailsActivity", RouteMeta.build(RouteType.ACTIVITY, HelpdetailsActivity.class, "/main/helpdetailsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/HierarchyAcctivity", RouteMeta.build(RouteType.ACTIVITY, HierarchyAcctivity.class, "/main/hierarchyacctivity", "main", null, -1, -2147483648));
    // "title" and "url" both carry code 8. WebActivity further down also declares "url" with code
    // 8, but the two tables are independent objects.
    atlas.put("/main/ImageActivity", RouteMeta.build(RouteType.ACTIVITY, ImageActivity.class, "/main/imageactivity", "main", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/main/InvitedActivity", RouteMeta.build(RouteType.ACTIVITY, InvitedActivity.class, "/main/invitedactivity", "main", new HashMap<String, Integer>() {{put("content", 8); }}, -1, -2147483648));
    atlas.put("/main/InvitedfriendsActivity", RouteMeta.build(RouteType.ACTIVITY, InvitedfriendsActivity.class, "/main/invitedfriendsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/InvitedrecordActivity", RouteMeta.build(RouteType.ACTIVITY, InvitedrecordActivity.class, "/main/invitedrecordactivity", "main", null, -1, -2147483648));
    // MainActivity is registered the same way as every other route, with a null parameter table
    // and the same priority and extra. Nothing in this entry distinguishes it from the rest.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MallActivity", RouteMeta.build(RouteType.ACTIVITY, MallActivity.class, "/main/mallactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MePersonalityActivity", RouteMeta.build(RouteType.ACTIVITY, MePersonalityActivity.class, "/main/mepersonalityactivity", "main", new HashMap<String, Integer>() {{put("pic", 8); }}, -1, -2147483648));
    atlas.put("/main/MeRoomActivity", RouteMeta.build(RouteType.ACTIVITY, MeRoomActivity.class, "/main/meroomactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MoenyActivity", RouteMeta.build(RouteType.ACTIVITY, MoenyActivity.class, "/main/moenyactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyBagActivity", RouteMeta.build(RouteType.ACTIVITY, MyBagActivity.class, "/main/mybagactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyfavoriteActivity", RouteMeta.build(RouteType.ACTIVITY, MyfavoriteActivity.class, "/main/myfavoriteactivity", "main", null, -1, -2147483648));
    atlas.put("/main/OrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/main/orderactivity", "main", null, -1, -2147483648));
    atlas.put("/main/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/main/orderdetailactivity", "main", null, -1, -2147483648));
    // The trailing digit survives in both forms, because lowercasing leaves digits unchanged. The
    // key is "/main/OrderDetailActivity2" and the stored path is "/main/orderdetailactivity2",
    // distinct from the OrderDetailActivity entry above.
    atlas.put("/main/OrderDetailActivity2", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity2.class, "/main/orderdetailactivity2", "main", null, -1, -2147483648));
    // Lowercasing turns both capital P's into "p" and keeps the digit, giving the stored path
    // "/main/p2pchatactivity".
    atlas.put("/main/P2PChatActivity", RouteMeta.build(RouteType.ACTIVITY, P2PChatActivity.class, "/main/p2pchatactivity", "main", null, -1, -2147483648));
    // "getlist" is the only parameter in this group declared with code 9. Every other code used
    // here is 0, 3 or 8.
    atlas.put("/main/ParticularsActivity", RouteMeta.build(RouteType.ACTIVITY, ParticularsActivity.class, "/main/particularsactivity", "main", new HashMap<String, Integer>() {{put("getlist", 9); }}, -1, -2147483648));
    // "backRoom" with code 0 is declared here and again on RechargeActivity. "get_id" uses code 8,
    // and its underscore is part of the key.
    atlas.put("/main/PersonalActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/main/personalactivity", "main", new HashMap<String, Integer>() {{put("backRoom", 0); put("get_id", 8); }}, -1, -2147483648));
    atlas.put("/main/PersonalityActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalityActivity.class, "/main/personalityactivity", "main", new HashMap<String, Integer>() {{put("receiver", 8); put("me_head", 8); }}, -1, -2147483648));
    atlas.put("/main/PhoneActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneActivity.class, "/main/phoneactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ProgressActivity", RouteMeta.build(RouteType.ACTIVITY, ProgressActivity.class, "/main/progressactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PropActivity", RouteMeta.build(RouteType.ACTIVITY, PropActivity.class, "/main/propactivity", "main", null, -1, -2147483648));
    atlas.put("/main/RankingActivity", RouteMeta.build(RouteType.ACTIVITY, RankingActivity.class, "/main/rankingactivity", "main", null, -1, -2147483648));
    atlas.put("/main/RealActivity", RouteMeta.build(RouteType.ACTIVITY, RealActivity.class, "/main/realactivity", "main", null, -1, -2147483648));
    // Both parameters use code 0, as "backRoom" does on PersonalActivity. Because each route has
    // its own table, adding or removing "backRoom" here does not change PersonalActivity's table.
    atlas.put("/main/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/main/rechargeactivity", "main", new HashMap<String, Integer>() {{put("isFirst", 0); put("backRoom", 0); }}, -1, -2147483648));
    atlas.put("/main/ReleseMessageActivity", RouteMeta.build(RouteType.ACTIVITY, ReleseMessageActivity.class, "/main/relesemessageactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ReportActiivty", RouteMeta.build(RouteType.ACTIVITY, ReportActiivty.class, "/main/reportactiivty", "main", new HashMap<String, Integer>() {{put("inform", 8); }}, -1, -2147483648));
    // "roomid" is written in lowercase and carries code 8. RoomRankingActivity and RoomSetActivity
    // declare the same single name and code in their own maps.
    atlas.put("/main/ReportRoomActiivty", RouteMeta.build(RouteType.ACTIVITY, ReportRoomActiivty.class, "/main/reportroomactiivty", "main", new HashMap<String, Integer>() {{put("roomid", 8); }}, -1, -2147483648));
    atlas.put("/main/RoomActivity", RouteMeta.build(RouteType.ACTIVITY, RoomActivity.class, "/main/roomactivity", "main", null, -1, -2147483648));
    // Same single-entry table as AddBlackActivitiy: "isBlack" with code 0.
    atlas.put("/main/RoomOnlineActivity", RouteMeta.build(RouteType.ACTIVITY, RoomOnlineActivity.class, "/main/roomonlineactivity", "main", new HashMap<String, Integer>() {{put("isBlack", 0); }}, -1, -2147483648));
    atlas.put("/main/RoomRankingActivity", RouteMeta.build(RouteType.ACTIVITY, RoomRankingActivity.class, "/main/roomrankingactivity", "main", new HashMap<String, Integer>() {{put("roomid", 8); }}, -1, -2147483648));
    atlas.put("/main/RoomSetActivity", RouteMeta.build(RouteType.ACTIVITY, RoomSetActivity.class, "/main/roomsetactivity", "main", new HashMap<String, Integer>() {{put("roomid", 8); }}, -1, -2147483648));
    // Third route declaring "isBlack" with code 0. Each of the three builds its own HashMap
    // instance.
    atlas.put("/main/RoomUserActivity", RouteMeta.build(RouteType.ACTIVITY, RoomUserActivity.class, "/main/roomuseractivity", "main", new HashMap<String, Integer>() {{put("isBlack", 0); }}, -1, -2147483648));
    atlas.put("/main/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/searchactivity", "main", null, -1, -2147483648));
    // The key "firend_Id" is used exactly as spelled, with the underscore and capital I. A value
    // stored under any other spelling is a different key.
    atlas.put("/main/SendsFriendsActivity", RouteMeta.build(RouteType.ACTIVITY, SendsFriendsActivity.class, "/main/sendsfriendsactivity", "main", new HashMap<String, Integer>() {{put("firend_Id", 8); }}, -1, -2147483648));
    atlas.put("/main/SetActivity", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/main/setactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SkillActivity", RouteMeta.build(RouteType.ACTIVITY, SkillActivity.class, "/main/skillactivity", "main", null, -1, -2147483648));
    atlas.put("/main/StartmodeActivity", RouteMeta.build(RouteType.ACTIVITY, StartmodeActivity.class, "/main/startmodeactivity", "main", null, -1, -2147483648));
    // A single parameter "sure" with code 8. The other start-mode route, StartmodeActivity, passes
    // null and declares no parameters.
    atlas.put("/main/SureStartmodeActivity", RouteMeta.build(RouteType.ACTIVITY, SureStartmodeActivity.class, "/main/surestartmodeactivity", "main", new HashMap<String, Integer>() {{put("sure", 8); }}, -1, -2147483648));
    atlas.put("/main/SystemmessagesActivity", RouteMeta.build(RouteType.ACTIVITY, SystemmessagesActivity.class, "/main/systemmessagesactivity", "main", null, -1, -2147483648));
    atlas.put("/main/TaskActivity", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/main/taskactivity", "main", null, -1, -2147483648));
    atlas.put("/main/TechniqueActivity", RouteMeta.build(RouteType.ACTIVITY, TechniqueActivity.class, "/main/techniqueactivity", "main", null, -1, -2147483648));
    atlas.put("/main/UpdateActiivty", RouteMeta.build(RouteType.ACTIVITY, UpdateActiivty.class, "/main/updateactiivty", "main", null, -1, -2147483648));
    // Repeats AddSkillActivity's six names and codes. The destination class and path differ, so
    // the two routes are reached by different keys even though their parameter tables match.
    atlas.put("/main/UpdateSkillActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateSkillActivity.class, "/main/updateskillactivity", "main", new HashMap<String, Integer>() {{put("money", 8); put("isEdit", 0); put("name", 8); put("id", 8); put("open", 0); put("desc", 8); }}, -1, -2147483648));
    atlas.put("/main/UsActivity", RouteMeta.build(RouteType.ACTIVITY, UsActivity.class, "/main/usactivity", "main", null, -1, -2147483648));
    atlas.put("/main/VermicelliAvtivity", RouteMeta.build(RouteType.ACTIVITY, VermicelliAvtivity.class, "/main/vermicelliavtivity", "main", null, -1, -2147483648));
    atlas.put("/main/VisitorActivity", RouteMeta.build(RouteType.ACTIVITY, VisitorActivity.class, "/main/visitoractivity", "main", null, -1, -2147483648));
    // Declares "url" with code 8, the same name and code as on ImageActivity.
    atlas.put("/main/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/webactivity", "main", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/main/WithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/main/withdrawactivity", "main", null, -1, -2147483648));
    // The parameter here is named "webUrl", not "url", so a caller reusing WebActivity's key name
    // would not match this table.
    atlas.put("/main/XbannerActiivty", RouteMeta.build(RouteType.ACTIVITY, XbannerActiivty.class, "/main/xbanneractiivty", "main", new HashMap<String, Integer>() {{put("webUrl", 8); }}, -1, -2147483648));
    // Last of the 78 puts. After it the method returns with no further effect beyond the entries
    // written into the caller's map.
    atlas.put("/main/XieyiActivity", RouteMeta.build(RouteType.ACTIVITY, XieyiActivity.class, "/main/xieyiactivity", "main", null, -1, -2147483648));
  }
}
