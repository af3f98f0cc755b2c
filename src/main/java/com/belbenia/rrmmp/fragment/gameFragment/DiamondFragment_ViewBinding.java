/*
 * Copies DiamondFragment's five ImageViews out of the inflated layout by id and nulls them on
 * unbind. Each lookup throws at bind time if the id is missing or the view is not an ImageView, so
 * a layout mismatch shows up when the view is bound, not at first use. After unbind the fragment's
 * fields are null, so code running after that must not touch them.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class DiamondFragment_ViewBinding implements Unbinder {
  private DiamondFragment target;

  @UiThread
  public DiamondFragment_ViewBinding(DiamondFragment target, View source) {
    this.target = target;

    target.diamond_za1 = Utils.findRequiredViewAsType(source, R.id.diamond_za1, "field 'diamond_za1'", ImageView.class);
    target.diamond_za10 = Utils.findRequiredViewAsType(source, R.id.diamond_za10, "field 'diamond_za10'", ImageView.class);
    target.diamond_za100 = Utils.findRequiredViewAsType(source, R.id.diamond_za100, "field 'diamond_za100'", ImageView.class);
    target.diamond_CZ = Utils.findRequiredViewAsType(source, R.id.diamond_CZ, "field 'diamond_CZ'", ImageView.class);
    target.diamond_dan = Utils.findRequiredViewAsType(source, R.id.diamond_dan, "field 'diamond_dan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondFragment target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above.
    this.target = null;

    target.diamond_za1 = null;
    target.diamond_za10 = null;
    target.diamond_za100 = null;
    target.diamond_CZ = null;
    target.diamond_dan = null;
  }
}
