/*
 * Keeps the items and the listener set before show(). Each show() builds a new dialog whose wheel
 * lists each item's String.valueOf text, and only 确定 reports a choice.
 */
package com.belbenia.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A dialog at the bottom of the screen with one wheel of options (e.g. 男/女). 确定 hands the index
 * of the chosen option to the listener as option1 (option2 and option3 are 0: there is one wheel).
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int option1, int option2, int option3);
    }

    private final Context context;
    /**
     * setPicker keeps the given list itself, so changes made to it later show at the next show().
     */
    private ArrayList<T> items = new ArrayList<>();
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> items) {
        this.items = items;
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);

        TextView cancel = PickerSheet.button(context, "取消");
        TextView sure = PickerSheet.button(context, "确定");
        LinearLayout root = PickerSheet.sheet(context, cancel, new View(context), 1, sure);

        final NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus stops the wheel's text field from taking focus and opening the
        // keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        // With an empty list the maximum becomes -1, so setPicker needs at least one item before
        // show().
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // The wheel does not wrap, so the last item does not come round again before the first.
        picker.setWrapSelectorWheel(false);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, and picker.getValue() is the index
                // into the items list as it was when show() ran.
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(picker.getValue(), 0, 0);
                }
            }
        });

        PickerSheet.atBottom(dialog, root);
        dialog.show();
    }
}
