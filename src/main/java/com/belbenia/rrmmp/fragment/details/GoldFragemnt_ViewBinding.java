/*
 * Binds GoldFragemnt's refresh layout, recycler view and state layout from source by id, failing
 * at once if one is missing or of another type. unbind nulls those fields and throws
 * IllegalStateException if called again, since it clears target first.
 */
package com.belbenia.rrmmp.fragment.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldFragemnt_ViewBinding implements Unbinder {
  private GoldFragemnt target;

  @UiThread
  public GoldFragemnt_ViewBinding(GoldFragemnt target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.top_recyc = Utils.findRequiredViewAsType(source, R.id.top_recyc, "field 'top_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.top_recyc = null;
    target.stateLayout = null;
  }
}
