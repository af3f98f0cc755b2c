/*
 * Binds a RoomOnlineActivity to its list, room header image and text views, and wires the
 * tilt_left_img view so a debounced click calls the activity's b(). unbind() clears those six
 * fields and removes the listener, and it throws if the binding was already cleared.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class RoomOnlineActivity_ViewBinding implements Unbinder {
  private RoomOnlineActivity target;

  private View view2131296976;

  @UiThread
  public RoomOnlineActivity_ViewBinding(RoomOnlineActivity target) {
    // The decor view is the search root, so setContentView must come first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomOnlineActivity_ViewBinding(final RoomOnlineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the named class.
    target.blacklist_recyc = Utils.findRequiredViewAsType(source, R.id.blacklist_recyc, "field 'blacklist_recyc'", RecyclerView.class);
    // simple_room is checked only as an ImageView here.
    target.simple_room = Utils.findRequiredViewAsType(source, R.id.simple_room, "field 'simple_room'", ImageView.class);
    target.room_type = Utils.findRequiredViewAsType(source, R.id.room_type, "field 'room_type'", TextView.class);
    target.room_name = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'room_name'", TextView.class);
    target.online_room = Utils.findRequiredViewAsType(source, R.id.online_room, "field 'online_room'", TextView.class);
    target.mRoomId = Utils.findRequiredViewAsType(source, R.id.roomId, "field 'mRoomId'", TextView.class);
    // tilt_left_img is bound for its click alone; view2131296976 keeps it so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tilt_left_img, "method 'b'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.b();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomOnlineActivity target = this.target;
    // A cleared binding has target null, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklist_recyc = null;
    target.simple_room = null;
    target.room_type = null;
    target.room_name = null;
    target.online_room = null;
    target.mRoomId = null;

    // Removing the listener drops the view's reference to the activity, which the listener
    // captured.
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
