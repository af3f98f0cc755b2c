/*
 * Binds a RoomUserActivity's RecyclerView and wires the tilt_left_img view so a debounced click
 * calls the activity's b(). unbind() clears the list field and the listener, and throws if it runs
 * twice.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class RoomUserActivity_ViewBinding implements Unbinder {
  private RoomUserActivity target;

  private View view2131296976;

  @UiThread
  public RoomUserActivity_ViewBinding(RoomUserActivity target) {
    // The lookup root is the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomUserActivity_ViewBinding(final RoomUserActivity target, View source) {
    this.target = target;

    View view;
    // This throws IllegalStateException if the list id is absent or the view is not a
    // RecyclerView.
    target.blacklist_recyc = Utils.findRequiredViewAsType(source, R.id.blacklist_recyc, "field 'blacklist_recyc'", RecyclerView.class);
    // Only the click is bound; view2131296976 keeps the view for unbind.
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
    RoomUserActivity target = this.target;
    // target is null after a first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklist_recyc = null;

    // Detaching the listener releases the captured activity reference from the view.
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
