/* Stand-in for the ad SDK's logout hint screen: a plain screen with its title. */
package com.xm.ark.adcore.logout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.xm.ark.R;

public class LogoutHintActivity extends Activity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutHintActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.sdk_ark_logout_hint);
        setContentView(text);
    }
}
