/*
 * Connects IMKtvFragment's annotated fields and click handlers to its content view, and later
 * undoes that connection. The constructor looks up each view by id in the given source view and
 * stores it on the target. The three clickable views are also kept here so that unbind can remove
 * their listeners. unbind may run only once, and it leaves the target's view fields null.
 */
package com.belbenia.rrmmp.fragment.room;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for IMKtvFragment. It looks up the required views, wires the sear_text, switchBtn
 * and dis clicks, and clears them on unbind.
 */
public class IMKtvFragment_ViewBinding implements Unbinder {
  private IMKtvFragment target;

  /**
   * Holds the switchBtn view so its listener can be removed on unbind.
   */
  private View view7f0b056e;

  /**
   * Holds the dis view, which has a click handler but no field on the target.
   */
  private View view7f0b0194;

  private View searchBtnView;

  @UiThread
  public IMKtvFragment_ViewBinding(IMKtvFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mContent'", EditText.class);
    target.mMySongRecyView = Utils.findRequiredViewAsType(source, R.id.freinds_recyc, "field 'mMySongRecyView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.sear_text, "field 'mSearchBtn' and method 'search'");
    target.mSearchBtn = Utils.castView(view, R.id.sear_text, "field 'mSearchBtn'", TextView.class);
    searchBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mSearchRecyView = Utils.findRequiredViewAsType(source, R.id.freinds_recyc2, "field 'mSearchRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switchBtn, "field 'mSwitchBtn' and method 'switchBtn'");
    target.mSwitchBtn = Utils.castView(view, R.id.switchBtn, "field 'mSwitchBtn'", TextView.class);
    view7f0b056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.dis, "method 'dis'");
    view7f0b0194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMKtvFragment target = this.target;
    // A second call fails at once instead of clearing a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mMySongRecyView = null;
    target.mSearchBtn = null;
    target.mRefresh = null;
    target.mSearchRecyView = null;
    target.mSwitchBtn = null;

    // The listeners are removed so the views no longer hold the fragment through these callbacks.
    view7f0b056e.setOnClickListener(null);
    view7f0b056e = null;
    view7f0b0194.setOnClickListener(null);
    view7f0b0194 = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
