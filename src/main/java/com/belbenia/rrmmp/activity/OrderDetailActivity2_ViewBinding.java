/*
 * Connects OrderDetailActivity2's annotated fields and its lianxi click to views under the given
 * root. The constructor looks up each view by id, requiring it to exist with the expected type,
 * and attaches a debounced click listener that calls lianxi. unbind reverses this by nulling every
 * field and removing the listener. unbind may run only once per binding.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailActivity2_ViewBinding implements Unbinder {
    private OrderDetailActivity2 target;

    /**
     * Kept so unbind can remove the listener from the lianxi view.
     */
    private View view7f0b0304;

    @UiThread
    public OrderDetailActivity2_ViewBinding(OrderDetailActivity2 target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity2_ViewBinding(final OrderDetailActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another class. A
        // layout missing any of these ids therefore fails here, not later on a null field.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
        target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
        target.mGradImg = Utils.findRequiredViewAsType(source, R.id.grade_image, "field 'mGradImg'", SimpleDraweeView.class);
        target.medal = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medal'", ImageView.class);
        target.mSkillName = Utils.findRequiredViewAsType(source, R.id.skillName, "field 'mSkillName'", TextView.class);
        target.mSkillMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mSkillMoney'", TextView.class);
        target.mSkillTime = Utils.findRequiredViewAsType(source, R.id.skillTime, "field 'mSkillTime'", TextView.class);
        target.mSkillCount = Utils.findRequiredViewAsType(source, R.id.skillCount, "field 'mSkillCount'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'mOrderStatus'", TextView.class);
        target.mOrderReason = Utils.findRequiredViewAsType(source, R.id.orderReason, "field 'mOrderReason'", TextView.class);
        target.me_grade = Utils.findRequiredViewAsType(source, R.id.hierarchy, "field 'me_grade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lianxi, "method 'lianxi'");
        view7f0b0304 = view;
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // re-enable, so a rapid double tap calls lianxi once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lianxi();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity2 target = this.target;
        // A second call finds target already null and throws, so each binding is released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mHead = null;
        target.mNickname = null;
        target.sex_image = null;
        target.mGradImg = null;
        target.medal = null;
        target.mSkillName = null;
        target.mSkillMoney = null;
        target.mSkillTime = null;
        target.mSkillCount = null;
        target.mDesc = null;
        target.mOrderStatus = null;
        target.mOrderReason = null;
        target.me_grade = null;

        // Removing the listener drops the anonymous class that captures the activity, so the view
        // no longer keeps the activity reachable.
        view7f0b0304.setOnClickListener(null);
        view7f0b0304 = null;
    }
}
