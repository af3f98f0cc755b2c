/*
 * Connects a ReportRoomActiivty to its layout views. The constructor looks up the edit field, list
 * and counter text by id and stores them on the activity, then wires the commit_text view so a
 * click calls commit_text(). unbind() reverses both steps and may run only once per binding.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class ReportRoomActiivty_ViewBinding implements Unbinder {
  private ReportRoomActiivty target;

  private View view2131296772;

  @UiThread
  public ReportRoomActiivty_ViewBinding(ReportRoomActiivty target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRoomActiivty_ViewBinding(final ReportRoomActiivty target, View source) {
    this.target = target;

    View view;
    target.report_eidt = Utils.findRequiredViewAsType(source, R.id.report_eidt, "field 'report_eidt'", EditText.class);
    target.report_recyc = Utils.findRequiredViewAsType(source, R.id.report_recyc, "field 'report_recyc'", RecyclerView.class);
    target.report_figure = Utils.findRequiredViewAsType(source, R.id.report_figure, "field 'report_figure'", TextView.class);
    // Only the click is bound here and no activity field keeps this view, so view2131296772 is the
    // one reference unbind has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.commit_text, "method 'commit_text'");
    view2131296772 = view;
    // A DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap calls commit_text() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_text();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRoomActiivty target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_eidt = null;
    target.report_recyc = null;
    target.report_figure = null;

    // The anonymous listener captures target, so removing it stops the view from holding the
    // activity after unbind.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
