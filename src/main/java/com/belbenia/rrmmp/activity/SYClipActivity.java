/*
 * Shows the activity_syclip layout as the screen's content when the activity is created, and does
 * nothing else.
 */
package com.belbenia.rrmmp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belbenia.rrmmp.main.R;

public class SYClipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syclip);
    }

}
