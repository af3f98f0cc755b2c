/*
 * Assigns AddfriendsActivity's four view fields from its view tree and nulls them on unbind. It
 * registers no listeners; the search click is wired in the activity's initView instead.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class AddfriendsActivity_ViewBinding implements Unbinder {
  private AddfriendsActivity target;

  @UiThread
  public AddfriendsActivity_ViewBinding(AddfriendsActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddfriendsActivity_ViewBinding(AddfriendsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, naming the field in the
    // message.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.freinds_recyc = Utils.findRequiredViewAsType(source, R.id.freinds_recyc, "field 'freinds_recyc'", RecyclerView.class);
    target.sear_text = Utils.findRequiredViewAsType(source, R.id.sear_text, "field 'sear_text'", TextView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target for clearing after this.target is nulled; a second unbind
    // then throws.
    AddfriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit = null;
    target.freinds_recyc = null;
    target.sear_text = null;
    target.state_layout = null;
  }
}
