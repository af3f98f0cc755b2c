/*
 * Finds the RecyclerView, SmartRefreshLayout and StateLayout of VermicelliAvtivity by ID and
 * stores them in its fields. No listeners are wired here. unbind nulls the three fields, and it
 * throws if the bindings were already cleared.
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

public class VermicelliAvtivity_ViewBinding implements Unbinder {
  private VermicelliAvtivity target;

  @UiThread
  public VermicelliAvtivity_ViewBinding(VermicelliAvtivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VermicelliAvtivity_ViewBinding(VermicelliAvtivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has a different type. The description string
    // names the field in that failure message.
    target.vermice_recyc = Utils.findRequiredViewAsType(source, R.id.vermice_recyc, "field 'vermice_recyc'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VermicelliAvtivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vermice_recyc = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
