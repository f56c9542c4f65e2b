/*
 * Shows the laout_about layout and nothing else: it reads no extras and keeps no state.
 */
package com.brirarex.statvtapapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brirarex.statvtapapp.R;

/**
 * About page: the app's name and a line on what it is.
 */
public class LaoutAbout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laout_about);
    }
}
