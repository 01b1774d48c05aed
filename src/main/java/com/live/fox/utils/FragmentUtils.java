package com.live.fox.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.R;

/**
 * Shows a login page in the login screen's login_frame_layout in place of the one shown (no
 * animation: only the pages PageSwitchLambda builds by hand slide), keeping the previous page on
 * the back stack.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void changeFragment(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction()
                .replace(R.id.login_frame_layout, fragment, null)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
