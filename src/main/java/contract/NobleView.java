package contract;

import com.live.fox.data.entity.Noble;

/**
 * The noble screens (MyNobleActivity, MyNoble2Activity) as NoblePresenter sees them.
 */
public interface NobleView {

    /** The user's noble; null when the user has none. */
    void onNobleLoaded(Noble noble);

    /** A renew, upgrade or hide change was refused; the screen reloads the noble it shows. */
    void onRequestFailed();

    /** The noble could not be fetched (no answer). */
    void onLoadFailed();

    /** The hide switches were saved as the noble now holds them. */
    void onHideStatusChanged();
}
