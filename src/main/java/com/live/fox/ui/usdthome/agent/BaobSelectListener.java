/*
 * Receives a choice from an options picker, records it as the year-month on XiajiDailiBaobActivity
 * and shows it in the top time label.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public final class BaobSelectListener implements OnOptionsSelectListener {
    public final XiajiDailiBaobActivity activity;
    public final List options;

    public BaobSelectListener(XiajiDailiBaobActivity xiajiDailiBaobActivity, List list) {
        this.activity = xiajiDailiBaobActivity;
        this.options = list;
    }

    @Override
    public final void onOptionsSelect(int option1, int option2, int option3, View view) {
        List list = this.options;
        // Only option1 is used: it indexes options, whose items must be Strings. option2 and
        // option3 are ignored.
        String str = (String) list.get(option1);
        XiajiDailiBaobActivity xiajiDailiBaobActivity = this.activity;
        xiajiDailiBaobActivity.yearMonth = str;
        xiajiDailiBaobActivity.tv_top_time.setText("" + ((String) list.get(option1)));
    }
}
