/*
 * Binds ReportActiivty's layout. A text box, a counter label, six radio buttons and a list are
 * looked up, cast and stored on the activity. The commit_text view gets a debouncing click
 * listener that calls commit_text, and that view alone is retained so unbind can clear its
 * listener. unbind may run once; it nulls the nine fields and the listener, and throws if called
 * again.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class ReportActiivty_ViewBinding implements Unbinder {
  private ReportActiivty target;

  private View view2131429218;

  @UiThread
  public ReportActiivty_ViewBinding(ReportActiivty target) {
    // Lookups start from the window's decor view, so the ids may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActiivty_ViewBinding(final ReportActiivty target, View source) {
    this.target = target;

    // Each lookup fails at bind time with a message naming the field if the id is missing or the
    // view has a different type.
    target.report_eidt = Utils.findRequiredViewAsType(source, R.id.report_eidt, "field 'report_eidt'", EditText.class);
    target.report_figure = Utils.findRequiredViewAsType(source, R.id.report_figure, "field 'report_figure'", TextView.class);
    target.swindle = Utils.findRequiredViewAsType(source, R.id.swindle, "field 'swindle'", RadioButton.class);
    target.politics = Utils.findRequiredViewAsType(source, R.id.politics, "field 'politics'", RadioButton.class);
    target.aggression = Utils.findRequiredViewAsType(source, R.id.aggression, "field 'aggression'", RadioButton.class);
    target.humiliation = Utils.findRequiredViewAsType(source, R.id.humiliation, "field 'humiliation'", RadioButton.class);
    target.pornographic = Utils.findRequiredViewAsType(source, R.id.pornographic, "field 'pornographic'", RadioButton.class);
    target.advertising = Utils.findRequiredViewAsType(source, R.id.advertising, "field 'advertising'", RadioButton.class);
    target.report_recyc = Utils.findRequiredViewAsType(source, R.id.report_recyc, "field 'report_recyc'", RecyclerView.class);
    View view;
    // commit_text gets clicks only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.commit_text, "method 'commit_text'");
    view2131429218 = view;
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
    ReportActiivty target = this.target;
    // target is nulled before the fields, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_eidt = null;
    target.report_figure = null;
    target.swindle = null;
    target.politics = null;
    target.aggression = null;
    target.humiliation = null;
    target.pornographic = null;
    target.advertising = null;
    target.report_recyc = null;

    // Detaching the listener drops the view's reference back to the activity.
    view2131429218.setOnClickListener(null);
    view2131429218 = null;
  }
}
