/*
 * Launch screen whose flow starts in onCreate, which sets up the status bar and layout, registers
 * a StartupView finish callback and starts adListener. When the listener reports onFinish, policy
 * state is applied and the activity either goes straight to MainActivity or loads an ad in the
 * StartupView and resumes it, possibly after a permission guide screen. Once the StartupView
 * signals it has finished, a StartupManager runs the member check and the member and non-member
 * launch tasks.
 */
package com.quavafen.scan.module.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rn.io.utils.PermissionUtils;
import com.obraren.tool.utils.SpUtils;
import com.rousetime.android_startup.StartupManager;
import com.rousetime.android_startup.model.LoggerLevel;
import com.rousetime.android_startup.model.StartupConfig;
import com.quavafen.scan.R;
import com.quavafen.scan.ScanStrings;
import com.quavafen.scan.module.launch.widgets.StartupView;
import com.quavafen.scan.module.main.MainActivity;
import com.obraren.module_launch.task.JudgeMemberTask;
import com.obraren.module_launch.task.MemberLaunchTask;
import com.obraren.module_launch.task.NonmemberLaunchTask;
import com.obraren.tool.utils.permission.PermissionGuideActivity;
import com.obraren.tool.utils.WindowUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AdStateListener;

public class LaunchActivity extends AppCompatActivity {

    private StartupView startupView;

    private AdStateListener adListener = new AdStateListener() {
        @Override
        public void onFinish(final boolean alreadyOut) {
            // Applied before branching, so both the direct-navigation path and the ad path see the
            // updated policy state.
            LaunchManager.applyPolicyState(LaunchActivity.this, true);
            onAdFinished(alreadyOut);
        }

        @Override
        public void loadAd() {
        }
    };

    private void onAdFinished(boolean alreadyOut) {
        // When alreadyOut is true the ad load and permission guide are skipped entirely.
        if (alreadyOut) {
            navigateToMain();
        } else {
            startupView.loadAd();
            // Either branch ends in startupView.onHostResume: directly when no guide is needed,
            // otherwise inside the guide's result callback.
            if (!PermissionUtils.needsGuide(ScanStrings.decodeText(""))) {
                startupView.onHostResume();
            } else {
                PermissionGuideActivity.start(this, getResources().getString(R.string.external_storage_permission_tips), new PermissionGuideActivity.OnResultListener() {
                    @Override
                    public void onResult(boolean granted, List<String> manifestPermissions, List<String> deniedPermissions) {
                        // Each denied permission is recorded through markAsked.
                        for (String permission : deniedPermissions) {
                            PermissionUtils.markAsked(permission);
                        }
                        // The grant outcome is stored and the view is resumed whether or not the
                        // permission was granted.
                        SpUtils.putBoolean(ScanStrings.decodeText(""), granted);

                        startupView.onHostResume();
                    }

                }, ScanStrings.decodeText(""));
            }
        }
    }

    /**
     * Await timeout is 12 * 1000 = 12000 ms; the three tasks are handed to the manager in the
     * order added.
     */
    private void startStartupTasks(){
        //配置全局启动器参数
        StartupConfig config = new StartupConfig.Builder()
                .setLoggerLevel(LoggerLevel.DEBUG)
                .setAwaitTimeout(12 * 1000L)
                .build();

        new StartupManager.Builder()
                .setConfig(config)
                .addStartup(new JudgeMemberTask())
                .addStartup(new NonmemberLaunchTask(new WeakReference<>(LaunchActivity.this)))
                .addStartup(new MemberLaunchTask(new WeakReference<>(LaunchActivity.this)))
                .build(LaunchActivity.this)
                .start();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 after finish disables the exit transition animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Finishing after starting MainActivity takes the launch screen off the back stack.
     */
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.setupStatusBar(this, true);
        setContentView(R.layout.activity_launch);
        startupView = findViewById(R.id.startupview);
        // Startup tasks start only from this callback, not in onCreate.
        startupView.setFinishCallback(new StartupView.FinishCallback() {
            @Override
            public void onFinished() {
                startStartupTasks();
            }
        });
        // Starts the ad-state flow that later ends in onFinish above.
        adListener.start(this);
    }
}
