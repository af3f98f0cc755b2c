/*
 * Connects DataFragment's annotated view fields to their views in the inflated layout, by resource
 * id. The constructor looks up each view as required with its expected type. unbind clears them
 * all and allows only one call.
 */
package com.belbenia.rrmmp.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids or holding the wrong view type
    // fails here instead of leaving a null field.
    target.data_recyc = Utils.findRequiredViewAsType(source, R.id.data_recyc, "field 'data_recyc'", RecyclerView.class);
    target.year_text = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year_text'", TextView.class);
    target.city_text = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'city_text'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // A second unbind call throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means later callbacks see null views, which the fragment's null checks on
    // stateLayout, year_text and others are there to handle.
    target.data_recyc = null;
    target.year_text = null;
    target.city_text = null;
    target.constellation = null;
    target.stateLayout = null;
  }
}
