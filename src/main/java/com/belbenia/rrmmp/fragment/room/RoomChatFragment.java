/*
 * Adds text input to the chat list. It shows the send bar, opens a CommentDialogFragment when the
 * input field is tapped and sends the typed text to the room through RoomMainFragment.sendMessage.
 * As the dialog's callback, it sets the offset bar to the height the dialog reports so the list
 * sits above it, and shrinks the bar to zero on hide.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.view.ViewGroup;

import com.belbenia.common.util.im.ui.DialogFragmentDataCallback;
import com.belbenia.rrmmp.activity.RoomActivity;

public class RoomChatFragment extends RoomChatBaseFragment implements DialogFragmentDataCallback {


    @Override
    protected void initView() {
        super.initView();
        mSendLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInput() {
        // Scrolls to the newest message before the dialog opens. toBottom never reads its event
        // argument, so null is passed.
        toBottom(null);
        CommentDialogFragment d = new CommentDialogFragment();
        d.setDataCallback(this);
        d.show(getChildFragmentManager(), "CommentDialogFragment2");
    }

    @Override
    public String getHitText() {
        return "与主播聊聊";
    }

    @Override
    public String getCommentText() {
        return "";
    }

    @Override
    public void heightChange(int height) {
        ViewGroup.LayoutParams params = mOffsetLayout.getLayoutParams();
        params.height = height;
        mOffsetLayout.setLayoutParams(params);
        // Scrolls again after resizing so the last message stays visible above the taller offset
        // bar.
        toBottom(null);
    }

    @Override
    public void dimiss() {

    }


    @Override
    public void setCommentText(String commentTextTemp) {
    }

    @Override
    public void hide() {
        ViewGroup.LayoutParams params = mOffsetLayout.getLayoutParams();
        params.height = 0;
        mOffsetLayout.setLayoutParams(params);
    }

    @Override
    public void send(String sendRoomMsgModel) {
        // The room code is turned into a string by concatenation, and the logged-in user is passed
        // as the sender.
        RoomMainFragment.sendMessage(RoomActivity.mRoomModel.getRoomcode() + "", sendRoomMsgModel, LOGIN_USER);
    }
}
