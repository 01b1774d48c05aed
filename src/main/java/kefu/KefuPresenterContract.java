package kefu;

import android.content.Context;

/** What the customer-service screen asks of its presenter. */
public interface KefuPresenterContract {
    /** Loads the service channels; the view is told through KefuView.showKefuList. */
    void loadKefuList();

    /** A channel of type 2: its web page. */
    void openUrl(String url);

    /** Any other channel: a QQ chat with the account customId. */
    void openChat(Context context, String customId);
}
