/*
 * Switches the phone login fragment between phone and email entry when a tab is picked. The tab
 * position first becomes the register type. Tab 0 then applies input limits 10 and 3 with the
 * phone hint texts, and any other tab applies 64 and 32 with the email texts.
 */
package com.live.fox.ui.login;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;

import app.ui.listeners.TabSelectedAdapter;

public final class LoginTabListener extends TabSelectedAdapter {
    public final LoginByPhoneFragment loginFragment;

    public LoginTabListener(LoginByPhoneFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int selectedPos = tab.getPosition();
        LoginByPhoneFragment fragment = loginFragment;
        // Set before the branch, so any position, not only 0 or 1, is passed through as the
        // register type.
        fragment.setRegisterType(selectedPos);

        if (tab.getPosition() == 0) {
            fragment.applyPhoneInputLimits(10, 3);
            fragment.binding.registerTips.setText(fragment.getString(R.string.create_account_tip));
            fragment.binding.registerHint.setHint(fragment.getString(R.string.login_by_phone_hint));
        } else {
            fragment.applyPhoneInputLimits(64, 32);
            fragment.binding.registerHint.setHint(fragment.getString(R.string.login_by_email_hint));
            fragment.binding.registerTips.setText(fragment.getString(R.string.register_email_tips));
        }
    }
}
