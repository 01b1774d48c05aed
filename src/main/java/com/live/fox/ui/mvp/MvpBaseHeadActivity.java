/*
 * Head-bar activity that pairs itself with a presenter: onCreate looks one up for this instance
 * and points its view back here. The other final overrides just call the superclass.
 */
package com.live.fox.ui.mvp;

import app.util.ApiConfig;

import android.os.Bundle;

import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.ModelViewHolder;

public class MvpBaseHeadActivity<P extends ModelViewHolder> extends BaseHeadActivity {

    public P presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) ApiConfig.findModelViewHolder(this);
        // When the lookup returns null, presenter stays null and no view is attached.
        if (presenter != null) {
            presenter.view = this;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
