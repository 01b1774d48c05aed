/*
 * Base activity that attaches a presenter: after the parent setup, onCreate looks one up for this
 * activity and sets its view to this activity. The final lifecycle overrides only delegate upward.
 */
package com.live.fox.ui.mvp;

import app.util.ApiConfig;

import android.os.Bundle;

import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.ModelViewHolder;

public class MvpBaseActivity<P extends ModelViewHolder> extends BaseHeadActivity {

    public P presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) ApiConfig.findModelViewHolder(this);
        // A null lookup leaves presenter null, so subclasses must check it before use.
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
