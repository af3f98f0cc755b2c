/*
 * Looks up the bag grid and state layout in the given view tree, assigns them to MyBagActivity's
 * fields, and nulls both on unbind.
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

public class MyBagActivity_ViewBinding implements Unbinder {
  private MyBagActivity target;

  @UiThread
  public MyBagActivity_ViewBinding(MyBagActivity target) {
    // Uses the decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBagActivity_ViewBinding(MyBagActivity target, View source) {
    this.target = target;

    // ButterKnife throws if either id is missing from the tree, naming the field in its message.
    target.bao_recyc = Utils.findRequiredViewAsType(source, R.id.bao_recyc, "field 'bao_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBagActivity target = this.target;
    // Target is nulled just after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bao_recyc = null;
    target.stateLayout = null;
  }
}
