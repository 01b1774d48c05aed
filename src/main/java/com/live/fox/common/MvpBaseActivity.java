/*
 * Activity base that obtains its presenter in onCreate from createPresenter, forwards onResume and
 * onDestroy to it, and clears the presenter's view reference on destroy.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.R;
import com.live.fox.utils.LogUtils2;
import mvp.BasePresenter;

public abstract class MvpBaseActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An already assigned presenter is kept; a null result from createPresenter throws
        // NullPointerException with the exception_throw text.
        if (null == presenter)
            presenter = createPresenter();
        if (null != presenter)
            presenter.getClass();
        else
            throw new NullPointerException(getString(R.string.exception_throw));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (null != presenter)
            presenter.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (null != presenter)
            presenter.getClass();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
            presenter.getClass();
            LogUtils2.debug("detachView");
            // Dropping the view after onDestroy keeps the presenter from holding on to the
            // destroyed screen.
            if (presenter.view != null)
                presenter.view = null;
        }
    }

}
