/*
 * Robolectric tests that drive the skill and order screens by taps, then check both what the
 * screens show and the rows in the stub server's database. Each test logs a user in through me,
 * follows each newly started screen through Host.next, and reads tables back through skills, user
 * and order. The view walkers in and row find text and list rows inside order pages, and confirm
 * goes through the ordering screen's date and time dialogs. The order type values checked are 2
 * after taking, 3 after finishing and 4 after refusing.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.belbenia.rrmmp.activity.AddSkillActivity;
import com.belbenia.rrmmp.activity.ConfirmActivity;
import com.belbenia.rrmmp.activity.OrderActivity;
import com.belbenia.rrmmp.activity.OrderDetailActivity;
import com.belbenia.rrmmp.activity.PersonalActivity;
import com.belbenia.rrmmp.activity.SkillActivity;
import com.belbenia.rrmmp.activity.TechniqueActivity;
import com.belbenia.rrmmp.main.R;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

import java.lang.reflect.Field;
import java.util.List;

/** My skills, ordering a skill, my orders and the rules they rest on. */
@RunWith(AppRunner.class)
public class SkillJobsTest {

    /** The main screen of the user, on the "我的" tab. */
    private static Activity me(long userId) {
        Activity main = Host.startLoggedIn(userId);
        Host.tap(main.findViewById(R.id.me_btn));
        return main;
    }

    private static List<JsonObject> skills(long userId) {
        // The userid field is read with getAsLong, so a skill seeded with the string "1" still
        // counts for user 1.
        return Host.server().db.where("skills", s -> s.get("userid").getAsLong() == userId);
    }

    private static JsonObject user(long id) {
        return Host.server().db.find("users", "id", id);
    }

    private static JsonObject order(long id) {
        return Host.server().db.find("orders", "id", id);
    }

    /** Another user's profile, opened as the app's user cards open it, on its skills tab. */
    private static Activity skillsOf(long userId) {
        // get_id travels as a string, hence the concatenation with an empty string.
        ARouter.getInstance().build("/main/PersonalActivity").withString("get_id", "" + userId).navigation();
        // Host.next yields the screen the navigation started; the instanceof check fails the test
        // early if the route opened another screen.
        Activity profile = Host.next();
        assertTrue(profile instanceof PersonalActivity);
        // The tap moves the profile to its 技能 tab, where the skill list and its 下单 button are
        // shown.
        Host.tap(profile, "技能");
        return profile;
    }

    /** Orders the skill shown on the profile, picking the time offered in the date and time dialogs. */
    private static Activity confirm(Activity profile) {
        Host.tap(profile, "下单");
        Activity confirm = Host.next();
        assertTrue(confirm instanceof ConfirmActivity);
        Host.tap(confirm, "选择时间");
        // Two positive clicks: the first accepts the date dialog, after which the time dialog is
        // the latest one; idling lets it appear before the next pass reads getLatestDialog.
        for (int i = 0; i < 2; i++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.idle();
        }
        return confirm;
    }

