/*
 * Opens a web page in a screen that hosts one WebFragment. start and open both pack a title, a URL
 * and a payment flag into the intent, and onCreate hands them to the fragment.
 */
package com.live.fox.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;

import app.webview.WebFragment;

/**
 * A web page in its own screen (WebFragment). start opens a page; open opens a payment page,
 * whose redirects to the Alipay app leave the web view.
 */
public class H5Activity extends BaseActivity {

    public static final int state = 0;

    public static void start(Context context, String title, String url) {
        launch(context, title, url, false);
    }

    public static void open(Context context, String title, String url) {
        launch(context, title, url, true);
    }

    /**
     * start and open differ only in this flag: false for start, true for open.
     */
    private static void launch(Context context, String title, String url, boolean payment) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(WebFragment.ARG_TITLE, title);
        intent.putExtra(WebFragment.ARG_URL, url);
        intent.putExtra(WebFragment.ARG_PAYMENT, payment);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // After recreation the fragment manager restores the fragment added before; adding another
        // here would stack a second one.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            WebFragment fragment = WebFragment.newInstance(intent.getStringExtra(WebFragment.ARG_TITLE),
                    intent.getStringExtra(WebFragment.ARG_URL),
                    intent.getBooleanExtra(WebFragment.ARG_PAYMENT, false));
            getSupportFragmentManager().beginTransaction().add(R.id.h5_container, fragment).commit();
        }
    }
}
