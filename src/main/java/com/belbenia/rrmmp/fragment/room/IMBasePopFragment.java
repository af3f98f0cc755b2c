package com.belbenia.rrmmp.fragment.room;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.WDApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the room's bottom pop-ups: the view of initLayout() sits in a bottom sheet dialog,
 * ButterKnife is bound to it, then initView() runs. The sheet opens fully expanded.
 */
public abstract class IMBasePopFragment extends BottomSheetDialogFragment {

    public UserBean LOGIN_USER;

    protected BottomSheetBehavior<FrameLayout> mBehavior;

    public abstract View initLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LOGIN_USER = WDApplication.loginUser(getContext());
        View view = initLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pop-up layouts draw their own background, so the sheet around them stays clear.
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
        mBehavior = ((BottomSheetDialog) getDialog()).getBehavior();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /**
     * With animation the sheet slides down and the dialog closes when it is hidden; without, it
     * closes at once.
     */
    public void close(boolean isAnimation) {
        if (isAnimation) {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            dismiss();
        }
    }
}
