/*
 * Robolectric tests that drive the app's room screens by taps through the Host helper, against a
 * stub server whose in-memory database both seeds each scenario and is read back to check its
 * outcome. Tests edit "rooms" rows (open flag, blacklist, seat rows) before or between steps,
 * start a logged-in user, then assert on toasts, dialogs, the voice chat manager and the rows
 * again. Helpers choose the entry path, reach seat views and seat rows, answer confirmation
 * dialogs and wait for work that arrives from socket or SDK threads.
 */
package com.raltevex.tech.shengpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.im.SocketHelper;
import com.belbenia.rrmmp.activity.EstablishActivity;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.BanmaiPrenseter;
import com.belbenia.rrmmp.presenter.CreatePresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Create and enter rooms, chat, mic seats, leave and close. */
@RunWith(AppRunner.class)
public class RoomJobsTest {

    // ---- create a room, enter my room

    @Test
    public void createARoomWithAnUploadedCoverAndEnterIt() throws Exception {
        // The same two taps that enter() uses for an owner lead here to the create screen, which
        // the assertion below requires.
        Activity main = Host.startLoggedIn(1);
        Host.tap(main, "我的");
        Host.tap(main, "我的房间");
        Activity create = Host.next();
        assertTrue(create instanceof EstablishActivity);
        // The start button checks room type, then name, then cover; each tap here fails on one of
        // them and leaves its own toast.
        Host.tap(create.findViewById(R.id.start_btn));
        assertEquals("选择房间类型", ShadowToast.getTextOfLatestToast());
        press(Host.find(create, "聊天"));
        ((EditText) create.findViewById(R.id.edit_name)).setText("");
        Host.tap(create.findViewById(R.id.start_btn));
        assertEquals("输入房间名称", ShadowToast.getTextOfLatestToast());
        ((EditText) Host.find(create, "房间名称")).setText("小林的歌房");
        Host.tap(create.findViewById(R.id.start_btn));
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());