    /** The shown view under the root with the text, or null. */
    private static TextView in(View root, String text) {
        // A hidden view hides its whole subtree, so the walk stops here rather than matching text
        // in an invisible page or row.
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares the CharSequence as it is, so styled text still matches by its
        // characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Depth-first in child order; the first shown match wins, so with duplicate texts the one
        // earliest in layout order is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = in(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page of the orders pager with the index: 0 我的下单, 1 我的接单; within it the list with the index. */
    private static View ordersPage(Activity orders, int side, int state) {
        OrderActivity activity = (OrderActivity) orders;
        // side indexes the fragments of the activity's manager: 0 for placed orders, 1 for taken
        // ones. The index must exist, or get throws.
        androidx.fragment.app.Fragment sub = activity.getSupportFragmentManager().getFragments().get(side);
        // state indexes the child fragments of that page; the tests read 0 for new orders, 1 for
        // taken ones and 2 for finished ones.
        return sub.getChildFragmentManager().getFragments().get(state).getView();
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // Precondition: the view sits inside a RecyclerView. The climb stops at the ancestor whose
        // parent is the list, which is the row item that takes the click.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The order badge on my page shows. */
    private static boolean badgeShown(Activity main) {
        // The badge is searched for among the siblings of toOrder, under the same parent.
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.toOrder).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof QBadgeView) {
                // The first badge view found decides; a frame with no badge counts as not shown.
                return frame.getChildAt(i).getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    @Test
    public void addShowHideEditAndDeleteMySkill() {
        Activity main = me(1);
        Host.tap(main.findViewById(R.id.toSkill));
        Activity list = Host.next();
        assertTrue(list instanceof SkillActivity);
        Host.tap(list, "添加技能");
        Activity add = Host.next();
        assertTrue(add instanceof AddSkillActivity);
        Host.tap(add, "保存");
        // Validation checks the name before the price: with both fields empty, only the name
        // message shows.
        assertEquals("请输入技能名称", ShadowToast.getTextOfLatestToast());
        ((EditText) Host.find(add, "技能名称")).setText("英雄联盟");
        Host.tap(add, "保存");
        // With a name typed, the price is the next field checked.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) Host.find(add, "价格")).setText("40");
        ((EditText) Host.find(add, "技能介绍")).setText("钻石段位带练");
        // 公开技能 is tapped before saving; afterwards the list's open switch reads checked.
        Host.tap(add, "公开技能");
        Host.tap(add, "保存");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Saving with a name and a price closes the add screen and stores exactly one row for user
        // 1.
        assertTrue(add.isFinishing());
        assertEquals(1, skills(1).size());

        ((SmartRefreshLayout) list.findViewById(R.id.mRefreshLayout)).autoRefresh();
        Host.idle();
        assertTrue(Host.texts(list).contains("英雄联盟"));
        // a switch the server refuses goes back
        JsonObject added = skills(1).get(0);
        // The row is removed only for the tap below and inserted again after it, so the failed
        // request must leave the checkbox checked. The predicate compares by identity with the
        // object skills returned.
        Host.server().db.delete("skills", s -> s == added);
        Host.tap(list.findViewById(R.id.open));
        assertTrue(((CheckBox) list.findViewById(R.id.open)).isChecked());
        Host.server().db.insert("skills", added);
        // The checkbox is looked up again before the second tap, which turns it off and stores
        // status 1.
        CheckBox open = list.findViewById(R.id.open);
        assertTrue(open.isChecked());
        Host.tap(open);
        assertEquals(1, skills(1).get(0).get("status").getAsInt());

        // a hidden skill is still on my own profile
        Host.tap(main.findViewById(R.id.me_linyout));
        Activity profile = Host.next();
        Host.tap(profile, "技能");
        assertTrue(Host.texts(profile).contains("英雄联盟"));

        // The edit screen is filled from the stored skill, as the 40 in the money field shows.
        Host.tap(list, "编辑");
        Activity edit = Host.next();
        assertEquals("40", ((EditText) edit.findViewById(R.id.money)).getText().toString());
        ((EditText) edit.findViewById(R.id.money)).setText("60");
        Host.tap(edit, "保存");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(60, skills(1).get(0).get("money").getAsInt());
        // Editing the price keeps the status 1 set by the switch, so an edit does not make the
        // skill public again.
        assertEquals(1, skills(1).get(0).get("status").getAsInt());

        // The single tap deletes: the toast, the empty table and the list all change without any
        // further step.
        Host.tap(list, "删除");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(skills(1).isEmpty());
        assertFalse(Host.texts(list).contains("英雄联盟"));
    }

    @Test
    public void manySkillsOfMineComeInPages() throws Exception {
        // 25 skills for user 1, more than one page.
        for (int i = 1; i <= 25; i++) {
            JsonObject skill = new JsonObject();
            skill.addProperty("userid", "1");
            skill.addProperty("title", "技能" + i);
            skill.addProperty("message", "说明");
            skill.addProperty("money", 10);
            skill.addProperty("status", 0);
            Host.server().db.insert("skills", skill);
        }
        Host.tap(me(1).findViewById(R.id.toSkill));
        Activity list = Host.next();
        RecyclerView rows = list.findViewById(R.id.mRecy);
        // The first load holds 20 rows, so a page is 20 skills long.
        assertEquals(20, rows.getAdapter().getItemCount());
        // the list scrolled to its end
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        loadMore.setAccessible(true);
        SmartRefreshLayout layout = list.findViewById(R.id.mRefreshLayout);
        ((OnLoadMoreListener) loadMore.get(layout)).onLoadMore(layout);
        Host.idle();
        // The second page adds the remaining 5: 20 + 5 = 25.
        assertEquals(25, rows.getAdapter().getItemCount());
    }

    @Test
    public void orderAnotherUsersSkillWhoTakesIt() {
        Activity main = me(1);
        Activity profile = skillsOf(2);
        // user 2's profile must list 唱歌陪练 and must not list 王者荣耀.
        assertTrue(Host.texts(profile).contains("唱歌陪练"));
        assertFalse(Host.texts(profile).contains("王者荣耀"));
        Host.tap(profile, "下单");
        Activity confirm = Host.next();
        // At the starting count the total is 50, the price of one.
        assertEquals("50", ((TextView) confirm.findViewById(R.id.total)).getText().toString());
        // a count typed in, not stepped, also sets the total
        ((EditText) confirm.findViewById(R.id.skillCount)).setText("3");
        // setText alone recomputes the total: 3 × 50 = 150.
        assertEquals("150", ((TextView) confirm.findViewById(R.id.total)).getText().toString());
        Host.tap(confirm, "确认下单");
        // An order without a time is refused with a toast, and the screen stays open.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // The first confirm screen is closed and a new one is opened through confirm, which also
        // picks the time; its count starts over, as the 100 below shows.
        confirm.finish();
        confirm = confirm(profile);
        // 加 raises the count by one: 2 × 50 = 100.
        Host.tap(confirm, "加");
        assertEquals("100", ((TextView) confirm.findViewById(R.id.total)).getText().toString());
        ((EditText) Host.find(confirm, "备注")).setText("周末晚上");
        Host.tap(confirm, "确认下单");
        // A successful order closes the confirm screen.
        assertTrue(confirm.isFinishing());
        // The 100 total is taken from the buyer: the balance reads 1900, and the ledger holds
        // exactly one order row of -100 for user 1.
        assertEquals(1900, user(1).get("diamonds").getAsLong());
        // The new order gets id 3; timehourt holds the count, 2, which the order list shows as
        // 2小时.
        JsonObject placed = order(3);
        assertEquals(2, placed.get("timehourt").getAsInt());
        assertEquals(1, Host.server().db.where("ledger", r -> r.get("userid").getAsLong() == 1
                && r.get("kind").getAsString().equals("order") && r.get("amount").getAsLong() == -100).size());

        Host.tap(main.findViewById(R.id.toOrder));
        Activity orders = Host.next();
        // Buyer side, list of new orders.
        View placedList = ordersPage(orders, 0, 0);
        assertTrue(in(placedList, "小雨") != null && in(placedList, "2小时") != null && in(placedList, "已下单") != null);

        // the skill's owner sees the order, unread, and takes it
        Host.tap(main.findViewById(R.id.set));
        Host.tap(Host.next(), "退出登录");
        main = me(2);
        // The owner's unseen order shows a badge next to the orders button.
        assertTrue(badgeShown(main));
        Host.tap(main.findViewById(R.id.toOrder));
        orders = Host.next();
        Host.tap(orders, "我的接单");
        View waiting = ordersPage(orders, 1, 0);
        assertTrue(in(waiting, "小林") != null && in(waiting, "未接单") != null);
        // Taking the order sets type 2 and moves its row from the waiting list to the taken list.
        Host.tap(in(waiting, "接单"));
        assertEquals(2, order(3).get("type").getAsInt());
        assertEquals(null, in(ordersPage(orders, 1, 0), "小林"));
        assertTrue(in(ordersPage(orders, 1, 1), "小林") != null);
        // A fresh main screen for user 2 no longer shows the badge once the order has been seen.
        assertFalse(badgeShown(me(2)));
    }

    @Test
    public void theBuyerFinishesATakenOrderAndTheOwnerIsPaid() {
        Activity main = me(1);
        Host.tap(main.findViewById(R.id.toOrder));
        Activity orders = Host.next();
        // Buyer side, taken orders; row turns the skill name into its clickable row.
        View taken = ordersPage(orders, 0, 1);
        Host.tap(row(in(taken, "唱歌陪练")));
        Activity detail = Host.next();
        assertTrue(detail instanceof OrderDetailActivity);
        // The detail screen shows the order's remark.
        assertTrue(Host.texts(detail).contains("想练高音"));
        // recreated, as on a rotation, it still shows the order
        assertTrue(Host.texts(Robolectric.buildActivity(OrderDetailActivity.class).setup().recreate().get()).contains("想练高音"));
        Host.tap(detail, "联系Ta");
        // 联系Ta opens the profile of the skill's owner, id 2.
        assertEquals("2", Host.next().getIntent().getStringExtra("get_id"));

        // 完成 on the buyer's taken list sets order 1 to type 3 and credits user 2 with 50
        // charmValue.
        Host.tap(in(ordersPage(orders, 0, 1), "完成"));
        assertEquals(3, order(1).get("type").getAsInt());
        assertEquals(50, user(2).get("charmValue").getAsLong());
        // The finished order moves to the third list and leaves the taken one.
        assertTrue(in(ordersPage(orders, 0, 2), "已完成") != null);
        assertEquals(null, in(ordersPage(orders, 0, 1), "完成"));
    }

    @Test
    public void theOrderParticularsAndFootprintScreensOpen() {
        Activity main = me(1);
        // getlist is a serializable list of lines, and the screen shows each of them.
        ARouter.getInstance().build("/main/ParticularsActivity")
                .withSerializable("getlist", new java.util.ArrayList<>(java.util.Arrays.asList("订单号：1", "技能：唱歌陪练"))).navigation();
        assertTrue(Host.texts(Host.next()).contains("技能：唱歌陪练"));
        Host.tap(main.findViewById(R.id.footprint));
        assertTrue(Host.next() instanceof TechniqueActivity);
    }

    @Test
    public void theOwnerRefusesAPlacedOrderAndTheBuyerGetsItsDiamondsBack() {
        Activity main = me(2);
        Host.tap(main.findViewById(R.id.toOrder));
        Activity orders = Host.next();
        Host.tap(orders, "我的接单");
        // 拒绝 on the owner's waiting list sets order 2 to type 4 and returns the diamonds to the
        // buyer, user 3, who then holds 50.
        Host.tap(in(ordersPage(orders, 1, 0), "拒绝"));
        assertEquals(4, order(2).get("type").getAsInt());
        assertEquals(50, user(3).get("diamonds").getAsLong());
        assertEquals(null, in(ordersPage(orders, 1, 0), "阿杰"));
    }

    @Test
    public void anOrderBeyondTheBuyersDiamondsIsRefused() {
        // Only logs user 3 in; the main screen itself is not needed.
        me(3);
        Activity confirm = confirm(skillsOf(2));
        // A total beyond the buyer's diamonds is refused with 余额不足, the screen stays open, and the
        // orders table keeps its two rows.
        Host.tap(confirm, "确认下单");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        assertEquals(2, Host.server().db.table("orders").size());
    }
}
