/*
 * Wires the five view fields of SilverEggFragment to views found by id under the inflated root,
 * and nulls them again on unbind. Utils.findRequiredViewAsType fails with an exception that names
 * the field when a view is absent or of the wrong type, so a layout change surfaces at bind time.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class SilverEggFragment_ViewBinding implements Unbinder {
  private SilverEggFragment target;

  @UiThread
  public SilverEggFragment_ViewBinding(SilverEggFragment target, View source) {
    this.target = target;

    target.silver_za1 = Utils.findRequiredViewAsType(source, R.id.silver_za1, "field 'silver_za1'", ImageView.class);
    target.silver_za10 = Utils.findRequiredViewAsType(source, R.id.silver_za10, "field 'silver_za10'", ImageView.class);
    target.silver_za100 = Utils.findRequiredViewAsType(source, R.id.silver_za100, "field 'silver_za100'", ImageView.class);
    target.mCuizi = Utils.findRequiredViewAsType(source, R.id.silver_CZ, "field 'mCuizi'", ImageView.class);
    target.mDan = Utils.findRequiredViewAsType(source, R.id.img_dan, "field 'mDan'", ImageView.class);
  }

  /**
   * target is nulled before the fields are cleared, so a second unbind throws instead of silently
   * repeating.
   */
  @Override
  @CallSuper
  public void unbind() {
    SilverEggFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.silver_za1 = null;
    target.silver_za10 = null;
    target.silver_za100 = null;
    target.mCuizi = null;
    target.mDan = null;
  }
}
