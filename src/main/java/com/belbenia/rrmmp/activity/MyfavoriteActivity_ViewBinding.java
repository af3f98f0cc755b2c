/*
 * Finds the favorites list, refresh layout and state layout in the given view tree and stores them
 * in MyfavoriteActivity's fields; unbind nulls them and marks the binding cleared.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyfavoriteActivity_ViewBinding implements Unbinder {
  private MyfavoriteActivity target;

  @UiThread
  public MyfavoriteActivity_ViewBinding(MyfavoriteActivity target) {
    // Binds against the window decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyfavoriteActivity_ViewBinding(MyfavoriteActivity target, View source) {
    this.target = target;

    // ButterKnife throws on a missing id or a wrong view type, naming the field in its message.
    target.myfavorite_recyc = Utils.findRequiredViewAsType(source, R.id.myfavorite_recyc, "field 'myfavorite_recyc'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfavoriteActivity target = this.target;
    // A second call throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfavorite_recyc = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
