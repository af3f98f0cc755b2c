/*
 * Binds HelpcenterActivity's recyclerView field to the view with id recy, searching the decor view
 * when no source is given. unbind clears the field again, and a second unbind throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class HelpcenterActivity_ViewBinding implements Unbinder {
  private HelpcenterActivity target;

  @UiThread
  public HelpcenterActivity_ViewBinding(HelpcenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpcenterActivity_ViewBinding(HelpcenterActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpcenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
