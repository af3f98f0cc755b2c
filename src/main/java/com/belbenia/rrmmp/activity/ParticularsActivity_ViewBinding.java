/*
 * Binds ParticularsActivity's partcu_recyc field to the RecyclerView with that id under the given
 * root, or under the window's decor view when only the activity is passed. unbind nulls the field
 * and throws if called a second time.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;

public class ParticularsActivity_ViewBinding implements Unbinder {
    private ParticularsActivity target;

    @UiThread
    public ParticularsActivity_ViewBinding(ParticularsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParticularsActivity_ViewBinding(ParticularsActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view isn't a RecyclerView.
        target.partcu_recyc = Utils.findRequiredViewAsType(source, R.id.partcu_recyc, "field 'partcu_recyc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParticularsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partcu_recyc = null;
    }
}
