/*
 * Connects PropActivity's bound fields to the views of a layout, and clears them again. The
 * constructor looks up each view by its id and casts it to the field's type. unbind nulls the same
 * fields, so the activity no longer holds the views, and it may run only once.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.stx.xhb.xbanner.XBanner;

public class PropActivity_ViewBinding implements Unbinder {
    private PropActivity target;

    @UiThread
    public PropActivity_ViewBinding(PropActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropActivity_ViewBinding(PropActivity target, View source) {
        this.target = target;

        // Throws if the id is not in the layout or the view has another type. The quoted text
        // names the field in the error message.
        target.hiera_recyc = Utils.findRequiredViewAsType(source, R.id.hiera_recyc, "field 'hiera_recyc'", RecyclerView.class);
        target.hierarchy_xbanner = Utils.findRequiredViewAsType(source, R.id.hierarchy_xbanner, "field 'hierarchy_xbanner'", XBanner.class);
        target.power_recyc = Utils.findRequiredViewAsType(source, R.id.power_recyc, "field 'power_recyc'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.Now_level = Utils.findRequiredViewAsType(source, R.id.Now_level, "field 'Now_level'", TextView.class);
        target.Up_grade = Utils.findRequiredViewAsType(source, R.id.Up_grade, "field 'Up_grade'", TextView.class);
        target.seeakbar = Utils.findRequiredViewAsType(source, R.id.seeakbar, "field 'seeakbar'", SeekBar.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropActivity target = this.target;
        // A second unbind throws, because target is cleared just below on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.hiera_recyc = null;
        target.hierarchy_xbanner = null;
        target.power_recyc = null;
        target.stateLayout = null;
        target.Now_level = null;
        target.Up_grade = null;
        target.seeakbar = null;
        target.grade = null;
    }
}
