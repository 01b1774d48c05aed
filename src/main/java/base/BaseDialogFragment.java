package base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.live.fox.common.ModelViewHolder;
import com.live.fox.ui.dialog.CustomToast;
import com.live.fox.utils.StringUtils;

import app.util.ApiConfig;

/**
 * Base of the MVP dialogs (CommonLotteryDialog, AgentRechargeDialog, BetInputDialog): like
 * com.live.fox.ui.mvp.MvpBaseActivity it makes the presenter named by the type argument and points
 * its view back at this dialog (its callbacks cast the view to the dialog's own contract), and it shows the screens' success/failure toast.
 */
public class BaseDialogFragment<P extends ModelViewHolder> extends DialogFragment {

    /** Null when the subclass names no presenter type (BetInputDialog). */
    public P presenter;
    public CustomToast mmToast;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) ApiConfig.findModelViewHolder(this);
        if (presenter != null) {
            ((ModelViewHolder) presenter).view = this;
        }
    }

    /**
     * The previous toast is cancelled even when the new text is empty, so empty text only clears it.
     */
    public void showToastTip(boolean success, String text) {
        if (mmToast != null) {
            mmToast.cancel();
        }
        if (StringUtils.isEmpty(text) || getContext() == null) {
            return;
        }
        CustomToast.ToastBuilder builder = new CustomToast.ToastBuilder(getContext());
        builder.text = text;
        builder.success = success;
        mmToast = builder.build(0);
        mmToast.show();
    }
}
