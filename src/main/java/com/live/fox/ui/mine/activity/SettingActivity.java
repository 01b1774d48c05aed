/*
 * Builds the settings screen under the shared header: status bar, title, three tappable rows and
 * the app version text. Taps on the blacklist and logout rows come back to this activity's
 * onClick, while the language row has its own listener. Logout first asks for confirmation in a
 * two-button dialog.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.dialog.DialogsKt;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.utils.AppUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

/**
 * Settings, opened from the profile menu ("systemConfig"): the app language, the blacklist, the
 * version, and logging out after a confirmation (SwitchCallbackListener 8 ends the session and
 * opens the login screen).
 */
public class SettingActivity extends BaseHeadActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // Transparent status bar with light mode turned off, the same setup as the other screens
        // here that extend BaseHeadActivity.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitle(getString(R.string.setting));
        // This row uses a separate listener, but the next two use this activity, so onClick must
        // handle their ids.
        findViewById(R.id.rl_language).setOnClickListener(new ClickRouter(this, 3));
        findViewById(R.id.rl_blacklist).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        TextView version = findViewById(R.id.tv_version);
        version.setText(AppUtils.getVersionName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_blacklist) {
            startActivity(new Intent(this, BlackLIstActivity.class));
        } else if (id == R.id.tv_logout) {
            // Cancelling only closes the dialog and leaves the session as it is.
            DialogsKt.showTwoButtonDialog(this, getString(R.string.logout_tip), (v1, dialog) -> dialog.dismiss(),
                    new SwitchCallbackListener(this, 8));
        }
    }
}
