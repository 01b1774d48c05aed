package callback;

import android.view.View;

/**
 * The click listener the data-binding classes hand to their views: a click goes back to the
 * binding's {@link Listener#_internalCallbackOnClick} with the source id the binding gave it, so
 * one binding tells its clickable views apart.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