        Host.tap(create.findViewById(R.id.cover));
        // The cover tap opens a popup; its album entry starts the picker for a result.
        Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce));
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        // Also takes the picker's start record off the application, so it is not read later as the
        // next screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(create.getCacheDir(), "cover.png");
        Files.copy(StubServer.class.getResourceAsStream("/stubserver/files/room/cover1.png"), picture.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        // Answers the picker as PictureSelector would, with one local PNG copied from the stub
        // server's resources; the start tap below uploads it.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        Host.tap(create.findViewById(R.id.start_btn));
        // the upload and the requests after it run on the OSS SDK's thread; the room opens from the main looper
        await(create::isFinishing);
        RoomActivity room = openRoom();

        JsonObject made = Host.server().db.find("rooms", "userid", 1);
        assertEquals("小林的歌房", made.get("roomname").getAsString());
        // The chat type picked above is stored as typeid "6", and the cover URL keeps the local
        // file name.
        assertEquals("6", made.get("typeid").getAsString());
        assertTrue(made.get("roomimg").getAsString().endsWith("/cover.png"));
        // The new room gets eleven seat rows, and its code is also written onto the creator's user
        // row.
        assertEquals(11, made.getAsJsonArray("seats").size());
        assertEquals(made.get("roomcode").getAsString(), Host.server().db.find("users", "id", 1).get("roomcode").getAsString());
        assertTrue(create.isFinishing());
        assertTrue(Host.texts(room).containsAll(Arrays.asList("小林的歌房", "ID:" + made.get("roomcode").getAsString(), "聊天")));

        // A second create goes straight through the presenter with the first room's image; the
        // one-slot array carries the failure message out of the anonymous callback.
        String[] refused = new String[1];
        new CreatePresenter(failure(refused)).reqeust(new JSONObject().put("user_id", "1").put("typeid", "6")
                .put("roomName", "第二间").put("img", made.get("roomimg").getAsString()));
        // Lets the reply reach the callback before the message is read.
        Host.idle();
        assertEquals("您已经创建过房间", refused[0]);
    }

    @Test
    public void theOwnerOpensTheirRoomFromTheirPageAndClosingItEmptiesIt() {
        // Seeds a closed room with user 3 on seat row 1 before the owner, user 2, enters; entering
        // must reopen it.
        room("800001").addProperty("open", false);
        seatRow("800001", 1).addProperty("userid", 3);
        RoomActivity room = enter(2, "800001");
        // The total-flow label is shown to the owner; the visitor test below asserts its absence.
        assertTrue(Host.texts(room).containsAll(Arrays.asList("小雨的房间", "ID:800001", "总流水(钻)")));
        assertTrue(room("800001").get("open").getAsBoolean());

        // Closing from the room menu marks the room shut, clears the online list and frees the
        // seat user 3 held.
        menu(room, R.id.close_text);
        assertTrue(room.isFinishing());
        assertFalse(room("800001").get("open").getAsBoolean());
        assertEquals("[]", room("800001").get("online").toString());
        assertEquals(0, seatRow("800001", 1).get("userid").getAsLong());
    }

    // ---- enter a room

    @Test
    public void enteringARoomShowsItsSeatsUsersChatAndUserCards() {
        // 小雨 has taken seat 1, over the socket from her own app
        seatRow("800001", 1).addProperty("userid", 2);
        RoomActivity room = enter(1, "800001");
        List<String> texts = Host.texts(room);
        assertTrue(texts.containsAll(Arrays.asList("小雨的房间", "ID:800001", "小雨", "2", "号麦",
                "系统消息：欢迎来到小雨的房间，请文明聊天", "房间公告：欢迎来到小雨的房间，文明聊天")));
        assertFalse(texts.contains("总流水(钻)"));
        // The visitor is added at the end of the online list, after the ids already there.
        assertEquals("[2,3,1]", room("800001").get("online").toString());
        // The online count label fills in only after time passes on the looper, hence the
        // two-second advance.
        Host.pass(Duration.ofSeconds(2));
        assertTrue(Host.texts(room).contains("在线：\n3"));

        // Adapter position 0 is seat row 1: seat(room, p) pairs with seatRow(code, p + 1).
        seat(room, 0).performClick();
        Host.idle();
        // The seat tap opens a card popup for the seated user.
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("小雨", ((TextView) card.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aLockedRoomAsksForItsPassword() {
        Activity main = Host.startLoggedIn(1);
        Host.tap(main, "房间");
        unlock(main, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        unlock(main, "0000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        unlock(main, "1234");
        assertTrue(Host.texts(openRoom()).contains("阿杰的密室"));
    }

    /**
     * Presses the locked room's list entry, fills the first EditText found in the password dialog
     * and confirms; an empty string exercises the empty-input toast.
     */
    private static void unlock(Activity main, String password) {
        press(Host.find(main, "阿杰的密室"));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) find(ask.getWindow().getDecorView(), EditText.class)).setText(password);
        ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void aClosedRoomOrAKickedUserStaysOutside() {
        Activity main = Host.startLoggedIn(1);
        Host.tap(main, "房间");
        // The room is closed after the list has loaded, so the refusal comes when the entry is
        // pressed.
        room("800001").addProperty("open", false);
        press(Host.find(main, "小雨的房间"));
        assertEquals("主播不在家,请稍后再来", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        room("800001").addProperty("open", true);
        // Once open again, adding user 1 to the blacklist turns the refusal into a toast; no
        // screen is started in either case.
        room("800001").getAsJsonArray("blacklist").add(1);
        press(Host.find(main, "小雨的房间"));
        assertEquals("您已被拉黑，无法进入该房间", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- chat and emoji

    @Test
    public void aSentMessageAndAnEmojiShowOnceAndAnEmptyOneIsNotSent() {
        RoomActivity room = enter(1, "800001");
        // The message list is static on RoomActivity and may hold earlier entries, so counts are
        // measured from this starting size.
        int before = RoomActivity.mMsgList.size();
        press(Host.find(room, "说点什么"));
        Dialog input = ShadowDialog.getLatestDialog();
        // the input follows its own text once
        TextView ed = input.findViewById(R.id.ed);
        // Counts text watchers that are the EditText itself; a second one would handle each change
        // twice.
        assertEquals(1, shadowOf(ed).getWatchers().stream().filter(watcher -> watcher == ed).count());
        // An empty send is refused with a toast and adds nothing to the list.
        input.findViewById(R.id.send).performClick();
        Host.idle();
        assertEquals("内容不可为空哦", ShadowToast.getTextOfLatestToast());
        assertEquals(before, RoomActivity.mMsgList.size());
        ((EditText) input.findViewById(R.id.ed)).setText("大家好");
        input.findViewById(R.id.send).performClick();
        Host.idle();
        assertEquals(before + 1, RoomActivity.mMsgList.size());
        assertEquals("大家好", RoomActivity.mMsgList.get(before).getMessage().getContent());
        assertEquals(1, Host.texts(room).stream().filter("大家好"::equals).count());

        Host.tap(room.findViewById(R.id.equipment_linyout).findViewById(R.id.emoji));
        // The emoji dialog's grid is found depth-first; clicking position 2 sends one message
        // whose remote extension names the emoji image.
        GridView emojis = (GridView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        emojis.performItemClick(null, 2, 2);
        Host.idle();
        assertEquals(before + 2, RoomActivity.mMsgList.size());
        assertEquals("emoji_302.gif", RoomActivity.mMsgList.get(before + 1).getMessage().getRemoteExtension().get("emImg"));
    }

    // ---- mic seats

    @Test
    public void takingASeatJoinsTheVoiceOpensTheMicAndLeavingFreesIt() {
        RoomActivity room = enter(1, "800001");
        // This button's dialog holds a RecyclerView; it is dismissed so the seat tap below reaches
        // the room.
        Host.tap(room.findViewById(R.id.anisochilus));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class));
        ShadowDialog.getLatestDialog().dismiss();
        seat(room, 1).performClick();
        Host.idle();
        // Confirming takes seat row 2 and joins the voice room named by the room code, which
        // completes off the main thread.
        confirm("是否上麦到该位置");
        await(() -> "800001".equals(AVChatManager.getInstance().getJoinedRoom()));
        assertEquals(1, seatRow("800001", 2).get("userid").getAsLong());
        assertTrue(Host.texts(room).contains("小林"));

        // Opening the mic writes microphone 0 on the seat row, activates the button and unmutes
        // the voice chat manager.
        Host.tap(room.findViewById(R.id.iv_speak));
        assertEquals(0, seatRow("800001", 2).get("microphone").getAsInt());
        assertTrue(room.findViewById(R.id.iv_speak).isActivated());
        assertFalse(AVChatManager.getInstance().isMicrophoneMute());

        seat(room, 1).performClick();
        Host.idle();
        // Tapping one's own seat offers closeWheat, which after confirming leaves both the seat
        // and the voice room.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeWheat).performClick();
        Host.idle();
        confirm("是否下麦");
        await(() -> seatRow("800001", 2).get("userid").getAsLong() == 0);
        Host.idle();
        assertEquals("下麦成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AVChatManager.getInstance().getJoinedRoom());
    }

    @Test
    public void aSeatTakenMeanwhileClosesTheMicAndALockedOneIsRefused() {
        RoomActivity room = enter(1, "800001");
        seat(room, 1).performClick();
        Host.idle();
        confirm("是否上麦到该位置");
        await(() -> "800001".equals(AVChatManager.getInstance().getJoinedRoom()));

        // Another user takes seat row 3 behind the app's back; moving to that seat then frees user
        // 1's row 2 and leaves voice, while the other user stays.
        seatRow("800001", 3).addProperty("userid", 3);
        seat(room, 2).performClick();
        Host.idle();
        confirm("是否上麦到该位置");
        await(() -> seatRow("800001", 2).get("userid").getAsLong() == 0);
        await(() -> AVChatManager.getInstance().getJoinedRoom() == null);
        assertEquals(3, seatRow("800001", 3).get("userid").getAsLong());

        // A switchstatus of "2" on row 4 keeps the seat refused: a second later it is still empty.
        seatRow("800001", 4).addProperty("switchstatus", "2");
        seat(room, 3).performClick();
        Host.idle();
        confirm("是否上麦到该位置");
        Host.pass(Duration.ofSeconds(1));
        assertEquals(0, seatRow("800001", 4).get("userid").getAsLong());
    }

    @Test
    public void theOwnerLocksBansAndHoldsAUserOntoSeats() {
        // The owner's seat row 1 is recorded to prove that holding someone onto a seat does not
        // move her.
        long before = seatRow("800001", 1).get("userid").getAsLong();
        RoomActivity room = enter(2, "800001");
        seat(room, 1).performClick();
        Host.idle();
        // For the owner, closeWheat on an empty seat toggles its switchstatus from "2" to "1" and
        // back.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeWheat).performClick();
        Host.idle();
        assertEquals("2", seatRow("800001", 2).get("switchstatus").getAsString());
        seat(room, 1).performClick();
        Host.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.closeWheat).performClick();
        Host.idle();
        assertEquals("1", seatRow("800001", 2).get("switchstatus").getAsString());

        seat(room, 1).performClick();
        Host.idle();
        // jinmai writes banmai "0" and kaimai writes it back to "1", each with its toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.jinmai).performClick();
        Host.idle();
        assertEquals("禁麦成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", seatRow("800001", 2).get("banmai").getAsString());
        seat(room, 1).performClick();
        Host.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.kaimai).performClick();
        Host.idle();
        assertEquals("解麦成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", seatRow("800001", 2).get("banmai").getAsString());

        seat(room, 2).performClick();
        Host.idle();
        // upSequence on seat position 2 (row 3) opens the online user list; the button at adapter
        // position 1 puts that user onto the seat and finishes the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.upSequence).performClick();
        Host.idle();
        Activity online = Host.next();
        Host.find(online, "阿杰");
        RecyclerView users = online.findViewById(R.id.blacklist_recyc);
        users.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.upsequence_tv).performClick();
        Host.idle();
        assertTrue(online.isFinishing());
        // the list closes and the room under it is shown again
        assertNull(Host.next());
        assertEquals("上麦成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, seatRow("800001", 3).get("userid").getAsLong());
        assertTrue(Host.texts(room).contains("阿杰"));
        // the owner is where she was
        assertEquals(before, seatRow("800001", 1).get("userid").getAsLong());
    }

    // ---- leave, minimise, close

    @Test
    public void minimisingKeepsTheSeatAndLeavingFreesItOverTheSocket() {
        RoomActivity room = enter(1, "800001");
        seat(room, 1).performClick();
        Host.idle();
        confirm("是否上麦到该位置");
        // Waits for the server to record the seat before using the menu.
        await(() -> seatRow("800001", 2).get("userid").getAsLong() == 1);
        // Minimising keeps the room activity alive and user 1 in the online list.
        menu(room, R.id.minRoom);
        assertFalse(room.isFinishing());
        assertEquals("[2,3,1]", room("800001").get("online").toString());

        // Leaving goes over the socket, so the finish and the freed seat are awaited.
        menu(room, R.id.close_text);
        await(room::isFinishing);
        assertEquals("[2,3]", room("800001").get("online").toString());
        assertEquals(0, seatRow("800001", 2).get("userid").getAsLong());
    }

    @Test
    public void withoutTheSocketAHeldSeatIsDroppedAndLeavingGoesThroughTheServer() throws Exception {
        RoomActivity room = enter(1, "800001");
        seat(room, 1).performClick();
        Host.idle();
        confirm("是否上麦到该位置");
        await(() -> seatRow("800001", 2).get("userid").getAsLong() == 1);
        // With the socket cut, after this presenter request with the room code and banmaiwheat "5"
        // the held seat row must empty.
        SocketHelper.getInstance().disConnect();
        new BanmaiPrenseter(failure(new String[1])).reqeust(new JSONObject().put("roomCode", "800001").put("banmaiwheat", "5"));
        await(() -> seatRow("800001", 2).get("userid").getAsLong() == 0);

        assertFalse(SocketHelper.getInstance().isConnect());
        // Without the socket, leaving goes through the server and finishes with no wait.
        menu(room, R.id.close_text);
        assertTrue(room.isFinishing());
        assertEquals("[2,3]", room("800001").get("online").toString());
    }

    /** A call that keeps the failure's message. */
    private static <T> DataCall<T> failure(String[] message) {
        // Ignores success; only fail writes the display message into slot 0.
        return new DataCall<T>() {
            @Override
            public void success(T data, Object... args) {
            }

            @Override
            public void fail(ApiException e, Object... args) {
                message[0] = e.getDisplayMessage();
            }
        };
    }

    /**
     * Opens the room's menu popup from the exmine view and taps the given item in it.
     */
    private static void menu(RoomActivity room, int item) {
        Host.tap(room.findViewById(R.id.exmine));
        Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    /**
     * Checks the latest alert's message so the wrong prompt is never confirmed, then presses its
     * positive button.
     */
    private void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    // ---- helpers

    /** The user's app from its start, into the room: their own from their page, another from the home screen. */
    private RoomActivity enter(long user, String roomcode) {
        Activity main = Host.startLoggedIn(user);
        JsonObject room = room(roomcode);
        if (room.get("userid").getAsLong() == user) {
            Host.tap(main, "我的");
            Host.tap(main, "我的房间");
        } else {
            Host.tap(main, "房间");
            press(Host.find(main, room.get("roomname").getAsString()));
        }
        return openRoom();
    }

    /** Starts the room screen the app asked for. */
    private RoomActivity openRoom() {
        Activity room = Host.next();
        assertTrue(room instanceof RoomActivity);
        return (RoomActivity) room;
    }

    /**
     * Reads the laid-out view holder, so the position must be on screen; returns its main2 child,
     * which takes the click.
     */
    private static View seat(RoomActivity room, int position) {
        RecyclerView seats = room.findViewById(R.id.queue_list);
        return seats.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main2);
    }

    private static JsonObject room(String roomcode) {
        return Host.server().db.find("rooms", "roomcode", roomcode);
    }

    /**
     * Indexes the stored seats array by maiId directly, so seat position p is row p + 1.
     */
    private static JsonObject seatRow(String roomcode, int maiId) {
        JsonArray seats = room(roomcode).getAsJsonArray("seats");
        return seats.get(maiId).getAsJsonObject();
    }

    /** Socket answers come on the socket's threads: lets the main looper run until done, for 15 s at most (a loaded machine needs that). */
    private static void await(BooleanSupplier done) {
        // The assertion after the wait makes a timeout fail the test instead of letting it go on.
        Host.await(done, Duration.ofSeconds(15));
        assertTrue(done.getAsBoolean());
    }

    /** Taps the view or the nearest clickable view around it, as a finger would. */
    private static void press(View view) {
        // Climbs parents until one is clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Host.tap(view);
    }

    /**
     * Depth-first search in child order; returns the first view of the type, or null when there is
     * none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
