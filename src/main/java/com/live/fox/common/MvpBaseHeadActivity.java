/*
 * Same presenter lifecycle as MvpBaseActivity, on top of the header layout of BaseHeadActivity.
 * The presenter comes from createPresenter in onCreate, receives onResume and onDestroy, and loses
 * its view reference on destroy.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.R;
import com.live.fox.utils.LogUtils2;
import mvp.BasePresenter;

public abstract class MvpBaseHeadActivity<P extends BasePresenter> extends BaseHeadActivity {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter assigned before this runs is kept; if createPresenter returns null, onCreate
        // throws NullPointerException.
        if (null == presenter)
            presenter = createPresenter();
        if (null != presenter)
            presenter.getClass();
        else
            throw new NullPointerException(getString(R.string.exception_throw));
    }

    /**
     * The lifecycle overrides here are final, so subclasses hook in through the presenter instead.
     */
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
            if (presenter.view != null)
                presenter.view = null;
        }
    }

}
