/*
 * Clickable span for the login mode screen's agreement text: it is drawn in white, and a tap opens
 * the bundled link.html asset in UserIndexActivity under the userAgreement title.
 */
package com.live.fox;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.config.SessionState;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.ui.h5.UserIndexActivity;

public final class UserAgreementSpan extends ClickableSpan {

    public final LoginModeSelActivity activity;

    public UserAgreementSpan(LoginModeSelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void updateDrawState(TextPaint ds)
    {
        super.updateDrawState(ds);
        // super applies the default link look first, so the underline it sets stays while the
        // colour is replaced with white.
        ds.setColor(ContextCompat.getColor(activity, R.color.white));
    }

    @Override
    public void onClick(View widget)
    {
        BaseInfo baseInfo = SessionState.userInfo;
        UserIndexActivity.start(
                activity, activity.getString(R.string.userAgreement), "file:///android_asset/link.html"
            );
    }

}
