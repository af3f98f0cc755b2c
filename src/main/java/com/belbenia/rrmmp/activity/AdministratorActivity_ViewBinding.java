/*
 * Connects AdministratorActivity's RecyclerView field to its view in the layout. When only the
 * activity is given, the search starts from the window's decor view. unbind can run only once: it
 * clears the held target first, so a second call throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class AdministratorActivity_ViewBinding implements Unbinder {
  private AdministratorActivity target;

  @UiThread
  public AdministratorActivity_ViewBinding(AdministratorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdministratorActivity_ViewBinding(AdministratorActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it to RecyclerView, failing at once if the layout has no such
    // view.
    target.blacklist_recyc = Utils.findRequiredViewAsType(source, R.id.blacklist_recyc, "field 'blacklist_recyc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministratorActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklist_recyc = null;
  }
}
