/*
 * Binds FriendFragment's five annotated views. The constructor looks each one up by id in the
 * inflated view and stores it in the fragment's field, failing when a required view is missing or
 * has another type. unbind nulls them all, which is why GerNer checks stateLayout for null before
 * using it.
 */
package com.belbenia.rrmmp.fragment.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredView(source, R.id.main, "field 'mainView'");
    target.serch_linyout = Utils.findRequiredView(source, R.id.serch_linyout, "field 'serch_linyout'");
    target.friends_recyc = Utils.findRequiredViewAsType(source, R.id.friends_recyc, "field 'friends_recyc'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.serch_linyout = null;
    target.friends_recyc = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
