package com.live.fox;

import android.os.Bundle;

import com.live.fox.common.BaseActivity;

import java.util.ArrayList;

/**
 * Screen for the anchor side; after base setup it only inflates activity_anchor.
 */
public class AnchorLiveActivity extends BaseActivity {

    public AnchorLiveActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor);
    }
}
