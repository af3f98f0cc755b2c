/*
 * Connects RoomChatBaseFragment to its layout. The constructor assigns the list, the send bar and
 * the offset bar by id, and wires clicks on the input field to msgClick through a
 * DebouncingOnClickListener. It keeps the input view in view7f0b01bc so that unbind can remove
 * that listener as well as clear the fields. A second call to unbind throws.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class RoomChatBaseFragment_ViewBinding implements Unbinder {
  private RoomChatBaseFragment target;

  private View view7f0b01bc;

  @UiThread
  public RoomChatBaseFragment_ViewBinding(final RoomChatBaseFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.send_linyout, "field 'mSendLayout'", LinearLayout.class);
    target.mOffsetLayout = Utils.findRequiredViewAsType(source, R.id.offset, "field 'mOffsetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_input_text, "method 'msgClick'");
    view7f0b01bc = view;
    // The debouncing listener drops rapid repeat clicks, so quick taps on the input field call
    // msgClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomChatBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mSendLayout = null;
    target.mOffsetLayout = null;

    // Removing the listener drops the click handler, which holds a reference to the fragment.
    view7f0b01bc.setOnClickListener(null);
    view7f0b01bc = null;
  }
}
