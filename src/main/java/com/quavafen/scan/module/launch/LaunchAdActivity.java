/*
 * Shows a launch ad through StartupView and closes the activity when the view reports it has
 * finished. onCreate sets the layout and status bar, wires the finish callback to closeAd, then
 * calls loadAdAndFinish; the callback is set first so it is already in place once loading starts.
 */
package com.quavafen.scan.module.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.scan.R;
import com.quavafen.scan.module.launch.widgets.StartupView;
import com.obraren.tool.utils.WindowUtils;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {

    StartupView startupView;

    // Back presses are ignored while the launch ad is shown
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        WindowUtils.setupStatusBar(this, false);
        startupView = findViewById(R.id.startupview);
        startupView.setFinishCallback(() -> closeAd());
        startupView.loadAdAndFinish();
    }

    private void closeAd() {
        finish();
    }

}
