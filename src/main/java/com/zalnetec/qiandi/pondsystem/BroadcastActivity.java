/*
 * Shows a broadcast text: onCreate binds the text view, then a background thread fetches the
 * string from the usermanager singleton and posts it to the UI thread.
 */
package com.zalnetec.qiandi.pondsystem;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnetec.qiandi.pondsystem.manager.usermanager;

public class BroadcastActivity extends AppCompatActivity {

    TextView bdTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast);

        bdTxt = findViewById(R.id.txt_bdtxt);
        // Must follow binding bdTxt, which the posted update writes into.
        getBroadString();
    }

    private void getBroadString() {
        new Thread(){
            @Override
            public void run() {
                final String result = usermanager.getMe().getBoradcast();
                // An empty result leaves the text view as the layout set it.
                if (!"".equals(result)){
                    // Views may only be touched on the UI thread, so only setText is posted back.
                    BroadcastActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BroadcastActivity.this.bdTxt.setText(result);
                        }
                    });                }
            }
        }.start();
    }
}
