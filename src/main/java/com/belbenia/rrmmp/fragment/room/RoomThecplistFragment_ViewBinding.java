/*
 * Fills eight fields of a fragment from its inflated view: a ScrollView, four TextViews, a
 * RecyclerView and two LinearLayouts. The constructor sets them and unbind nulls them again, so
 * the fragment stops referencing its old layout.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R2;

/**
 * Binds the 8 annotated fields of RoomThecplistFragment to the views of its layout. Every id is
 * required: a missing view throws when binding.
 */
public class RoomThecplistFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a repeated unbind finds it null and throws instead of clearing
   * twice.
   */
  private RoomThecplistFragment target;

  @UiThread
  public RoomThecplistFragment_ViewBinding(final RoomThecplistFragment target, View source) {
    this.target = target;

    // Each lookup searches under source and checks the view's class. A missing id or a wrong type
    // throws, naming the field from the quoted text.
    target.scrollview = Utils.findRequiredViewAsType(source, R2.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.day_text = Utils.findRequiredViewAsType(source, R2.id.day_text, "field 'day_text'", TextView.class);
    target.hebdomad_text = Utils.findRequiredViewAsType(source, R2.id.hebdomad_text, "field 'hebdomad_text'", TextView.class);
    target.year_text = Utils.findRequiredViewAsType(source, R2.id.year_text, "field 'year_text'", TextView.class);
    target.totallist_text = Utils.findRequiredViewAsType(source, R2.id.totallist_text, "field 'totallist_text'", TextView.class);
    target.contrbu_recyc = Utils.findRequiredViewAsType(source, R2.id.contrbu_recyc, "field 'contrbu_recyc'", RecyclerView.class);
    target.linyout_contr = Utils.findRequiredViewAsType(source, R2.id.linyout_contr, "field 'linyout_contr'", LinearLayout.class);
    target.linyout_top = Utils.findRequiredViewAsType(source, R2.id.linyout_top, "field 'linyout_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields below can be cleared after this.target is nulled as the
    // release marker.
    RoomThecplistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.day_text = null;
    target.hebdomad_text = null;
    target.year_text = null;
    target.totallist_text = null;
    target.contrbu_recyc = null;
    target.linyout_contr = null;
    target.linyout_top = null;
  }
}
