/*
 * Copies RoomfootprintFragment's StateLayout and RecyclerView out of the inflated layout by id,
 * and clears them again on unbind. Each lookup throws at bind time if the id is missing or the
 * view has another type.
 */
package com.belbenia.rrmmp.fragment.footprint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class RoomfootprintFragment_ViewBinding implements Unbinder {
  private RoomfootprintFragment target;

  @UiThread
  public RoomfootprintFragment_ViewBinding(RoomfootprintFragment target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.frag_recyc = Utils.findRequiredViewAsType(source, R.id.frag_recyc, "field 'frag_recyc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomfootprintFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.frag_recyc = null;
  }
}
