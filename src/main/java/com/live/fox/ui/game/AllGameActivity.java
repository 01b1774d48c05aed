/*
 * Full-screen screen that hosts a single GameCentreFragment, built with the argument true, inside
 * its frame layout, after applying the status bar style. All the work happens in onCreate.
 */
package com.live.fox.ui.game;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.StatusBarUtils2;

import live.kotlin.code.ui.homegame.GameCentreFragment;

public class AllGameActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_game);
        StatusBarUtils2.setStatusBarDark(this,false);
        FragmentManager childFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container, including one the framework
        // restored after recreation, and the tag lets other code find it with findFragmentByTag.
        transaction.replace(R.id.all_game_frame_layout, new GameCentreFragment(true), "left_tag");
        // Commits synchronously, so the fragment is attached before onCreate returns, and does not
        // throw if instance state has already been saved.
        transaction.commitNowAllowingStateLoss();
    }


}
