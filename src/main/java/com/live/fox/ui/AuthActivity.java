package com.live.fox.ui;

import android.os.Bundle;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;

/**
 * Anchor certification: opened when a user who is not a certified anchor asks to go live. The app
 * holds no certification form, so the screen tells the user how certification is granted.
 */
public class AuthActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
    }
}
