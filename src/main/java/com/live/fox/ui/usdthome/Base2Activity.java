/*
 * Base activity that stays registered on the default EventBus from onCreate to onDestroy, and
 * hides the soft keyboard when a touch starts outside the focused text field. Subclasses inherit
 * both behaviours; dispatchTouchEvent and onConfigurationChanged are final, so subclasses cannot
 * replace them.
 */
package com.live.fox.ui.usdthome;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.xusdt.Event11Bean;
import com.live.fox.data.entity.xusdt.Event12Bean;
import com.live.fox.data.entity.xusdt.Event27Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Base2Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Pairs with the isRegistered-guarded unregister in onDestroy, so the bus drops its
        // reference when the activity is destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    /**
     * 键盘外点击隐藏键盘
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture decides once, at its start. The bounds use
        // strict comparisons: for an EditText at left 40, top 200, sized 300x60, the box is
        // 40..340 by 200..260. A touch at (100, 230) keeps the keyboard, while one at (100, 300)
        // or exactly at x 40 hides it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean isShouldHideInput = false;
            if (v != null) {
                if (v instanceof EditText) {
                    int[] l = {0, 0};
                    v.getLocationInWindow(l);
                    int left = l[0],
                            top = l[1],
                            bottom = top + v.getHeight(),
                            right = left + v.getWidth();
                    if (ev.getX() > left && ev.getX() < right
                            && ev.getY() > top && ev.getY() < bottom) {
                        // 点击EditText的事件，忽略它。
                        isShouldHideInput = false;
                    } else {
                        isShouldHideInput = true;
                    }
                }
            }
            if (isShouldHideInput) {
                IBinder token = v.getWindowToken();
                if (token != null) {
                    InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent27(Event27Bean data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent12(Event12Bean event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent11(Event11Bean data) {
    }

}
