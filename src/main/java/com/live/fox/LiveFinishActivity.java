package com.live.fox;

import android.os.Bundle;

import com.live.fox.common.BaseActivity;

/**
 * After base setup this screen only inflates livefinish_activity and keeps no state.
 */
public class LiveFinishActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livefinish_activity);
    }
}
