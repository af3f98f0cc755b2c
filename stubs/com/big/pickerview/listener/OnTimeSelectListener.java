// Stand-in for com.big.pickerview (not served): receives the date and time picked.
package com.big.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
