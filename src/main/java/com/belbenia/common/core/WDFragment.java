/*
 * Inflates the subclass's layout, binds its views, and calls initView only once the view exists;
 * the logged-in user is reread from the local database each time the view is created.
 */
package com.belbenia.common.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.UserBean;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: the layout of getLayoutId() with ButterKnife bound to it, then
 * initView(); LOGIN_USER as in WDActivity.
 */
public abstract class WDFragment extends Fragment {

    public UserBean LOGIN_USER;

    public abstract String getPageName();

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read again on every onCreateView, so it reflects the database at that moment; it is
        // never null, since loginUser returns an empty UserBean with id 0 when nobody is logged
        // in.
        LOGIN_USER = WDApplication.loginUser(getContext());
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding here, before the view is returned, means the bound fields are set by the time
        // onViewCreated calls initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void intentByRouter(String path) {
        ARouter.getInstance().build(path).navigation(getActivity());
    }

    /** Dims the screen behind a pop-up: 1 is clear, lower is darker. */
    public void setBackGroundLevel(float level) {
        // Needs the fragment to be attached to an activity, since getActivity() is used without a
        // null check.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Editing the params alone changes nothing on screen; setAttributes below must apply them.
        params.alpha = level;
        getActivity().getWindow().setAttributes(params);
    }
}
