/*
 * Connects AddBlackActivitiy to its view tree. It assigns the required blacklist_recyc
 * RecyclerView field and wires a debounced click on tilt_left_img that calls target.b. unbind
 * nulls the field and removes the click listener.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class AddBlackActivitiy_ViewBinding implements Unbinder {
  private AddBlackActivitiy target;

  private View tiltLeftImgView;

  @UiThread
  public AddBlackActivitiy_ViewBinding(AddBlackActivitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBlackActivitiy_ViewBinding(final AddBlackActivitiy target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a RecyclerView.
    target.blacklist_recyc = Utils.findRequiredViewAsType(source, R.id.blacklist_recyc, "field 'blacklist_recyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tilt_left_img, "method 'b'");
    tiltLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.b();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing its field after this.target is nulled.
    // The nulled field is what makes a second unbind call throw.
    AddBlackActivitiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklist_recyc = null;

    tiltLeftImgView.setOnClickListener(null);
    tiltLeftImgView = null;
  }
}
