/*
 * Shows a bottom-anchored dialog whose layout and buttons are picked by an integer type, and
 * reports each tap to one callback as a small integer index. The outer class only builds the inner
 * CustomDialog and forwards show to it. CustomDialog's init picks one of four layouts, fills a map
 * from view id to reported index, and registers itself as click listener on each mapped view.
 * onClick looks up the tapped id, passes its index to the listener when one is set, and then
 * dismisses the dialog on every click.
 */
package com.belbenia.common.util.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belbenia.common.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomDialog {


    private CustomDialog customDialog;


    public BottomDialog(Context context, BottomDialogClickLister onItemClickListener, int type) {
        customDialog = new CustomDialog(context, onItemClickListener,type);
    }


    public BottomDialog(Context context, int type, List<BottomDialogItemModel> menus, BottomDialogClickLister onItemClickListener) {
        customDialog = new CustomDialog(context, type, menus, onItemClickListener);
    }

    public void show() {
        customDialog.show();
    }

    /**
     * Receives the mapped index of the tapped view; for example, cancel reports 0 in every layout.
     */
    public interface BottomDialogClickLister {
        void onClick(int index);
    }

    public final class CustomDialog extends Dialog implements View.OnClickListener {

        private BottomDialogClickLister lister;
        int type;
        List<BottomDialogItemModel> menus;

        // view id -> index reported to the listener
        private Map<Integer, Integer> list = new HashMap<>();


        /**
         * Stores the listener and menus before init runs, because init reads the fields to choose
         * and wire the layout.
         */
        CustomDialog(@NonNull Context context, int type, List<BottomDialogItemModel> menus, BottomDialogClickLister onItemClickListener) {
            super(context, R.style.BottomDialog);
            this.lister = onItemClickListener;
            this.menus = menus;
            init();
        }

        CustomDialog(@NonNull Context context, BottomDialogClickLister onItemClickListener, int type) {
            super(context, R.style.BottomDialog);
            this.type = type;
            this.lister = onItemClickListener;
            init();
        }

        private void init() {
            // Type 1 maps six buttons, type 3 maps three, and type 4 maps four. Any other value,
            // including 0, maps only cancel and closeWheat. Indexes come from the map values, not
            // from layout order: in type 4, openWheat reports 3 and showUser reports 2.
            if (type == 1) {
                setContentView(R.layout.bottom_dialog_pic);
                list.clear();
                list.put(R.id.cancel, 0);
                list.put(R.id.upWheat, 1);
                list.put(R.id.closeWheat, 2);
                list.put(R.id.upSequence, 3);
                list.put(R.id.jinmai, 4);
                list.put(R.id.kaimai, 5);

                // HashMap key order is not fixed, but each view gets the same listener, so order
                // doesn't matter. Every mapped id must exist in the chosen layout, or the call on
                // the null findViewById result throws.
                for (int id : list.keySet()) {
                    findViewById(id).setOnClickListener(this);
                }
            } else if (type == 3) {
                setContentView(R.layout.bottom_dialog_pic3);
                list.clear();
                list.put(R.id.cancel, 0);
                list.put(R.id.closeWheat, 1);
                list.put(R.id.showUser, 2);

                for (int id : list.keySet()) {
                    findViewById(id).setOnClickListener(this);
                }
            } else if (type == 4) {
                setContentView(R.layout.bottom_dialog_pic4);
                list.clear();
                list.put(R.id.cancel, 0);
                list.put(R.id.closeWheat, 1);
                list.put(R.id.openWheat, 3);
                list.put(R.id.showUser, 2);

                for (int id : list.keySet()) {
                    findViewById(id).setOnClickListener(this);
                }
            } else {
                setContentView(R.layout.bottom_dialog_pic2);
                list.clear();
                list.put(R.id.cancel, 0);
                list.put(R.id.closeWheat, 1);

                for (int id : list.keySet()) {
                    findViewById(id).setOnClickListener(this);
                }
            }

            setCancelable(true);
            setCanceledOnTouchOutside(true);

            // This runs after setContentView. Bottom gravity with MATCH_PARENT width and
            // WRAP_CONTENT height makes the dialog span the bottom edge at the height of its
            // content.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            findViewById(R.id.cancel).setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // A view whose id is not in the map reports nothing but still closes the dialog.
            if (list.containsKey(view.getId())){
                if(lister != null){
                    lister.onClick(list.get(view.getId()));
                }
            }

            // The callback runs before dismissal, so the listener executes while the dialog is
            // still showing.
            dismiss();
        }
    }

}
