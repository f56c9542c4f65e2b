/*
 * Displays the string found in the starting intent's id_info extra in the info view of layout p4,
 * and keeps no state of its own.
 */
package com.brirarex.statvtapapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.brirarex.statvtapapp.R;

/**
 * Topic page. It shows, scrollable, the text that CentreActivity sends under the "id_info" extra.
 */
public class P4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p4);
        TextView info = findViewById(R.id.info);
        // A missing extra gives null, and TextView shows null as empty text.
        info.setText(getIntent().getStringExtra("id_info"));
    }
}
