/*
 * Assigns the emoji popup's ViewPager and dot row from its inflated layout into IMEmojiFragment's
 * fields, and unbind() nulls them again; a second unbind() throws. The fragment's initEmoji()
 * needs both fields set first.
 */
package com.belbenia.rrmmp.fragment.room;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class IMEmojiFragment_ViewBinding implements Unbinder {
  private IMEmojiFragment target;

  @UiThread
  public IMEmojiFragment_ViewBinding(IMEmojiFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or if the view has another type.
    target.mEmojiViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mEmojiViewPager'", ViewPager.class);
    target.mEmojiDotLayout = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mEmojiDotLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMEmojiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmojiViewPager = null;
    target.mEmojiDotLayout = null;
  }
}
