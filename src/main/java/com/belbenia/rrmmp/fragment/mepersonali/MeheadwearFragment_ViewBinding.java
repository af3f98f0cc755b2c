/*
 * Butter Knife binding for MeheadwearFragment: the constructor looks up the required RecyclerView
 * and StateLayout by id in the inflated view and assigns them to the fragment's fields, and unbind
 * clears those fields. unbind works once per binding: it drops its target first, so a second call
 * throws IllegalStateException.
 */
package com.belbenia.rrmmp.fragment.mepersonali;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class MeheadwearFragment_ViewBinding implements Unbinder {
  private MeheadwearFragment target;

  @UiThread
  public MeheadwearFragment_ViewBinding(MeheadwearFragment target, View source) {
    this.target = target;

    target.headwe_recyc = Utils.findRequiredViewAsType(source, R.id.headwe_recyc, "field 'headwe_recyc'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeheadwearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headwe_recyc = null;
    target.stateLayout = null;
  }
}
