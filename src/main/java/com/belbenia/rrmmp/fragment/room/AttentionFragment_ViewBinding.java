/*
 * Connects AttentionFragment to its inflated layout. The constructor looks up each bound view by
 * id in source, assigns it to the fragment's field, and attaches debounced click listeners that
 * call enshrine() and batch(). unbind clears those fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  private View enshrineView;

  private View batchView;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has a different
    // type, so the fragment fields are non-null after binding.
    target.attention_recyc = Utils.findRequiredViewAsType(source, R.id.attention_recyc, "field 'attention_recyc'", RecyclerView.class);
    target.recommended_recyc = Utils.findRequiredViewAsType(source, R.id.recommended_recyc, "field 'recommended_recyc'", RecyclerView.class);
    // The enshrine view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'enshrine'");
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", LinearLayout.class);
    // Kept so that unbind can remove the click listener; the same is done for batchView.
    enshrineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enshrine();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.linyout_page = Utils.findRequiredViewAsType(source, R.id.linyout_page, "field 'linyout_page'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // The batch view has no field; it is looked up only to attach the click that calls batch().
    view = Utils.findRequiredView(source, R.id.batch, "method 'batch'");
    batchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.batch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attention_recyc = null;
    target.recommended_recyc = null;
    target.enshrine = null;
    target.stateLayout = null;
    target.linyout_page = null;
    target.smartrefreshlayout = null;

    enshrineView.setOnClickListener(null);
    enshrineView = null;
    batchView.setOnClickListener(null);
    batchView = null;
  }
}
