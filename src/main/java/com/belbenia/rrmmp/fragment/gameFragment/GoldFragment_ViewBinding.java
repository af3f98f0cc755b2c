/*
 * Copies GoldFragment's five ImageViews out of the inflated layout by id and sets them back to
 * null on unbind. Each lookup throws when binding if the id is absent or the view is not an
 * ImageView, so layout changes must keep these ids and types.
 */
package com.belbenia.rrmmp.fragment.gameFragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class GoldFragment_ViewBinding implements Unbinder {
  private GoldFragment target;

  @UiThread
  public GoldFragment_ViewBinding(GoldFragment target, View source) {
    this.target = target;

    target.gold_za1 = Utils.findRequiredViewAsType(source, R.id.gold_za1, "field 'gold_za1'", ImageView.class);
    target.gold_za10 = Utils.findRequiredViewAsType(source, R.id.gold_za10, "field 'gold_za10'", ImageView.class);
    target.gold_za100 = Utils.findRequiredViewAsType(source, R.id.gold_za100, "field 'gold_za100'", ImageView.class);
    target.gold_CZ = Utils.findRequiredViewAsType(source, R.id.gold_CZ, "field 'gold_CZ'", ImageView.class);
    target.gold_dan = Utils.findRequiredViewAsType(source, R.id.gold_dan, "field 'gold_dan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldFragment target = this.target;
    // Only one unbind is allowed; the first call nulls target, so the second throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind fails at the check above.
    this.target = null;

    target.gold_za1 = null;
    target.gold_za10 = null;
    target.gold_za100 = null;
    target.gold_CZ = null;
    target.gold_dan = null;
  }
}
