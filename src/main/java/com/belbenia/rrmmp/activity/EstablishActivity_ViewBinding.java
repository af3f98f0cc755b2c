/*
 * Binds the views of EstablishActivity's layout to its fields and routes clicks on five of them to
 * its handler methods, then undoes all of it in unbind. The two-argument constructor does the
 * lookups against a given source view, and the one-argument constructor uses the activity window's
 * decor view as that source. Each clickable view is also kept in a private field here, only so
 * that unbind can detach its listener. unbind can run once after construction, and a second call
 * throws.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class EstablishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings were already cleared.
   */
  private EstablishActivity target;

  /**
   * This and the next four fields hold the views that got click listeners, so unbind can remove
   * those listeners.
   */
  private View coverView;

  private View oneTextView;

  private View twoTextView;

  private View eightTextView;

  private View fourTextView;

  @UiThread
  public EstablishActivity_ViewBinding(EstablishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstablishActivity_ViewBinding(final EstablishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a layout mismatch fails here rather than as a null later.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.mTopRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mTopRecy'", RecyclerView.class);
    target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'mBottomRecy'", RecyclerView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.edit_noti, "field 'notice'", EditText.class);
    // The cover view is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.cover, "field 'mCover' and method 'cc'");
    target.mCover = Utils.castView(view, R.id.cover, "field 'mCover'", ImageView.class);
    coverView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls cc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cc();
      }
    });
    target.start_btn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'start_btn'", TextView.class);
    // The four radio buttons repeat the cover's pattern: one lookup, a cast for the field, and a
    // debounced listener that calls that button's own handler.
    view = Utils.findRequiredView(source, R.id.one_text, "field 'mOneRadio' and method 'oneMaiXu'");
    target.mOneRadio = Utils.castView(view, R.id.one_text, "field 'mOneRadio'", RadioButton.class);
    oneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneMaiXu();
      }
    });
    view = Utils.findRequiredView(source, R.id.two_text, "field 'mTwoRadio' and method 'twoMaiXu'");
    target.mTwoRadio = Utils.castView(view, R.id.two_text, "field 'mTwoRadio'", RadioButton.class);
    twoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoMaiXu();
      }
    });
    view = Utils.findRequiredView(source, R.id.eight_text, "field 'mEightRadio' and method 'eightMaiXu'");
    target.mEightRadio = Utils.castView(view, R.id.eight_text, "field 'mEightRadio'", RadioButton.class);
    eightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eightMaiXu();
      }
    });
    view = Utils.findRequiredView(source, R.id.four_text, "field 'mFourRadio' and method 'foruMaiXu'");
    target.mFourRadio = Utils.castView(view, R.id.four_text, "field 'mFourRadio'", RadioButton.class);
    fourTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foruMaiXu();
      }
    });
    // The last three bindings get no listeners, and mBossLayout and mTimeLayout are bound as plain
    // View with no cast.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.g, "field 'mGroup'", RadioGroup.class);
    target.mBossLayout = Utils.findRequiredView(source, R.id.bossLyout, "field 'mBossLayout'");
    target.mTimeLayout = Utils.findRequiredView(source, R.id.private2, "field 'mTimeLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a repeated
    // call reaches the null check and throws.
    EstablishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to views that belong to the layout
    // being torn down.
    target.check = null;
    target.mTopRecy = null;
    target.mBottomRecy = null;
    target.edit_name = null;
    target.notice = null;
    target.mCover = null;
    target.start_btn = null;
    target.mOneRadio = null;
    target.mTwoRadio = null;
    target.mEightRadio = null;
    target.mFourRadio = null;
    target.mGroup = null;
    target.mBossLayout = null;
    target.mTimeLayout = null;

    // Listeners are removed because each anonymous listener holds a reference to target, and the
    // views would otherwise keep it reachable.
    coverView.setOnClickListener(null);
    coverView = null;
    oneTextView.setOnClickListener(null);
    oneTextView = null;
    twoTextView.setOnClickListener(null);
    twoTextView = null;
    eightTextView.setOnClickListener(null);
    eightTextView = null;
    fourTextView.setOnClickListener(null);
    fourTextView = null;
  }
}
