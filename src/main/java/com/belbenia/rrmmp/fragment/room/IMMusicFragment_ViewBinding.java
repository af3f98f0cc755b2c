/*
 * Wires an IMMusicFragment to its inflated layout. The constructor looks up a list, a total label,
 * a volume seek bar and five image buttons by id and stores them in the fragment's fields. It also
 * routes clicks on those buttons and on the R.id.main view to the fragment's pre, play, next, add,
 * sub and cl methods. The click views are kept in this object's own fields so that unbind can
 * detach their listeners. The constructor needs the layout to already exist, and unbind may run
 * only once: a second call throws.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class IMMusicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private IMMusicFragment target;

  private View preView;

  private View playView;

  private View nextView;

  private View addView;

  private View subView;

  private View mainView;

  @UiThread
  public IMMusicFragment_ViewBinding(IMMusicFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another class,
    // with the quoted field name in the message, so a layout change fails at bind time instead of
    // leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalTv'", TextView.class);
    target.mVolSb = Utils.findRequiredViewAsType(source, R.id.vol, "field 'mVolSb'", SeekBar.class);
    // findRequiredView and castView are split so one view serves as both the field value and the
    // click target; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.pre, "field 'mPre' and method 'pre'");
    target.mPre = Utils.castView(view, R.id.pre, "field 'mPre'", ImageView.class);
    preView = view;
    // The anonymous listener captures target, so the view holds the fragment until unbind clears
    // it. The debouncing base class drops any click, on this or another bound view, that arrives
    // before its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pre();
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'play'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'mAddVol' and method 'add'");
    target.mAddVol = Utils.castView(view, R.id.add, "field 'mAddVol'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub, "field 'mSubVol' and method 'sub'");
    target.mSubVol = Utils.castView(view, R.id.sub, "field 'mSubVol'", ImageView.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sub();
      }
    });
    // R.id.main is bound for clicks only, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.main, "method 'cl'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call fail with the exception
    // below instead of touching cleared fields.
    IMMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTotalTv = null;
    target.mVolSb = null;
    target.mPre = null;
    target.mPlay = null;
    target.mNext = null;
    target.mAddVol = null;
    target.mSubVol = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    preView.setOnClickListener(null);
    preView = null;
    playView.setOnClickListener(null);
    playView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    addView.setOnClickListener(null);
    addView = null;
    subView.setOnClickListener(null);
    subView = null;
    mainView.setOnClickListener(null);
    mainView = null;
  }
}
