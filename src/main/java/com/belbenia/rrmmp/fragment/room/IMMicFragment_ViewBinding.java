package com.belbenia.rrmmp.fragment.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

/**
 * Binds the field recyclerView to the views of its layout. Every id is required: a missing view
 * throws when binding.
 */
public class IMMicFragment_ViewBinding implements Unbinder {
  private IMMicFragment target;

  @UiThread
  public IMMicFragment_ViewBinding(final IMMicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
