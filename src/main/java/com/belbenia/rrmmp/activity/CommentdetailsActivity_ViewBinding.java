/*
 * Binds the comment-details screen's views and click handlers onto a CommentdetailsActivity, and
 * later releases them. The constructor looks up each view by id under a root view and stores it in
 * a field of the activity. Three views also get click listeners that call the activity's
 * message_image, text_commit and back methods. unbind reverses this: it nulls every stored field
 * and detaches the three listeners, so it must run only once, after construction.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentdetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that to detect a second unbind.
   */
  private CommentdetailsActivity target;

  /**
   * Kept so unbind can remove the listener from the message image view.
   */
  private View viewMessageImage;

  /**
   * Kept so unbind can remove the listener from the comment submit view.
   */
  private View viewTextCommit;

  /**
   * Kept only for its listener; the back view is not stored in the activity.
   */
  private View viewBack;

  @UiThread
  public CommentdetailsActivity_ViewBinding(CommentdetailsActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentdetailsActivity_ViewBinding(final CommentdetailsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife fails with an exception if an id is missing or has the wrong type, and the
    // quoted description names the member in that message.
    target.comm_recyc = Utils.findRequiredViewAsType(source, R.id.comm_recyc, "field 'comm_recyc'", RecyclerView.class);
    target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.givestatus = Utils.findRequiredViewAsType(source, R.id.givestatus, "field 'givestatus'", ImageView.class);
    target.give = Utils.findRequiredViewAsType(source, R.id.give, "field 'give'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.gectcomm_recyc = Utils.findRequiredViewAsType(source, R.id.gectcomm_recyc, "field 'gectcomm_recyc'", RecyclerView.class);
    // The description names both the field and the method because this one view is stored and also
    // wired for clicks.
    view = Utils.findRequiredView(source, R.id.message_image, "field 'message_image' and method 'message_image'");
    target.message_image = Utils.castView(view, R.id.message_image, "field 'message_image'", ImageView.class);
    viewMessageImage = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap calls message_image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message_image();
      }
    });
    target.comm_count = Utils.findRequiredViewAsType(source, R.id.comm_count, "field 'comm_count'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_commit, "field 'text_commit' and method 'text_commit'");
    target.text_commit = Utils.castView(view, R.id.text_commit, "field 'text_commit'", TextView.class);
    viewTextCommit = view;
    // Tapping the submit view calls text_commit on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.text_commit();
      }
    });
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.linyout = Utils.findRequiredViewAsType(source, R.id.linyout, "field 'linyout'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.mysingn = Utils.findRequiredViewAsType(source, R.id.mysingn, "field 'mysingn'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // Only a click handler is bound here; no field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentdetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.comm_recyc = null;
    target.heard_image = null;
    target.name = null;
    target.year = null;
    target.sex = null;
    target.givestatus = null;
    target.give = null;
    target.city = null;
    target.comments = null;
    target.gectcomm_recyc = null;
    target.message_image = null;
    target.comm_count = null;
    target.edit_commit = null;
    target.text_commit = null;
    target.delete = null;
    target.linyout = null;
    target.smartrefreshlayout = null;
    target.mysingn = null;
    target.stateLayout = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    viewMessageImage.setOnClickListener(null);
    viewMessageImage = null;
    viewTextCommit.setOnClickListener(null);
    viewTextCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
