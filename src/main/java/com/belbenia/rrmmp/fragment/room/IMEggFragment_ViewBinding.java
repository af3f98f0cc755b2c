/*
 * Connects an IMEggFragment's layout to the fragment: eleven views are stored in its fields and
 * eleven clickable views are routed to its handler methods. The constructor resolves every view by
 * id in the source view and fails if any is missing. It also keeps each clickable view in a
 * private field. unbind() reverses both steps by nulling the fragment's fields and removing every
 * click listener, and it may be called only once.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMEggFragment_ViewBinding implements Unbinder {
  private IMEggFragment target;

  /**
   * Clickable views are kept only so unbind() can detach their listeners; they are not exposed to
   * the fragment.
   */
  private View danCloseView;
  private View guizeCloseView;
  private View jiluCloseView;
  private View jiangliCloseView;
  private View jiluButton;
  private View guizeButton;
  private View zan1Button;
  private View zan10Button;
  private View zan100Button;
  private View leftButton;
  private View rightButton;

  @UiThread
  public IMEggFragment_ViewBinding(final IMEggFragment target, View source) {
    this.target = target;

    // These lookups run before any listener is attached, so a missing layout view fails the
    // constructor before any click can reach the fragment.
    target.mDanLayout = Utils.findRequiredViewAsType(source, R.id.danLayout, "field 'mDanLayout'", RelativeLayout.class);
    target.mGuizeLayout = Utils.findRequiredViewAsType(source, R.id.guizeLayout, "field 'mGuizeLayout'", RelativeLayout.class);
    target.mJiluLayout = Utils.findRequiredViewAsType(source, R.id.jiluLayout, "field 'mJiluLayout'", RelativeLayout.class);
    target.mJianglilayout = Utils.findRequiredViewAsType(source, R.id.jiangli_layout, "field 'mJianglilayout'", RelativeLayout.class);
    target.mRefreshJilu = Utils.findRequiredViewAsType(source, R.id.refresh_jilu, "field 'mRefreshJilu'", SmartRefreshLayout.class);
    target.mRecyJilu = Utils.findRequiredViewAsType(source, R.id.recy_jilu, "field 'mRecyJilu'", RecyclerView.class);
    target.mRecyDan = Utils.findRequiredViewAsType(source, R.id.recy_dan, "field 'mRecyDan'", RecyclerView.class);
    target.mRecyJiangli = Utils.findRequiredViewAsType(source, R.id.recy_jiangli, "field 'mRecyJiangli'", RecyclerView.class);
    target.mCuizi = Utils.findRequiredViewAsType(source, R.id.cuizi, "field 'mCuizi'", ImageView.class);
    target.mDan = Utils.findRequiredViewAsType(source, R.id.dan, "field 'mDan'", ImageView.class);
    target.mGuizeText = Utils.findRequiredViewAsType(source, R.id.guize_tx, "field 'mGuizeText'", TextView.class);
    // One scratch variable is reused for every clickable lookup, so each view must be copied into
    // its own field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.dan_close, "method 'close'");
    danCloseView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind()
    // removes it; DebouncingOnClickListener also drops repeat clicks that arrive before the
    // current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four close buttons share this handler; the clicked view is passed through as its
        // only argument.
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize_close, "method 'close'");
    guizeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jilu_close, "method 'close'");
    jiluCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangli_close, "method 'close'");
    jiangliCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jilu, "method 'showJilu'");
    jiluButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the close buttons, the remaining handlers take no argument, so each button needs
        // its own listener and method.
        target.showJilu();
      }
    });
    view = Utils.findRequiredView(source, R.id.guize, "method 'showGuize'");
    guizeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGuize();
      }
    });
    view = Utils.findRequiredView(source, R.id.zan1, "method 'zan1'");
    zan1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zan1();
      }
    });
    view = Utils.findRequiredView(source, R.id.zan10, "method 'zan10'");
    zan10Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zan10();
      }
    });
    view = Utils.findRequiredView(source, R.id.zan100, "method 'zan100'");
    zan100Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zan100();
      }
    });
    // left and right map to danLeft and danRight; the id names differ from the method names.
    view = Utils.findRequiredView(source, R.id.left, "method 'danLeft'");
    leftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'danRight'");
    rightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMEggFragment target = this.target;
    // A second call throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    target.mDanLayout = null;
    target.mGuizeLayout = null;
    target.mJiluLayout = null;
    target.mJianglilayout = null;
    target.mRefreshJilu = null;
    target.mRecyJilu = null;
    target.mRecyDan = null;
    target.mRecyJiangli = null;
    target.mCuizi = null;
    target.mDan = null;
    target.mGuizeText = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reference the fragment; each stored view is then nulled.
    danCloseView.setOnClickListener(null);
    danCloseView = null;
    guizeCloseView.setOnClickListener(null);
    guizeCloseView = null;
    jiluCloseView.setOnClickListener(null);
    jiluCloseView = null;
    jiangliCloseView.setOnClickListener(null);
    jiangliCloseView = null;
    jiluButton.setOnClickListener(null);
    jiluButton = null;
    guizeButton.setOnClickListener(null);
    guizeButton = null;
    zan1Button.setOnClickListener(null);
    zan1Button = null;
    zan10Button.setOnClickListener(null);
    zan10Button = null;
    zan100Button.setOnClickListener(null);
    zan100Button = null;
    leftButton.setOnClickListener(null);
    leftButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;
  }
}
