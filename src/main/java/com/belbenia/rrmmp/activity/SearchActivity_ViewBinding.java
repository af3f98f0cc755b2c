/*
 * Binds SearchActivity's views for ButterKnife. The constructor looks up each field's view by id
 * in a source view, assigns it into the activity, and routes clicks on the back view to back().
 * unbind reverses this by nulling every field and detaching the listener, and it may run only once
 * per binding.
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

import com.belbenia.common.util.FlowLayout;
import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view7f0b00a8;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the source, so the activity's content layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given type, naming the
        // field in the message.
        target.full = Utils.findRequiredViewAsType(source, R.id.full, "field 'full'", ImageView.class);
        target.demoFlow = Utils.findRequiredViewAsType(source, R.id.demo_flow, "field 'demoFlow'", FlowLayout.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
        target.user_recyc = Utils.findRequiredViewAsType(source, R.id.user_recyc, "field 'user_recyc'", RecyclerView.class);
        target.user_text = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'user_text'", TextView.class);
        target.room_rercyc = Utils.findRequiredViewAsType(source, R.id.room_rercyc, "field 'room_rercyc'", RecyclerView.class);
        target.recommended_recyc = Utils.findRequiredViewAsType(source, R.id.recommended_recyc, "field 'recommended_recyc'", RecyclerView.class);
        target.related = Utils.findRequiredViewAsType(source, R.id.related, "field 'related'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.recommend_linyout = Utils.findRequiredViewAsType(source, R.id.recommend_linyout, "field 'recommend_linyout'", LinearLayout.class);
        target.linyout_page = Utils.findRequiredViewAsType(source, R.id.linyout_page, "field 'linyout_page'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        // The back view is kept so that unbind can remove its listener later.
        view7f0b00a8 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.full = null;
        target.demoFlow = null;
        target.search_edit = null;
        target.user_recyc = null;
        target.user_text = null;
        target.room_rercyc = null;
        target.recommended_recyc = null;
        target.related = null;
        target.stateLayout = null;
        target.recommend_linyout = null;
        target.linyout_page = null;

        // Removing the listener drops the anonymous class's reference to the activity, which the
        // view would otherwise keep holding.
        view7f0b00a8.setOnClickListener(null);
        view7f0b00a8 = null;
    }
}
