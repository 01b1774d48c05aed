/*
 * Receives phone validation results for the card-binding screen. A non-empty formatted number
 * causes a task to be posted to the UI thread with this callback, the original input and the
 * formatted number. Errors are shown as a toast.
 */
package app.moneyout;

import android.text.TextUtils;

import captcha.ValidatingCallback;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;
import com.live.fox.utils.ToastUtils;

public final class BindCardValidateCallback extends ValidatingCallback {
    public final BindCardActivity activity;

    public BindCardValidateCallback(BindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidate(final String originalPhone, String formattedPhone, String internationalPhone) {
        // A null or empty formatted number is dropped without any message, and nothing is posted.
        if (!TextUtils.isEmpty(formattedPhone)) {
            activity.runOnUiThread(new androidx.fragment.app.h_2(this, 8, originalPhone, formattedPhone));
        }
    }

    @Override
    public final void onError(int cause, String errorMessage) {
        ToastUtils.show(errorMessage);
    }
}
