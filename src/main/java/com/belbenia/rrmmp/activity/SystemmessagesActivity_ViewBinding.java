/*
 * Binds SystemmessagesActivity's list and state layout. The constructor finds both required views
 * in the source view, or in the window's decor view when none is given, and stores them in the
 * activity. unbind clears them and throws on a second call because target is already null.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class SystemmessagesActivity_ViewBinding implements Unbinder {
  private SystemmessagesActivity target;

  @UiThread
  public SystemmessagesActivity_ViewBinding(SystemmessagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemmessagesActivity_ViewBinding(SystemmessagesActivity target, View source) {
    this.target = target;

    target.sys_recyc = Utils.findRequiredViewAsType(source, R.id.sys_recyc, "field 'sys_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemmessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sys_recyc = null;
    target.stateLayout = null;
  }
}
