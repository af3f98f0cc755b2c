/*
 * Subclass of RoomChatBaseFragment whose only override just forwards onActivityCreated to its
 * superclass.
 */
package com.belbenia.rrmmp.fragment.room;

import android.os.Bundle;

public class RoomMainBottomFragment extends RoomChatBaseFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
