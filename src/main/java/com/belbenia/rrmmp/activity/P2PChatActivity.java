/*
 * Opens a one-to-one chat with the contact account passed in the intent, reusing the base message
 * screen. The backRoom extra, read on create and on each new intent, decides whether finishing the
 * chat also calls RoomActivity.reIntoRoom().
 */
package com.belbenia.rrmmp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;

@Route(path = "/main/P2PChatActivity")
public class P2PChatActivity extends P2PMessageActivity {
    boolean backRoom = false;
    /**
     * CLEAR_TOP with SINGLE_TOP reuses a chat already on top of the stack, delivering the intent
     * through onNewIntent instead of creating a second instance.
     */
    public static void start(Context context, String contactId) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", NimUIKitImpl.commonP2PSessionCustomization);
        intent.setClass(context, P2PChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        in();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        in();
    }
    // Reads whether closing the chat should return to the room
    private void in() {
        backRoom = getIntent().getBooleanExtra("backRoom", false);
    }
    @Override
    public void finish() {
        // Runs before super.finish(), on each call to finish.
        if(backRoom){
            RoomActivity.reIntoRoom();
        }
        super.finish();
    }
}
